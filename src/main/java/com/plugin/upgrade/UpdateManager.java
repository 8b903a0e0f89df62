/*
 * Downloads an APK over HTTP, checks its MD5 against the server's Content-Md5 header and starts
 * the system installer. A process-wide singleton is prepared by initUpgrade, which also builds the
 * signed request headers. showUpgradeTips asks the user, and startDownLoad shows a progress dialog
 * and starts a worker thread. That thread reports to mHandler through four message codes, and
 * mHandler verifies the file and goes through the unknown-sources check before installApk.
 * progress, appMd5, mSavePath and cancelUpdate are written by the worker thread and read on the
 * Handler's thread.
 */
package com.plugin.upgrade;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.plugin.presenter.utils.MaterialDialog;
import com.plugin.presenter.utils.MyLogger;
import com.plugin.presenter.utils.SystemUtil;
import com.svi.powercloud.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Created by the first getInstance call and then kept; initUpgrade resets it for each session
     * instead of replacing it.
     */
    private static UpdateManager instance = null;
    private Context mContext;
    private Activity mActivity;
    /**
     * Value 1 means a forced upgrade: both dialogs drop their cancel or later button and the tips
     * dialog shows the forced message.
     */
    private int mUpgradeType;
    /**
     * Set when the user picks "later" in the tips dialog, after which showUpgradeTips returns at
     * once. initUpgrade clears it only when isShow is true or the type is 1.
     */
    private boolean userCancel = false;
    /**
     * Ends the download loop; set by the cancel button and by the loop itself at end of stream,
     * and cleared again by init.
     */
    private boolean cancelUpdate = false;

    private ProgressBar mProgress;
    private TextView tvPercent;
    private MaterialDialog downLoadMaterialDialog;
    private MaterialDialog checkUpgradeMaterialDialog;
    private String downloadUrl;

    private static final int DOWNLOAD_PROGRESS = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_ERROR = 3;
    private static final int START_INSTALL = 4;
    private String mSavePath;
    /**
     * Percentage written by the download thread and read by mHandler on DOWNLOAD_PROGRESS.
     */
    private int progress;
    /**
     * sid, OSSAccessKeyId, security_token and x_oss_date are built in init and sent as headers on
     * every httpRequest.
     */
    private String sid;
    private String OSSAccessKeyId;
    private String security_token;
    private String x_oss_date;
    /**
     * Content length from the HEAD response; it is the divisor for progress, and a value of 0 or
     * less aborts the download.
     */
    private long appFileLen;
    /**
     * Filled from the Content-Md5 header in getResponseHeader; if the header is absent it stays
     * null and verification fails.
     */
    private String appMd5;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    // Shows the current value of the progress field rather than data carried in
                    // the message, so queued messages all display the latest percentage.
                    mProgress.setProgress(progress);
                    tvPercent.setText(progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    if (downLoadMaterialDialog != null) {
                        downLoadMaterialDialog.dismiss();
                        downLoadMaterialDialog = null;
                    }
                    //verify file MessageDigest
                    String fileMD5 = SystemUtil.getFileMD5(new File(mSavePath, "powercloud.apk"));
                    MyLogger.getInstance().i(TAG, "md5: " + fileMD5 + " appMd5: " + appMd5);
                    // A missing or different digest shows the verify-fail toast and never starts
                    // the install.
                    if (null != fileMD5 && fileMD5.equals(appMd5)) {
                        // Posts START_INSTALL instead of calling installProcess directly, so the
                        // install step runs in a later Handler pass.
                        mHandler.sendEmptyMessageDelayed(START_INSTALL, 0);
                    } else {
                        showToast(mContext, R.string.soft_verify_fail);
                    }
                    break;
                case DOWNLOAD_ERROR:
                    if (downLoadMaterialDialog != null) {
                        downLoadMaterialDialog.dismiss();
                        downLoadMaterialDialog = null;
                    }

                    showToast(mContext, R.string.soft_down_fail);
                    break;
                case START_INSTALL:
                    installProcess();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * start installProcess APK Logic
     */
    private void installProcess() {
        // On API 26+ installing needs this app's unknown-sources permission. Without it a dialog
        // leads to the settings page and the method returns without calling installApk, which has
        // to be invoked again once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyLogger.getInstance().i(TAG, "installProcess");
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            MyLogger.getInstance().i(TAG, "权限： " + haveInstallPermission);
            if (!haveInstallPermission) {
                MaterialDialog materialDialog = new MaterialDialog(mContext);
                materialDialog.setMessage(R.string.open_unkown_per)
                        .setPositiveButton(R.string.scan_ok, view -> {
                            startInstallPermissionSettingActivity();
                            materialDialog.dismiss();
                        }).show();
                return;
            }else{
                MyLogger.getInstance().i(TAG, "有权限");
            }
        }
        installApk();
    }


    public static UpdateManager getInstance() {
        if (null == instance) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Calls init first, so every session gets a fresh timestamp, uuid and signature. Example: with
     * isShow false and upgradeType 0, userCancel keeps its previous value and an earlier "later"
     * still suppresses the tips dialog.
     */
    public void initUpgrade(Activity activity, Context context, String downUrl, int upgradeType, boolean isShow) {
        unInitUpgrade();
        init();
        mActivity = activity;
        this.downloadUrl = downUrl;
        mContext = context;
        mUpgradeType = upgradeType;
        if (isShow || (upgradeType == 1)) userCancel = false;
    }

    /**
     * Drops the Activity and Context; startDownLoad, installApk and the Handler's toasts all use
     * mContext, so they need initUpgrade first.
     */
    public void unInitUpgrade() {
        mActivity = null;
        mContext = null;
    }


    /**
     * Signs the local time ("yyyy-MM-dd HH:mm:ss") and a 32-character dash-free uuid, joined by a
     * newline, then Base64-encodes the result with NO_WRAP so it fits on one header line.
     */
    private void init() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = simpleDateFormat.format(date.getTime());
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        String stringToSign = currentDate + "\n" + uuid;
        String signEncodedString = null;
        try {
            byte[] sign = SystemUtil.getSignatureByte(stringToSign, "YOUR_SIGN_SECRET");
            signEncodedString = Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, e.getMessage());
            // Clearing the uuid when signing fails leaves sid null together with security_token,
            // so neither value is sent without the other.
            uuid = null;
        }
        sid = uuid;
        OSSAccessKeyId = "YOUR_ACCESS_KEY_ID";
        security_token = signEncodedString;
        x_oss_date = currentDate;

        MyLogger.getInstance().i(TAG, "this.sid: " + sid);
        MyLogger.getInstance().i(TAG, "this.OSSAccessKeyId: " + OSSAccessKeyId);
        // The token is masked so the signature itself never reaches the log.
        MyLogger.getInstance().i(TAG, "this.security_token: " + (security_token != null ? "******" : null));
        MyLogger.getInstance().i(TAG, "this.x_oss_date: " + x_oss_date);
        cancelUpdate = false;
    }


    /**
     * Dismisses any earlier progress dialog before creating a new one. The worker thread starts
     * only after mProgress and tvPercent are assigned, so progress messages never reach null
     * views.
     */
    public void startDownLoad() {
        View progressView = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        if (downLoadMaterialDialog != null) {
            downLoadMaterialDialog.dismiss();
            downLoadMaterialDialog = null;
        }

        downLoadMaterialDialog = new MaterialDialog(mContext);
        downLoadMaterialDialog.setView(progressView);
        if (mUpgradeType != 1) {
            downLoadMaterialDialog.setNegativeButton(R.string.soft_update_cancel, view -> {
                downLoadMaterialDialog.dismiss();

                // The loop checks this flag only after each chunk is written, so the thread stops
                // at the next chunk, sends neither a finish nor an error message, and leaves a
                // partial file.
                cancelUpdate = true;
            });
        }
        downLoadMaterialDialog.show();

        mProgress = progressView.findViewById(R.id.update_progress);
        tvPercent = progressView.findViewById(R.id.tvProgress);

        //需要权限
        downloadApk();
    }

    private void downloadApk() {
        new DownLoadApkThread().start();
    }

    /**
     * Walks the header fields by index. As a side effect it stores the Content-Md5 value in
     * appMd5, and the returned text is used only for logging.
     */
    private String getResponseHeader(HttpURLConnection conn) {
        Map<String, List<String>> fields = conn.getHeaderFields();
        StringBuilder sb = new StringBuilder();

        for (int i = 0, size = fields.size(); i < size; i++) {
            String key = conn.getHeaderFieldKey(i);
            String val = conn.getHeaderField(i);
            // Header names are matched case-insensitively; a null key is skipped here but is still
            // appended to the log text as "null".
            if (null != key && key.equalsIgnoreCase("Content-Md5")) {
                this.appMd5 = val;
                MyLogger.getInstance().i(TAG, "appMd5: " + appMd5);
            }
            sb.append(key);
            sb.append(":");
            sb.append(val);
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Sends a HEAD request for the length and digest, then a GET that streams the body in 8 KB
     * chunks into download/powercloud.apk under the app's files directory.
     */
    private class DownLoadApkThread extends Thread {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            //判断SD卡是否存在
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // the package is kept in the app's own storage, where no other app can replace it before the install
                String filesDir = mContext.getFilesDir() + "/";
                mSavePath = filesDir + "download";

                MyLogger.getInstance().i(TAG, "mSavePath: " + mSavePath);
                try {
                    MyLogger.getInstance().i(TAG, "downloadUrl: " + downloadUrl);

                    // Reads the length and Content-Md5 without fetching the body. A null
                    // connection or a non-200 response leaves appFileLen at 0 and ends in
                    // DOWNLOAD_ERROR.
                    conn = httpRequest("HEAD", downloadUrl);
                    appFileLen = 0;
                    //check Head
                    if (null != conn && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        appFileLen = conn.getContentLength();
                        //若有 Content-Md5 响应头则设置 appMd5
                        String responseHeaders = getResponseHeader(conn);
                        MyLogger.getInstance().i(TAG, "responseHeader: " + responseHeaders);
                    }
                    MyLogger.getInstance().i(TAG, "appFileLen: " + appFileLen);
                    // Also catches an unknown length, since getContentLength returns -1 then, and
                    // progress divides by this value.
                    if (appFileLen <= 0) {
                        //download err
                        if (null != mHandler) {
                            mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 0);
                        }
                        return;
                    }
                    MyLogger.getInstance().i(TAG, "GET: ");
                    if (null != conn) {
                        conn.disconnect();
                    }
                    conn = httpRequest("GET", downloadUrl);
                    if (conn == null) {
                        MyLogger.getInstance().e(TAG, "下载失败");
                        // GET failures post the error after 2000 ms, while HEAD failures post it
                        // with no delay.
                        mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 2000);
                        return;
                    }

                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        conn.disconnect();
                        MyLogger.getInstance().e(TAG, "下载失败");
                        mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 2000);
                        return;
                    }
                    is = conn.getInputStream();
                    File file = new File(mSavePath);
                    //判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory level; its parent is the app's
                        // files directory.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, "powercloud.apk");
                    try (FileOutputStream fos = new FileOutputStream(apkFile)) {
                        long count = 0;
                        //缓存
                        byte[] buf = new byte[1024 * 8];
                        //写入到文件中
                        do {
                            int numread = is.read(buf);
                            count += numread;
                            //计算进度条位置
                            progress = (int) (((float)count / appFileLen) * 100);
                            MyLogger.getInstance().i(TAG,"progress: " + ((float) count / appFileLen) * 100);
                            //更新进度
                            mHandler.sendEmptyMessageDelayed(DOWNLOAD_PROGRESS, 0);
                            // read returns -1 at end of stream. The flag is set so the loop stops,
                            // and DOWNLOAD_FINISH is posted 1000 ms later.
                            if (numread <= 0) {
                                //下载完成通知安装
                                MyLogger.getInstance().i(TAG, "down finish");
                                cancelUpdate = true;
                                mHandler.sendEmptyMessageDelayed(DOWNLOAD_FINISH, 1000);
                                break;
                            }

                            fos.write(buf, 0, numread);

                        } while (!cancelUpdate);//点击取消就停止下载.
                    }
                    is.close();
                    conn.disconnect();
                } catch (MalformedURLException e) {
                    if (null != mHandler) {
                        mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 0);
                    }
                    MyLogger.getInstance().e(TAG, e.getMessage());
                } catch (IOException e) {
                    MyLogger.getInstance().e(TAG, e.getMessage());

                    if (null != mHandler) {
                        mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 0);
                    }
                } finally {
                    if (null != conn) {
                        conn.disconnect();
                    }
                }

            } else {
                MyLogger.getInstance().e(TAG, "下载失败");
                mHandler.sendEmptyMessageDelayed(DOWNLOAD_ERROR, 2000);
            }
        }
    }


    /**
     * Returns silently when no downloaded file exists. FLAG_ACTIVITY_NEW_TASK lets mContext start
     * the installer even when it is not an Activity.
     */
    public void installApk() {
        File apkFile = new File(mSavePath, "powercloud.apk");
        if (!apkFile.exists()) {
            return;
        }
        //通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //沙盒机制
            MyLogger.getInstance().i(TAG, "启动安装程序");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(FileProvider.getUriForFile(mContext, "com.svi.powercloud.provider", apkFile), "application/vnd.android.package-archive");
        } else {
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(i);
    }

    /**
     * Sets the four signed headers and 20-second connect and read timeouts, then connects. On any
     * exception it logs and returns whatever was built: null if the URL or openConnection failed,
     * otherwise a connection whose response code the caller checks.
     */
    private HttpURLConnection httpRequest(String method, String url) {
        HttpURLConnection conn = null;
        try {
            URL requestUrl = new URL(url);
            conn = (HttpURLConnection) requestUrl.openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("sid", sid);
            conn.setRequestProperty("OSSAccessKeyId", OSSAccessKeyId);
            conn.setRequestProperty("security-token", security_token);
            conn.setRequestProperty("x-oss-date", x_oss_date);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.connect();
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, e.getMessage());
        }

        return conn;
    }


    /**
     * Shows the "already latest" toast only when the flag is true and does nothing otherwise.
     */
    public void showToast(Context context, boolean isToastUpdateLatest) {
        if (isToastUpdateLatest) {
            Toast.makeText(context, R.string.soft_update_latest, Toast.LENGTH_SHORT).show();
        }
    }


    private void showToast(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示软件更新对话框
     */
    public void showUpgradeTips(final Context context, int upgradeType) {
        // Returns early after a "later" choice, or when the tips dialog is already showing, so
        // repeated checks do not stack dialogs.
        if (userCancel) return;
        if (checkUpgradeMaterialDialog != null && checkUpgradeMaterialDialog.isShow()) return;
        checkUpgradeMaterialDialog = new MaterialDialog(context);
        checkUpgradeMaterialDialog.setTitle(R.string.soft_update_title);
        if (upgradeType == 1) {
            checkUpgradeMaterialDialog.setMessage(R.string.soft_update_force);
        } else {
            checkUpgradeMaterialDialog.setMessage(R.string.soft_update_info);
        }

        checkUpgradeMaterialDialog.setPositiveButton(R.string.soft_update_updatebtn, view -> {
            checkUpgradeMaterialDialog.dismiss();
            //android6.0以上动态申请应用权限
            if (Build.VERSION.SDK_INT >= 23) {
                int perWriteExt = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (perWriteExt != PackageManager.PERMISSION_GRANTED) {//判断写外部存储权限是否授予
                    // Uses mActivity from initUpgrade, not the context argument. No download
                    // starts in this branch; the result goes to that activity with request code
                    // 50000.
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 50000);
                } else {//已授予就直接下载
                    startDownLoad();
                }
            } else {//6.0以下，不需要动态申请权限
                startDownLoad();
            }
        });
        // Forced upgrades (type 1) get no "later" button, so userCancel can only be set for
        // optional ones.
        if (upgradeType != 1) {
            checkUpgradeMaterialDialog.setNegativeButton(R.string.soft_update_later, view -> {
                checkUpgradeMaterialDialog.dismiss();

                userCancel = true;
            });
        }
        checkUpgradeMaterialDialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources settings page for this app only.
        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
        Intent intent =
                new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI); //注意这个是8.0新API
        mContext.startActivity(intent);
    }

}

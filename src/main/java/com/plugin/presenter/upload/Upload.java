/*
 * Runs a background pass that uploads an account's pending pictures one at a time. startUpload
 * refuses to start while a previous pass's thread is alive. The thread reads rows whose status is
 * not uploaded or failed and marks the account's pictures as waiting. It then subscribes to
 * PowerCloudHelper.uploadPic for each picture and polls isUploading until a callback clears it.
 * Each callback writes the outcome back to that picture's row.
 */
package com.plugin.presenter.upload;

import com.plugin.presenter.db.database.PicDbManager;
import com.plugin.presenter.db.entity.PicInfo;
import com.plugin.presenter.model.module.PowerCloudHelper;
import com.plugin.presenter.utils.MyLogger;

import java.util.List;

import rx.Subscriber;

/**
 * 上传启动类
 */

public class Upload {

    private static final String TAG = "Upload";

    private static Thread uploadThread;
    /**
     * Set true by onStart and back to false by onNext or onError. It is volatile because the
     * subscriber callbacks and the polling loop can run on different threads.
     */
    private static volatile boolean isUploading;

    private Upload() {

    }

    //上传图片
    public static void startUpload(final String account) {
        // Only one pass runs at a time: a second call while the thread is still running just logs
        // and returns.
        if (uploadThread != null && uploadThread.isAlive()) {
            MyLogger.getInstance().i(TAG, "正在上传图片");
            return;
        }

        isUploading = false;
        uploadThread = new Thread(() -> {
            try {
                List<PicInfo> picInfoList = PicDbManager.queryByStatus(account, "0", "2");      //查询未上传的和上传失败的
                if (picInfoList != null && !picInfoList.isEmpty()) {
                    PicDbManager.update(account, "3");      //全部更新成等待上传
                    for (final PicInfo picInfo : picInfoList) {
                        MyLogger.getInstance().i(TAG, "getPicUri: " + picInfo.getPicUri());
                        PowerCloudHelper.getInstance().uploadPic(picInfo.getPicUri(), picInfo.getPicUrl())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onStart() {                       //开始上传
                                        MyLogger.getInstance().i(TAG, "开始上传");
                                        isUploading = true;
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {            //异常
                                        picInfo.setReturnCode("-1");
                                        picInfo.setErrorMessage(e.getMessage());
                                        // An exception resets the picture to status 0 (not
                                        // uploaded), while a "failed" result below sets status 2.
                                        // The next pass's query picks up both statuses again.
                                        picInfo.setSubmitStatus("0");
                                        PicDbManager.update(picInfo);
                                        MyLogger.getInstance().e(TAG, "上传图片异常: " + e.getMessage());
                                        isUploading = false;
                                    }

                                    @Override
                                    public void onNext(String result) {
                                        // Only the literal string "failed" means failure. Any
                                        // other emitted string is treated as success.
                                        if ("failed".equals(result)) {                                        //失败
                                            picInfo.setReturnCode("-1");
                                            picInfo.setErrorMessage("FAILED");
                                            picInfo.setSubmitStatus("2");
                                            MyLogger.getInstance().e(TAG, "上传图片失败: " + result);
                                        } else {                                                               //成功
                                            picInfo.setReturnCode("0");
                                            picInfo.setErrorMessage("SUCCESS");
                                            picInfo.setSubmitStatus("1");
                                            MyLogger.getInstance().i(TAG, "上传图片成功: " + result);
                                        }
                                        PicDbManager.update(picInfo);
                                        isUploading = false;
                                    }
                                });
                        // Blocks this thread until the current picture's callback clears
                        // isUploading, checking every 5 seconds, so pictures upload one after
                        // another. The loop only waits once onStart has set the flag.
                        while (isUploading) {
                            Thread.sleep(5000);
                            MyLogger.getInstance().i(TAG, "等待上传完成");
                        }
                    }
                    MyLogger.getInstance().i(TAG, "全部完成");
                } else {
                    MyLogger.getInstance().i(TAG, "无图片需要上传");
                }
            } catch (Exception e) {
                MyLogger.getInstance().e(TAG, "上传图片异常：" + e.getMessage());
            }
        });
        uploadThread.start();
    }
}

/*
 * Uploads one image file as a multipart form POST and exposes the outcome as an rx
 * Observable<String>. getCsosdInfo computes the header values once, when sendMultipart is called:
 * an MD5 of the file, a random sid, a timestamp and a Base64 signature over timestamp and sid. An
 * interceptor adds those headers to the request. The Observable builds and enqueues the call only
 * when subscribed, and emits the response's toString on HTTP success or "failed" otherwise.
 */
package com.plugin.presenter.upload;

import android.util.Base64;

import com.plugin.presenter.utils.MyLogger;
import com.plugin.presenter.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;

/**
 * 上传类
 */

public class FileUpload {
    private static final String TAG = "FileUploadThread";


    private FileUpload() {

    }



    /**
     * Header values are fixed at this call, not at subscription, so a later subscriber sends the
     * timestamp from when the Observable was created. Each subscription builds a new client from
     * the shared builder and makes a new call.
     */
    public static Observable<String> sendMultipart(final String requestUrl, final String filePath) {
        MyLogger.getInstance().i(TAG, "reqUrl: " + requestUrl);
        final CsosdInfo csosdInfo = getCsosdInfo(filePath);
        final OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.addInterceptor(chain -> {                       // 添加上传请求头
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Accept-Encoding", "gzip, deflate")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*");
            // Each header is added only when its value is non-null, so a failed signature leaves
            // security-token and sid out.
            if (csosdInfo.getSecurityToken() != null) {
                requestBuilder.addHeader("security-token", csosdInfo.getSecurityToken());
            }
            if (csosdInfo.getOssAccessKeyId() != null) {
                requestBuilder.addHeader("OSSAccessKeyId", csosdInfo.getOssAccessKeyId());
            }
            if (csosdInfo.getSid() != null) {
                requestBuilder.addHeader("sid", csosdInfo.getSid());
            }
            if (csosdInfo.getxOssDate() != null) {
                requestBuilder.addHeader("x-oss-date", csosdInfo.getxOssDate());
            }
            if (csosdInfo.getContentMd5() != null) {
                requestBuilder.addHeader("Content-MD5", csosdInfo.getContentMd5());
            }


            return chain.proceed(requestBuilder.build());
        }).connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);

        return Observable.create(subscriber -> {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            if (filePath != null) {
                // The file part always uses the field name "file", the filename "file.jpg" and the
                // type image/jpg, whatever the file actually is.
                multipartBuilder.addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"file\";filename=\"file.jpg\""),
                        RequestBody.create(MediaType.parse("image/jpg"), new File(filePath)));
            }
            MultipartBody multipartBody = multipartBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(requestUrl);
            requestBuilder.post(multipartBody);
            Request httpRequest = requestBuilder.build();

            // onStart runs on the subscriber before the call is enqueued, so callers can mark the
            // upload as begun. The results arrive later through OkHttp's asynchronous Callback.
            subscriber.onStart();
            final Call mCall = okhttpBuilder.build().newCall(httpRequest);
            mCall.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    MyLogger.getInstance().i(TAG, "上传图片请求异常：" + e.getMessage());
                    subscriber.onError(e);
                    subscriber.onCompleted();
                    mCall.cancel();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx response still goes to onNext, as the string "failed", rather than
                    // to onError. Only failures reported through onFailure reach onError.
                    if (response.isSuccessful()) {
                        MyLogger.getInstance().i(TAG, "上传图片请求结果：" + response.isSuccessful());
                        MyLogger.getInstance().i(TAG, "http code: " + response.code());
                        subscriber.onNext(response.toString());
                        subscriber.onCompleted();
                    } else {
                        subscriber.onNext("failed");
                        subscriber.onCompleted();
                    }
                    // The response is closed here because its body is never read.
                    response.close();
                    mCall.cancel();
                }
            });
        });
    }

    /**
     * 计算上传请求头参数
     */
    private static CsosdInfo getCsosdInfo(String filePath) {
        String ossAccessKeyId;
        String secretKey = "YOUR_SECRET_KEY";
        String date;
        String securityToken;
        String sid;
        String contentMd5;

        CsosdInfo csosdInfo = new CsosdInfo();
        Date now = new Date();
        // Second-precision timestamp in the device's default time zone, formatted as yyyy-MM-dd
        // HH:mm:ss. The same string is signed and sent as x-oss-date.
        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now.getTime());
        // A random UUID with its four dashes removed gives 32 hex characters, so each request gets
        // a fresh sid.
        sid = UUID.randomUUID().toString().replaceAll("-", "");
        //签名原文=请求时间 + Line Separator + sid
        String signatureSource = date + "\n" + sid;
        // Computed by SystemUtil from the file and sent as Content-MD5.
        contentMd5 = SystemUtil.getFileMD5(new File(filePath));
        try {
            // Base64.DEFAULT wraps its output with line breaks, which are stripped so the header
            // value stays on one line. On any exception, securityToken and sid both become null,
            // which drops both headers.
            securityToken = Base64.encodeToString(SystemUtil.getSignatureByte(signatureSource, secretKey), Base64.DEFAULT);
            securityToken = securityToken.replaceAll("\r|\n", "");
        } catch (Exception e) {
            MyLogger.getInstance().e(TAG, "计算头信息异常：" + e.getMessage());
            securityToken = null;
            sid = null;
        }
        ossAccessKeyId = "YOUR_ACCESS_KEY_ID";

        MyLogger.getInstance().i(TAG, "图片的Md5: " + contentMd5);
        MyLogger.getInstance().i(TAG, "sid: " + sid);
        MyLogger.getInstance().i(TAG, "x-oss-date: " + date);
        MyLogger.getInstance().i(TAG, "OSSAccessKeyId: " + ossAccessKeyId);

        csosdInfo.setContentMd5(contentMd5);
        csosdInfo.setOssAccessKeyId(ossAccessKeyId);
        csosdInfo.setSecurityToken(securityToken);
        csosdInfo.setSid(sid);
        csosdInfo.setxOssDate(date);
        return csosdInfo;
    }

    /**
     * Holder for the computed header values. The interceptor skips any field that is null.
     */
    public static class CsosdInfo {
        private String securityToken;
        private String ossAccessKeyId;
        private String sid;
        private String xOssDate;
        private String contentMd5;

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getOssAccessKeyId() {
            return ossAccessKeyId;
        }

        public void setOssAccessKeyId(String ossAccessKeyId) {
            this.ossAccessKeyId = ossAccessKeyId;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getxOssDate() {
            return xOssDate;
        }

        public void setxOssDate(String xOssDate) {
            this.xOssDate = xOssDate;
        }

        public String getContentMd5() {
            return contentMd5;
        }

        public void setContentMd5(String contentMd5) {
            this.contentMd5 = contentMd5;
        }
    }

}

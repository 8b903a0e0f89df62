/*
 * Shows a payment page passed in as an HTML string, submits it once automatically, and watches
 * navigation for a fixed return address. When that address is reached, its six query parameters
 * are stored in fields and a bundled local page is loaded in its place. That local page reads the
 * stored values through the JavaScript bridge as one slash-joined string and can close the
 * activity through the same bridge. The submitted flag and the result fields are the state shared
 * between the WebView callbacks and the bridge.
 */
package com.plugin.pay;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.plugin.presenter.utils.MyLogger;
import com.svi.powercloud.R;

import java.nio.charset.StandardCharsets;

public class PayActivity extends AppCompatActivity{
    private static final String TAG = "PayActivity";

    private WebView webView;
    private String htmlStr;
    /**
     * Set on the first finished page so subLipaPay runs once, even though onPageFinished fires
     * again for later pages such as the local result page.
     */
    private boolean submitted = false;

    /**
     * Until the return address is reached these keep their defaults, so the bridge returns SUCCESS
     * followed by five empty slots: SUCCESS/////.
     */
    private String status="SUCCESS";
    private String orderId="";
    private String merchantOrderNo="";
    private String merchantId="";
    private String signType="";
    private String sign="";

    @Override
    @SuppressLint(value = "SetJavaScriptEnabled")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.pay);

        // The extra must be present: it is logged here and later converted to bytes with no null
        // check.
        htmlStr = getIntent().getStringExtra("htmlStr");
        MyLogger.getInstance().d(TAG,"htmlStr: " +htmlStr);

        // 设置本地调用对象及其接口
        webView = findViewById(R.id.main_webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSaveFormData(false);
        webSettings.setLoadWithOverviewMode(true);

        // Page scripts reach the inner class's annotated methods through a global object named
        // android.
        webView.addJavascriptInterface(new JavaScriptinterface(), "android");

        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } else {
            cookieManager.setAcceptCookie(true);
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 调用页面中的 subLipaPay() 提交支付（只提交一次）
                if (!submitted) {
                    submitted = true;
                    webView.loadUrl("javascript:subLipaPay()");
                }
                MyLogger.getInstance().i(TAG, "url: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLogger.getInstance().i(TAG, "url: " + url);
                // Returning true cancels the WebView's own navigation to this address.
                return handleReturnUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return handleReturnUrl(url);
                }
                return false;
            }
        });

        // 加载支付页面
        webView.loadData(Base64.encodeToString(htmlStr.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                "text/html; charset=UTF-8", "base64");
    }

    // true when the return address is reached: the result is kept and the local page replaces the navigation
    private boolean handleReturnUrl(String url) {
        // A null address is let through unchanged by returning false.
        if (url == null) {
            return false;
        }

        try {
            MyLogger.getInstance().i(TAG, ""+ url);
            Uri uri = Uri.parse(url);
            // 跳转地址到达时读取支付结果并加载本地页面
            if (url.startsWith("http://www.baidu.com/")) {
                // getQueryParameter gives null for a missing key, and the later concatenation
                // turns that into the text null; for ?status=OK&orderId=7 the bridge returns
                // OK/7/null/null/null/null.
                status = uri.getQueryParameter("status");
                orderId = uri.getQueryParameter("orderId");
                merchantOrderNo = uri.getQueryParameter("merchantOrderNo");
                merchantId = uri.getQueryParameter("merchantId");
                signType = uri.getQueryParameter("signType");
                sign = uri.getQueryParameter("sign");

                // The local asset page is loaded instead of the return address, and it reads the
                // stored values back through getParamFromJava.
                webView.loadUrl("file:///android_asset/index.html");
                return true;
            }
        } catch (Exception e) {
            // A parsing failure is logged and falls through to false, letting the navigation
            // continue.
            MyLogger.getInstance().e(TAG, "" + e.getMessage());
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放WebView
        webView.destroy();
        MyLogger.getInstance().i(TAG, "onDestroy");
    }

    private class JavaScriptinterface {
        JavaScriptinterface() {

        }

        @JavascriptInterface
        public void returnApp() {
            MyLogger.getInstance().i(TAG, "关闭");
            // Ends this activity when a page script calls android.returnApp().
            finish();
        }

        @JavascriptInterface
        public String getParamFromJava() {
            return status + "/" + orderId+"/"+merchantOrderNo+"/"+merchantId+"/"+signType+"/"+sign;
        }
    }
}

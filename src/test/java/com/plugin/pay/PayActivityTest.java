/*
 * Opens PayActivity with a payment page in the htmlStr extra and checks its WebView. The page
 * loads whole as base64 data, and gateway addresses load normally. A return address carrying the
 * payment result is caught and replaced by the local index page, and the result is kept for that
 * page to read through the "android" JavaScript bridge.
 */
package com.plugin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.svi.powercloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * The page holds '%' and '#', which a plain loadData treats as URL syntax. Decoding the base64
     * load back to this exact text shows nothing was cut off.
     */
    private static final String PAGE = "<html><style>p{width:100%}</style><script>function subLipaPay(){}</script>"
            + "<p>Order #1</p></html>";

    private static WebView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("htmlStr", PAGE);
        // setup() runs the activity through create, start and resume before main_webview is read.
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get().findViewById(R.id.main_webview);
    }

    /** What the local result page reads through the page's "android" bridge. */
    private static String result(WebView webView) throws Exception {
        // Reads the result through the object registered as "android". getDeclaredMethod finds
        // only methods declared on that object's own class.
        Object bridge = shadowOf(webView).getJavascriptInterface("android");
        Method read = bridge.getClass().getDeclaredMethod("getParamFromJava");
        read.setAccessible(true);
        return (String) read.invoke(bridge);
    }

    @Test
    public void opensThePayLayoutAndLoadsThePageWhole() {
        ShadowWebView.LoadData loaded = shadowOf(open()).getLastLoadData();

        assertEquals("base64", loaded.encoding);
        assertEquals(PAGE, new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Test
    public void returnAddressKeepsThePaymentResultAndReplacesTheNavigationWithTheLocalPage() throws Exception {
        WebView webView = open();
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // false lets the WebView load the gateway address itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://gateway.example/pay?session=7"));
        // The return address is caught (true), and the local asset page is loaded in its place.
        assertTrue(client.shouldOverrideUrlLoading(webView,
                "http://www.baidu.com/?status=FAIL&orderId=O1&merchantOrderNo=M1&merchantId=ME&signType=MD5&sign=S1"));
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());

        // A return host without the result parameters is not caught, and the result kept from the
        // earlier address stays. Its fields are joined with "/" in the order status, orderId,
        // merchantOrderNo, merchantId, signType, sign.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.baidu.com/"));
        assertEquals("FAIL/O1/M1/ME/MD5/S1", result(webView));
    }
}

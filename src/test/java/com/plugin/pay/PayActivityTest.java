package com.plugin.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.svi.powercloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void opensThePayLayoutAndLoadsThePage() {
        String page = "<html><script>function subLipaPay(){}</script></html>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("htmlStr", page);

        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.main_webview);
        assertEquals(page, shadowOf(webView).getLastLoadData().data);
    }
}

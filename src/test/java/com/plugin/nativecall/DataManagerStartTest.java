/*
 * Checks that a HostBridge built on its own, with no service URL set and nobody logged in, answers
 * salesman/queryAutoLogin with an ok reply whose returnCode is "0", and destroys it afterwards.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.plugin.host.HostBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerStartTest {

    @Test
    public void aStartedPluginAnswersQueryAutoLogin() throws Exception {
        HostBridge host = new HostBridge();

        HostBridge.Callback reply = host.call(new JSONObject().put("type", "salesman/queryAutoLogin")
                .put("data", new JSONObject().put("salesAccount", "")));

        assertTrue(reply.toString(), reply.ok());
        assertEquals("0", reply.json().getString("returnCode"));
        host.destroy();
    }
}

package com.plugin.host;

import com.plugin.host.HostBridge.Callback;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.CompanyServer;

/**
 * Base of the job tests: the stand-in company server on a free loopback port, a plug-in started as
 * the host example starts it, and the setServiceUrl job pointing the plug-in at that server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestCase {
    /** A salesman of the stand-in's seed data. */
    protected static final String ACCOUNT = "0788000001";
    protected static final String PASSWORD = "123456";

    protected CompanyServer server;
    protected HostBridge host;

    @Before
    public void startHost() throws Exception {
        server = CompanyServer.start(0, "stubs/seed.json");
        host = new HostBridge();
        String url = "http://127.0.0.1:" + server.port();
        call("setServiceUrl", "aaaUrl", url + "/", "csOsdUrl", url, "loggerUrl", url + "/logger");
    }

    @After
    public void stopHost() {
        host.destroy();
        server.stop();
    }

    /** Logs the seed salesman in online; later calls carry the token the store keeps. */
    protected Callback login() throws JSONException, InterruptedException {
        return call("salesman/login", "salesAccount", ACCOUNT, "password", PASSWORD, "isMd5", "0",
                "loginTime", String.valueOf(System.currentTimeMillis()));
    }

    /** Calls the job `type` with data built from key/value pairs. */
    protected Callback call(String type, Object... keyValues) throws JSONException, InterruptedException {
        JSONObject data = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        if (!data.has("salesAccount")) {
            data.put("salesAccount", "");
        }
        return host.call(new JSONObject().put("type", type).put("data", data));
    }
}

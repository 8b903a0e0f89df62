package com.plugin.host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host example: runs the calls of a JSON file ([{"type": ..., "data": {...}}, ...]) through the
 * plug-in, in turn, and prints each reply. Run by hand (see the README); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void runCalls() throws Exception {
        String file = System.getProperty("calls", "examples/calls.json");
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        HostBridge host = new HostBridge();
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = calls.getJSONObject(i);
            System.out.println(call.getString("type") + " -> " + host.call(call));
        }
        host.destroy();
    }
}

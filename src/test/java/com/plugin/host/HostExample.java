package com.plugin.host;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host example: runs the calls of a JSON file ([{"type": ..., "data": {...}}, ...]) through the
 * plug-in, in turn, and prints each reply. A string "@N.path@" in a call is replaced by the value at path
 * (keys and list positions joined by dots) in the reply of the file's call N, counted from 0.
 * Run by hand (see the README); not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    private static final Pattern REFERENCE = Pattern.compile("@(\\d+)\\.([^@\"]+)@");

    @Test
    public void runCalls() throws Exception {
        String file = System.getProperty("calls", "examples/calls.json");
        JSONArray calls = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        HostBridge host = new HostBridge();
        List<String> replies = new ArrayList<>();
        for (int i = 0; i < calls.length(); i++) {
            JSONObject call = resolve(calls.getJSONObject(i).toString(), replies);
            HostBridge.Callback reply = host.call(call);
            replies.add(reply.message());
            System.out.println(call.getString("type") + " -> " + reply);
        }
        host.destroy();
    }

    /** The call with each "@N.path@" replaced by its value in the replies so far. */
    private static JSONObject resolve(String call, List<String> replies) throws JSONException {
        Matcher reference = REFERENCE.matcher(call);
        StringBuilder resolved = new StringBuilder();
        while (reference.find()) {
            Object value = new JSONTokener(replies.get(Integer.parseInt(reference.group(1)))).nextValue();
            for (String key : reference.group(2).split("\\.")) {
                value = value instanceof JSONArray ? ((JSONArray) value).opt(Integer.parseInt(key)) : ((JSONObject) value).opt(key);
            }
            String quoted = JSONObject.quote(String.valueOf(value));
            reference.appendReplacement(resolved, Matcher.quoteReplacement(quoted.substring(1, quoted.length() - 1)));
        }
        reference.appendTail(resolved);
        return new JSONObject(resolved.toString());
    }
}

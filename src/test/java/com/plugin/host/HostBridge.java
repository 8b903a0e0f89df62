package com.plugin.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.plugin.nativecall.DataManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Cordova bridge's part, and no more, with Robolectric as the Android host: an activity and a
 * CordovaInterface for it, DataManager initialised as Cordova's PluginManager does it, and each call
 * handed to execute("nativecall", [call], callbackContext), whose replies are kept.
 */
public class HostBridge {
    private static final long REPLY_TIMEOUT_MS = 15000;

    private final AppCompatActivity activity;
    private final DataManager plugin = new DataManager();

    public HostBridge() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        plugin.privateInitialize("DataManager", new CordovaInterfaceImpl(activity), null, null);
    }

    public AppCompatActivity activity() {
        return activity;
    }

    public DataManager plugin() {
        return plugin;
    }

    /** Hands one call to the plug-in and idles the main looper until it is answered. */
    public Callback call(JSONObject call) throws JSONException, InterruptedException {
        Callback callback = new Callback();
        plugin.execute("nativecall", new JSONArray().put(call), callback);
        long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        while (callback.replies.isEmpty() && System.currentTimeMillis() < end) {
            idle();
            if (callback.replies.isEmpty()) {
                Thread.sleep(5);
            }
        }
        return callback;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void destroy() {
        plugin.onDestroy();
    }

    /** A JS callback: keeps every result the plug-in sends to it. */
    public static class Callback extends CallbackContext {
        public final List<PluginResult> replies = new CopyOnWriteArrayList<>();

        Callback() {
            super("nativecall", null);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            replies.add(pluginResult);
        }

        public boolean answered() {
            return !replies.isEmpty();
        }

        public boolean ok() {
            return answered() && replies.get(0).getStatus() == PluginResult.Status.OK.ordinal();
        }

        /** The first reply's message as the JS side gets it (a String, or JSON text). */
        public String message() {
            if (!answered()) {
                return null;
            }
            PluginResult result = replies.get(0);
            return result.getMessageType() == PluginResult.MESSAGE_TYPE_STRING ? result.getStrMessage() : result.getMessage();
        }

        public JSONObject json() throws JSONException {
            return new JSONObject(message());
        }

        @Override
        public String toString() {
            if (!answered()) {
                return "NO REPLY";
            }
            return (ok() ? "OK " : "ERROR ") + message();
        }
    }
}

/*
 * Checks the settings and device jobs of the nativecall plugin: service addresses and how they are
 * stored, network status, build time, the logcat and dialog debug switches, the logger reporter
 * thread, and the SMS, scan and map screens. Jobs that answer at once go through the inherited
 * call helper. Jobs that answer later go through callLater, whose Later context records each
 * PluginResult, so a test can first drive the started activity and then inspect the replies.
 * Static flags and the reporter thread outlive a single test, so resetStatics clears them after
 * each one.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.plugin.Config;
import com.plugin.googlemaps.Gmaps;
import com.plugin.host.HostBridge;
import com.plugin.host.HostTestCase;
import com.plugin.logger.LoggerReporter;
import com.plugin.scan.Scan;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsDeviceJobsTest extends HostTestCase {

    /** A JS callback for the jobs that answer later (a device result), not at once. */
    private static class Later extends CallbackContext {
        /**
         * Holds the replies in arrival order; a kept callback can add several, as the scan test
         * shows.
         */
        final List<PluginResult> replies = new ArrayList<>();

        Later() {
            // Uses a fixed callback id and a null CordovaWebView, so this context only records
            // results and never reaches JavaScript.
            super("nativecall", null);
        }

        @Override
        public void sendPluginResult(PluginResult result) {
            replies.add(result);
        }
    }

    /**
     * NativeHelper is a singleton and Config holds static switches, so without this reset a
     * running reporter thread or a debug flag would carry over into the next test.
     */
    @After
    public void resetStatics() {
        NativeHelper.getInstance().stopReportLogger();
        Config.setLogcatDebug(false);
        Config.setDialogDebug(false);
    }

    private String url() {
        return "http://127.0.0.1:" + server.port();
    }

    /**
     * Wraps the job as a type/data object under the nativecall action, with an empty salesAccount
     * plus key/value pairs taken from alternating arguments; an odd count throws
     * ArrayIndexOutOfBoundsException. It then idles the host so queued work runs before the caller
     * looks at the results.
     */
    private Later callLater(String type, Object... keyValues) throws JSONException {
        JSONObject data = new JSONObject().put("salesAccount", "");
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        Later later = new Later();
        host.plugin().execute("nativecall", new JSONArray().put(new JSONObject().put("type", type).put("data", data)), later);
        host.idle();
        return later;
    }

    /**
     * Removes and returns the oldest activity start recorded on the host activity, or null when
     * none is left.
     */
    private Intent nextIntent() {
        return shadowOf(host.activity()).getNextStartedActivity();
    }

    /**
     * Treats the reporter as running while any live thread has a LoggerReporter frame on its
     * stack, which finds the thread without holding a reference to it.
     */
    private static boolean reporterRunning() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(LoggerReporter.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void assertAddresses(JSONObject reply, String aaa, String csosd, String logger) throws JSONException {
        assertEquals(aaa, reply.getString("aaaUrl"));
        assertEquals(csosd, reply.getString("csosdUrl"));
        assertEquals(logger, reply.getString("loggerUrl"));
    }

    @Test
    public void setServiceUrlPointsTheNextCallsAtTheNewAddressAndStoresIt() throws Exception {
        // With the AAA address moved to port 1, away from the test server, the next login comes
        // back without a token, which shows the new address is used at once.
        HostBridge.Callback reply = call("setServiceUrl", "aaaUrl", "http://127.0.0.1:1/", "csOsdUrl", url(), "loggerUrl", url() + "/logger");
        assertEquals("0", reply.json().getString("returnCode"));
        assertFalse(login().json().has("token"));

        call("setServiceUrl", "aaaUrl", url() + "/", "csOsdUrl", url(), "loggerUrl", url() + "/logger");
        assertTrue(login().json().has("token"));
        // The second set of addresses must also be written to the serviceConfig preferences under
        // upper-case keys.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("serviceConfig", Context.MODE_PRIVATE);
        assertEquals(url() + "/", prefs.getString("AAAURL", null));
        assertEquals(url(), prefs.getString("CSOSDURL", null));
        assertEquals(url() + "/logger", prefs.getString("LOGGERURL", null));
    }

    @Test
    public void setServiceUrlWithAnEmptyOrMissingAddressKeepsThePreviousOnes() throws Exception {
        // Empty strings are accepted but change nothing, and leaving out loggerUrl fails the whole
        // call, so the test server's addresses stay in force and login still works.
        assertTrue(call("setServiceUrl", "aaaUrl", "", "csOsdUrl", "", "loggerUrl", "").ok());
        assertFalse(call("setServiceUrl", "aaaUrl", "http://127.0.0.1:1/", "csOsdUrl", "http://127.0.0.1:1").ok());

        assertAddresses(call("queryDefaultServerAddr").json(), url() + "/", url(), url() + "/logger");
        assertTrue(login().json().has("token"));
    }

    @Test
    public void queryDefaultServerAddrGivesTheAddressesRestoredAtTheNextStart() throws Exception {
        // Changes the in-memory Config and then recreates the bridge; the reply must give the test
        // server's addresses, not the values set just before the restart.
        Config.setAaaUrl("http://elsewhere/");
        Config.setCsosdUrl("http://elsewhere");
        Config.setLoggerUrl("http://elsewhere/logger");
        host.destroy();
        // Replaces the field so that the calls below go to the new bridge.
        host = new HostBridge();

        JSONObject reply = call("queryDefaultServerAddr").json();
        assertEquals("0", reply.getString("returnCode"));
        assertAddresses(reply, url() + "/", url(), url() + "/logger");
    }

    @Test
    public void networkStatusSaysWhetherANetworkIsUp() throws Exception {
        assertEquals("1", call("networkStatus").json().getString("status"));

        // Clearing the shadow's active network makes the job see no connection; the job still
        // succeeds, and only its status turns to "0".
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        JSONObject reply = call("networkStatus").json();
        assertEquals("0", reply.getString("returnCode"));
        assertEquals("0", reply.getString("status"));
    }

    @Test
    public void getBuildTimeGivesTheReleaseTime() throws Exception {
        JSONObject reply = call("getBuildTime").json();
        assertEquals("0", reply.getString("returnCode"));
        assertEquals("2018/08/25 14:38:09", reply.getString("releaseTime"));
    }

    @Test
    public void enableAppLogcatDebugMakesTheNextCallsLog() throws Exception {
        call("networkStatus");
        assertTrue(ShadowLog.getLogsForTag("powercloud").isEmpty());

        assertEquals("0", call("enableAppLogcatDebug").json().getString("returnCode"));
        call("networkStatus");
        assertFalse(ShadowLog.getLogsForTag("powercloud").isEmpty());
    }

    @Test
    public void enableAppDialogDebugMakesTheNextCallsShowTheirDialog() throws Exception {
        // haveReadHints serves as the probe: it shows no alert until the dialog switch is on.
        call("haveReadHints");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        assertEquals("0", call("enableAppDialogDebug").json().getString("returnCode"));
        call("haveReadHints");
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Polls every 10 ms for up to 500 rounds, about five seconds, and returns quietly on timeout
     * so that the assertion after it reports the count.
     */
    private void awaitLoggerRecords(int count) throws InterruptedException {
        for (int i = 0; i < 500 && server.loggerRecords().size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void startReporterPostsARecordToTheLoggerAddressAndStopReporterEndsTheThread() throws Exception {
        assertEquals("0", call("startReporter").json().getString("returnCode"));
        awaitLoggerRecords(1);
        assertEquals(1, server.loggerRecords().size());
        assertEquals("query", new JSONObject(server.loggerRecords().get(0)).getString("oper_type"));

        // a stop and a start at once, while the thread sleeps, leave one thread reporting
        NativeHelper.getInstance().stopReportLogger();
        NativeHelper.getInstance().startReportLogger();
        awaitLoggerRecords(2);
        // The extra second gives any second thread time to post; still having two records shows
        // only one thread is reporting.
        Thread.sleep(1000);
        assertEquals(2, server.loggerRecords().size());

        assertEquals("0", call("stopReporter").json().getString("returnCode"));
        // The thread may take a moment to exit, so the stacks are polled for up to about five
        // seconds before asserting that none is left.
        for (int i = 0; i < 500 && reporterRunning(); i++) {
            Thread.sleep(10);
        }
        assertFalse(reporterRunning());
    }

    @Test
    public void sendSmsWithThePermissionOpensTheComposerForTheNumberAndText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // With SEND_SMS granted, the job opens the composer at once through an ACTION_SENDTO
        // intent with an smsto: address and an sms_body extra.
        callLater("native/sendSms", "mobile", "0788123456", "msg", "Your order is ready");

        Intent intent = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:0788123456", intent.getDataString());
        assertEquals("Your order is ready", intent.getStringExtra("sms_body"));
    }

    @Test
    public void sendSmsWithoutThePermissionAsksForItAndComposesOnceGranted() throws Exception {
        callLater("native/sendSms", "mobile", "0788123456", "msg", "Your order is ready");
        // Without the permission, the job requests SEND_SMS and nothing else.
        assertEquals(Arrays.asList(Manifest.permission.SEND_SMS),
                Arrays.asList(shadowOf(host.activity()).getLastRequestedPermission().requestedPermissions));
        nextIntent();
        assertNull(nextIntent());

        // After the permission is granted, calling startSendSms directly must open the composer
        // with the number and text from the first request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        NativeHelper.getInstance().startSendSms(host.activity());
        Intent intent = nextIntent();
        assertEquals("smsto:0788123456", intent.getDataString());
        assertEquals("Your order is ready", intent.getStringExtra("sms_body"));
    }

    /** The scan screen of the recorded intent, given the scanner's answer. */
    private void scanned(Intent screen, String code) {
        // Each call builds a fresh Scan activity from the same recorded intent. Scan starts a
        // scanner request, receives a RESULT_OK answer carrying the code in SCAN_RESULT, and must
        // then finish.
        Scan activity = Robolectric.buildActivity(Scan.class, screen).setup().get();
        Intent request = nextIntent();
        assertEquals(Scan.ACTION_SCAN, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startScanOpensTheScanScreenAndEachScanReachesTheCallbackUntilStopScan() throws Exception {
        Later scan = callLater("native/startScan");
        Intent screen = nextIntent();
        // Opening the scan screen alone sends nothing back to the callback.
        assertTrue(scan.replies.isEmpty());

        scanned(screen, "SP-100-0001");
        scanned(screen, "SP-100-0002");
        assertEquals(2, scan.replies.size());
        assertEquals("SP-100-0002", scan.replies.get(1).getStrMessage());
        // Each scan arrives as a separate reply with the keep flag set, so the single JS callback
        // receives every code.
        assertTrue(scan.replies.get(1).getKeepCallback());

        // After stopScan answers stopSuccess, a further scan no longer reaches the start callback.
        Later stop = callLater("native/stopScan");
        assertEquals("stopSuccess", stop.replies.get(0).getStrMessage());
        scanned(screen, "SP-100-0003");
        assertEquals(2, scan.replies.size());
    }

    @Test
    public void startScanWithNoScannerOnTheDeviceAnswersAnError() throws Exception {
        // checkActivities makes starting an activity that has no handler throw, so Scan's scanner
        // request fails and Scan answers the start callback with ERROR.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Later scan = callLater("native/startScan");
        assertTrue(scan.replies.isEmpty());

        Robolectric.buildActivity(Scan.class, nextIntent()).setup();

        assertEquals(PluginResult.Status.ERROR.ordinal(), scan.replies.get(0).getStatus());
    }

    @Test
    public void startMapsOpensTheMapScreenAndTheConfirmedPlaceReachesTheCallback() throws Exception {
        Later maps = callLater("startMaps");
        Gmaps screen = Robolectric.buildActivity(Gmaps.class, nextIntent()).setup().get();
        assertTrue(maps.replies.isEmpty());

        // Reads the map screen's form by position: children 0 to 2 are the latitude, longitude and
        // address fields, and child 3 confirms.
        LinearLayout form = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("-1.95");
        ((EditText) form.getChildAt(1)).setText("30.06");
        ((EditText) form.getChildAt(2)).setText("Kigali");
        form.getChildAt(3).performClick();

        // Confirming sends one OK reply whose message is the place as JSON with the typed values,
        // and closes the screen.
        assertEquals(PluginResult.Status.OK.ordinal(), maps.replies.get(0).getStatus());
        JSONObject place = new JSONObject(maps.replies.get(0).getMessage());
        assertEquals("-1.95", place.getString("latitude"));
        assertEquals("30.06", place.getString("longitude"));
        assertEquals("Kigali", place.getString("address"));
        assertTrue(screen.isFinishing());
    }
}

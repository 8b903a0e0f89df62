/*
 * Exercises salesman/appUpgrade under Robolectric. Either the call or the upgrade monitor shows an
 * update dialog, and a positive click downloads the package under a progress dialog, after which
 * the installer is started through a FileProvider content URI. Without storage permission, the
 * permission is requested with code 50000. Without install permission, a dialog opens the
 * unknown-sources settings. The helpers idle the main looper until a dialog or a started activity
 * appears, because these come some time after the click. Tests that read the dialog shown by the
 * call stop the monitor first, so its own dialog cannot take the place of that one.
 */
package com.plugin.nativecall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.plugin.host.HostBridge.Callback;
import com.plugin.host.HostTestCase;
import com.plugin.upgrade.UpdateManager;
import com.svi.powercloud.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

/**
 * salesman/appUpgrade, with storage mounted. Robolectric's reused sandbox keeps static state from test to
 * test: UpdateManager with its last dialog still "showing", FileProvider's roots cached under the last
 * test's storage directory, and the package manager's install permission; each test starts without them.
 */
public class UpgradeJobTest extends HostTestCase {
    /**
     * Expected bytes of the downloaded powercloud.apk, read back as UTF-8 and compared whole.
     */
    private static final String PACKAGE_TEXT = "Stand-in app package android_power 1.1.0";

    /**
     * Install permission is turned off and storage mounted before login(), so each test starts
     * alike. A test that needs install permission turns it on itself.
     */
    @Before
    public void freshStaticStateAndMountedStorage() throws Exception {
        setStatic(UpdateManager.class, "instance", null);
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login();
    }

    /**
     * Works only for a static field declared on owner itself, because getDeclaredField skips
     * inherited fields and set(null, …) needs a static. A renamed field throws
     * NoSuchFieldException.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * isShow is passed as the text "true" or "false", as the page would send it.
     */
    private Callback upgrade(String isShow) throws Exception {
        return call("salesman/appUpgrade", "salesAccount", ACCOUNT, "release", "1", "name", "android_power",
                "isShow", isShow);
    }

    /** Idles the main looper, its clock going on by steps, until what comes is not null (15 s at most). */
    private <T> T await(Supplier<T> what) throws InterruptedException {
        // The deadline is in real time, while each pass moves the looper's virtual clock on by 200
        // ms, so the virtual clock can run well past 15 s. The result is null at the deadline, and
        // callers assert on it.
        long end = System.currentTimeMillis() + 15000;
        T found = null;
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            found = what.get();
            if (found == null) {
                // Gives work outside the main looper real time to progress between passes.
                Thread.sleep(10);
            }
        }
        return found;
    }

    private AlertDialog awaitDialog(String message) throws InterruptedException {
        return await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a missing message into "null", so a dialog without a message
            // never matches.
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage())) ? d : null;
        });
    }

    private Intent awaitStarted() throws InterruptedException {
        // getNextStartedActivity removes the intent it returns, so each call yields a different
        // started activity, or null.
        return await(() -> shadowOf(host.activity()).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsDialogAndGrantedDownloadIsCheckedAndStartsInstallerThroughFileProvider() throws Exception {
        // The upgrade monitor would show the same dialog by itself, as the last test checks.
        // Stopping it makes the latest dialog the one this call shows.
        DataBaseManager.getInstance().stopMonitorUpgrade();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        assertEquals("0", upgrade("true").json().getString("returnCode"));
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        assertEquals("Update available", shadowOf(tips).getTitle());
        assertEquals("A new version is available. Update now?", shadowOf(tips).getMessage());

        // The positive button replaces the question with a progress dialog that holds
        // update_progress.
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(progress.findViewById(R.id.update_progress));

        // The installer starts only after the download ends, and by then the progress dialog is
        // gone.
        Intent installer = awaitStarted();
        assertNotNull(installer);
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The package is served from the app's files directory through the provider, with read
        // permission granted to the installer, and nothing is written to external storage.
        assertEquals("content://com.svi.powercloud.provider/download/powercloud.apk", installer.getData().toString());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(host.activity().getFilesDir(), "download/powercloud.apk");
        assertEquals(PACKAGE_TEXT, new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/powercloud.apk").exists());
    }

    @Test
    public void withoutStoragePermissionItIsRequestedAndWithoutInstallPermissionSettingsOpen() throws Exception {
        DataBaseManager.getInstance().stopMonitorUpgrade();
        // Neither permission is granted here, so the click asks for storage permission first.
        upgrade("true");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();

        PermissionsRequest request = shadowOf(host.activity()).getLastRequestedPermission();
        assertEquals(50000, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Drains any started intent, so the later read sees only the settings intent.
        shadowOf(host.activity()).getNextStartedActivity();
        assertFalse(new File(host.activity().getFilesDir(), "download").exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After storage is granted, the download is started directly. Install permission is still
        // off from setup, so a dialog asks for it.
        NativeHelper.getInstance().startDownLoad();
        AlertDialog ask = awaitDialog("Allow installing apps from this source to finish the update");
        assertNotNull(ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();

        // Accepting that dialog opens the unknown-sources settings for this package.
        Intent settings = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:" + host.activity().getPackageName(), settings.getData().toString());
    }

    @Test
    public void noNewerVersionOrServerDownShowsLatestToastAndIsShowFalseRepliesAtOnce() throws Exception {
        List<PluginResult> replies = new ArrayList<>();
        // Calls the plugin directly with a collecting CallbackContext, so the number of replies
        // can be counted.
        host.plugin().execute("nativecall", new JSONArray().put(new JSONObject().put("type", "salesman/appUpgrade")
                .put("data", new JSONObject().put("salesAccount", ACCOUNT).put("release", "1")
                        .put("name", "android_power").put("isShow", "false"))), new CallbackContext("upgrade", null) {
                            @Override
                            public void sendPluginResult(PluginResult result) {
                                replies.add(result);
                            }
                        });
        // With isShow "false", exactly one reply is already there when execute returns.
        assertEquals(1, replies.size());
        assertEquals("0", new JSONObject(replies.get(0).getMessage()).getString("returnCode"));

        // Raising the installed versionCode to 10100 makes the call answer with the latest-version
        // toast and show no dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(host.activity().getPackageName()).versionCode = 10100;
        assertEquals("0", upgrade("true").json().getString("returnCode"));
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Clears the earlier toast, so the server-down case has to show its own.
        ShadowToast.reset();
        // A stopped server also gives returnCode "0" and the latest-version toast.
        server.stop();
        assertEquals("0", upgrade("true").json().getString("returnCode"));
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeMonitorStartedWithThePluginShowsTheDialogWithoutACall() throws Exception {
        // The monitor is not stopped here, so the dialog must appear without any upgrade call
        // within await's 15 s.
        assertNotNull(awaitDialog("A new version is available. Update now?"));
    }
}

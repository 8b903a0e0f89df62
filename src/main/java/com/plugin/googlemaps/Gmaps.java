/*
 * Builds a location form in code, with latitude, longitude and address text fields and an OK
 * button, and uses no layout resource. Pressing OK packs the three texts into a JSON object, hands
 * it to the Cordova callback held in a static field, and closes the screen. registCallback has to
 * run before the user confirms, because setResult does nothing while no callback is set.
 */
package com.plugin.googlemaps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.plugin.presenter.utils.MyLogger;

import org.apache.cordova.CallbackContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图选点：a plain stand-in for the map screen. The map is not rebuilt: the place is typed (latitude,
 * longitude, address) and confirmed, and confirming hands it to JS and closes the screen.
 */
public class Gmaps extends Activity {
    private static final String TAG = "Gmaps";

    /**
     * One static slot shared by every instance, so each call to registCallback replaces the
     * previous callback and results go to the latest one.
     */
    private static CallbackContext callbackContext;

    public static void registCallback(CallbackContext callback) {
        callbackContext = callback;
    }

    public static void startMaps(Activity activity) {
        activity.startActivity(new Intent(activity, Gmaps.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText latitude = field(form, "latitude");
        EditText longitude = field(form, "longitude");
        EditText address = field(form, "address");
        Button confirm = new Button(this);
        confirm.setText("OK");
        confirm.setOnClickListener(view -> {
            try {
                // The values go out as the raw typed text, not parsed, so empty or non-numeric
                // coordinates reach JS unchanged.
                setResult(new JSONObject().put("latitude", latitude.getText().toString())
                        .put("longitude", longitude.getText().toString()).put("address", address.getText().toString()));
            } catch (JSONException e) {
                MyLogger.getInstance().e(TAG, "地图选点异常：" + e.getMessage());
            }
            // finish runs even after a JSONException, so OK always closes the screen; in that case
            // JS gets no success call.
            finish();
        });
        form.addView(confirm);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        form.addView(field);
        return field;
    }

    /**
     * This static overload takes a JSON object, not Activity's int result code, and passes it to
     * whichever callback is registered at the time of the call.
     */
    public static void setResult(JSONObject result) {
        if (callbackContext != null) {
            callbackContext.success(result);
        }
    }
}

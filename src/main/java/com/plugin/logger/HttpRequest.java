/*
 * Sends a string body as a JSON POST to a given address and returns the HTTP status code, or -1
 * when anything fails along the way; errors are logged, never thrown to the caller.
 */
package com.plugin.logger;

import com.plugin.presenter.utils.MyLogger;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    private static final String TAG = "HttpRequest";

    public int postBody(String url,String body){
        int returnCode=-1;
        HttpURLConnection connection = null;
        try {
            URL restURL  = new URL(url);
            connection = (HttpURLConnection) restURL.openConnection();
            // Enabling output turns the request into a POST once the output stream is taken, and
            // the header must be set before that call because it opens the connection.
            connection.setDoOutput(true);
            connection.setRequestProperty("content-type", "application/json");
            // No charset is given, so the writer encodes the body with the platform default.
            OutputStreamWriter out = new OutputStreamWriter(connection.getOutputStream());
            out.write(body);
            out.flush();
            out.close();
            returnCode = connection.getResponseCode();

        } catch (Exception e) {
            MyLogger.getInstance().e(TAG,  "log信息异常：" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return returnCode;
    }
}

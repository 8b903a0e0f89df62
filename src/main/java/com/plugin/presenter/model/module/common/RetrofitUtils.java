/*
 * Builds a Retrofit instance for a given base URL on a fresh OkHttpClient that retries on
 * connection failure and has 5-second connect, read and write timeouts. It adds the RxJava call
 * adapter and the project's Gson converter. When Config.isLogcatDebug() is true, traffic is logged
 * at body level, but only JSON-looking lines reach MyLogger.
 */
package com.plugin.presenter.model.module.common;

import com.plugin.Config;
import com.plugin.presenter.model.converterFactory.GsonDConverterFactory;
import com.plugin.presenter.utils.MyLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtils {
    private static final String TAG = "RetrofitUtils";

    public RetrofitUtils() {
    }

    public static Retrofit getRetrofit(String baseUrl) {
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        okhttpBuilder.retryOnConnectionFailure(true).connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).writeTimeout(5L, TimeUnit.SECONDS);
        if (Config.isLogcatDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor((message) -> {
                // Body-level logging also emits request lines and headers. Checking the first
                // character keeps payloads such as {"a":1} or [1,2] and drops a line like "-->
                // POST ...". Empty lines are skipped first, since substring(0, 1) would throw on
                // them.
                if (message.length() > 0) {
                    String sub = message.substring(0, 1);
                    if ("{".equals(sub) || "[".equals(sub)) {
                        MyLogger.getInstance().i(TAG, "message: " + message);
                    }

                }
            });
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpBuilder.addInterceptor(httpLoggingInterceptor);
        }

        OkHttpClient client = okhttpBuilder.build();
        return new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(GsonDConverterFactory.create(false)).baseUrl(baseUrl).client(client).build();
    }


}

/*
 * Runs one background thread that, until stopped, posts a fixed JSON log record to the configured
 * logger address every five minutes; start and stop flip a volatile flag and swap the thread, so
 * the run loop can tell when it has been halted or replaced.
 */
package com.plugin.logger;

import com.google.gson.Gson;
import com.plugin.Config;
import com.plugin.presenter.utils.MyLogger;

public class LoggerReporter implements Runnable {
    private static final String TAG = "LoggerReporter";
    /**
     * 300 * 1000 = 300000 milliseconds, the unit Thread.sleep takes.
     */
    private static final int REPORT_INTERVAL = 300 * 1000; // 300 seconds

    private static LoggerReporter instance;
    private volatile boolean started = false;
    private volatile Thread thread;
    private HttpRequest httpRequest = new HttpRequest();

    public static LoggerReporter getInstance() {
        if (instance == null) {
            instance  = new LoggerReporter();
        }

        return instance;
    }

    public void start() {
        if (!started) {
            // the new thread is set first, so a replaced thread that wakes up sees it and ends
            thread = new Thread(this);
            started = true;
            MyLogger.getInstance().i(TAG, "LoggerReporter started");
            thread.start();
        }
    }

    /**
     * Clearing the flag before interrupting matters: the interrupt breaks the sleep, the exception
     * is caught in run, and the loop test then sees started false and exits.
     */
    public void stop() {
        if (started) {
            started=false;
            thread.interrupt();
        }
    }

    @Override
    public void run() {
        // a thread that a stop and a new start replaced ends here
        while(started && thread == Thread.currentThread()) {
            try {
                LoggerBodyBean loggerBodyBean = new LoggerBodyBean("android","1.1.0", "192.168.1.1",null,
                        null,"query", "login", "success", "2018年5月22日18:43:30"
                ,500,null);

                Gson gson = new Gson();
                String json = gson.toJson(loggerBodyBean);

                // HttpRequest reports failures as -1 instead of throwing, so a failed post still
                // leads to the sleep.
                int returnCode = httpRequest.postBody(Config.getLoggerUrl(),json);
                MyLogger.getInstance().i(TAG, "returnCode: " + returnCode);
                Thread.sleep(REPORT_INTERVAL);
            } catch (Exception e) {
                MyLogger.getInstance().i(TAG, "发送日志异常：" +e.getMessage() );
            }

        }

    }
}

/*
 * When installed as a thread's uncaught exception handler, logs the full stack trace of the
 * uncaught throwable at error level and then ends the app's process.
 */
package com.tallevio.raki.utilities;

import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final String LOG_TAG = "ExceptionHandler";
    private final String LINE_SEPARATOR = "\n";

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        String errorReport = stackTrace.toString();
        Log.e(LOG_TAG, "" + errorReport);
        // The process is killed right after logging, so no other handler or crash dialog runs
        // after this one.
        Process.killProcess(Process.myPid());
        System.exit(10);
    }
}

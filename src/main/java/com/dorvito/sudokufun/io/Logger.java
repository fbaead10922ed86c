package com.dorvito.sudokufun.io;

import android.util.Log;

/**
 * Messages are logged only in debug mode; exceptions are always logged as errors.
 */
public class Logger {

    public static final String TAG = "SUDOKU";

    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void log(String msg) {
        if (debugMode)
            Log.d(TAG, msg);
    }

    public static void log(Exception e) {
        Log.e(TAG, "exception", e);
    }
}

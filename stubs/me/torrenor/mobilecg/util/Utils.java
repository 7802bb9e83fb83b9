// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Small helpers: debug log, double-click guard, keyboard, ids, sleep. */
public class Utils {

    /** Turns on the callers' detailed debug logs. */
    public static final boolean BUILD_CONFIG_DEBUG_MODE = false;

    private static final String TAG = "mobilecg";

    /** Clicks on the same key closer than this count as one. */
    private static final long DOUBLE_CLICK_INTERVAL = 500L;

    private static final Map<String, Long> lastClickTimes = new HashMap<>();

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debugFormat(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static synchronized boolean isFastDoubleClick(String key) {
        long now = SystemClock.uptimeMillis();
        Long last = lastClickTimes.get(key);
        if (last != null && now - last < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTimes.put(key, now);
        return false;
    }

    public static void autoCloseKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

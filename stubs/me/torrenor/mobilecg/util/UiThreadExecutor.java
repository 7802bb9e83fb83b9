// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Runs tasks on the main thread, now or after a delay; tagged tasks can be cancelled by tag. */
public class UiThreadExecutor {

    private static Handler handler;

    private static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void runTask(Runnable task) {
        handler().post(task);
    }

    public static void runTask(Runnable task, long delay) {
        handler().postDelayed(task, delay);
    }

    /** The tag is interned so that the same text always is the same token for cancelAll. */
    public static void runTask(String id, Runnable task, long delay) {
        handler().postAtTime(task, id.intern(), SystemClock.uptimeMillis() + delay);
    }

    public static void cancelAll(String id) {
        handler().removeCallbacksAndMessages(id.intern());
    }
}

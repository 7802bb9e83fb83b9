// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.call;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs call tasks one after another on the main thread.
 */
public class CallEventQueue {
    private static final CallEventQueue instance = new CallEventQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CallEventQueue getInstance() {
        return instance;
    }

    public void addTask(Runnable task, String tag, boolean flag) {
        handler.post(task);
    }
}

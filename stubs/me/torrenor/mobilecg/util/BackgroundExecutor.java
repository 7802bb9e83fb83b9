// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.util;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread: one background thread per ThreadType, so tasks of a type run in order. */
public class BackgroundExecutor {

    public enum ThreadType {
        NETWORK, CALCULATION
    }

    private static final Map<ThreadType, ExecutorService> EXECUTORS = new EnumMap<>(ThreadType.class);

    public static synchronized void execute(Runnable task, ThreadType type) {
        EXECUTORS.computeIfAbsent(type, t -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "background-" + t);
            thread.setDaemon(true);
            return thread;
        })).execute(task);
    }
}

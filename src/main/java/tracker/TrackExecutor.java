/*
 * Every caller shares one static executor created when the class loads; its queue is unbounded, so
 * execute returns at once.
 */
package tracker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tracking work in order on one background thread.
 */
public final class TrackExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "OplusTrack");
        // A daemon thread never keeps the JVM running at exit.
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}

/*
 * Runs tasks on one shared fixed-size thread pool with a bounded queue and lets callers learn, by
 * tag, when their task is dropped. submit stores the caller's listener under the tag and puts the
 * tag in a thread-local while the executor call runs. The rejection handler runs on the submitting
 * thread, which is how it finds the right listener.
 */
package task;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.ranges.RangesKt;

public final class TaskManager {
    public static final TaskManager INSTANCE = new TaskManager();
    public static final Map pendingCallbacks = new LinkedHashMap();
    public static ThreadPoolExecutor executor;
    private static final ThreadLocal<String> submittingTag = new ThreadLocal<>();

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // One thread fewer than the processor count, but never fewer than two
        int corePoolSize = RangesKt.coerceAtLeast(cpuCount - 1, 2);
        // With all threads busy and 8 tasks queued, the next submission is rejected.
        LinkedBlockingQueue workQueue = new LinkedBlockingQueue(8);
        RejectedExecutionHandler handler = (r, executor) -> {
            onRejected(r, executor);
        };
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 0L, TimeUnit.SECONDS, workQueue, handler);
    }

    public final void submit(String str, Runnable runnable, TaskRejectListener taskRejectListener) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(runnable, "task");
        // A repeated tag replaces the earlier listener, and entries stay after the task finishes.
        pendingCallbacks.put(str, taskRejectListener);
        submittingTag.set(str);
        try {
            executor.submit(runnable);
        } finally {
            // Clearing in finally keeps a stale tag from being picked up by a later rejection on
            // this thread.
            submittingTag.remove();
        }
    }

    /**
     * A rejection notifies only the listener registered under the tag of the task that was dropped,
     * and passes it that tag.
     */
    public static final void onRejected(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        Log.e("TaskManager", "task has been rejected");
        // The tag is set only while submit is running on this thread, so a rejection outside
        // submit finds none and notifies nobody.
        String key = submittingTag.get();
        if (key != null) {
            TaskRejectListener taskRejectListener = (TaskRejectListener) pendingCallbacks.get(key);
            if (taskRejectListener != null) {
                taskRejectListener.onReject(key);
            }
        }
    }
}

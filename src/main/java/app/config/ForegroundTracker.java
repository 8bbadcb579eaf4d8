/*
 * Tells listeners when the app as a whole moves to the foreground or the background, by following
 * activity lifecycle events from the Application. A counter goes up on each resume and down on
 * each pause, and it never drops below zero. The first resume after a background switch fires
 * onForeground. A stop that finds the counter at zero fires onBackground. The tracker also keeps
 * the created activities and a weak link to the last resumed one, and it resets the stored session
 * once the last activity is destroyed. registerLifecycle must be called before any of this
 * happens, and the single instance comes from Holder through getInstance.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garlavio.DonnerApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadingDialogs;
import dialog.DialogUtil;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import logging.Logger;
import analytics.AnalyticsTracker;
import app.common.SessionStore;

public final class ForegroundTracker {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    /** The same companion under the name the splash page calls it by. */
    @NotNull
    public static final Companion Companion = COMPANION;

    /** The one tracker, as Kotlin callers reach it. */
    public static ForegroundTracker getInstance() {
        return COMPANION.getInstance();
    }
    public static final int MAX_SIZE = 8;
    /**
     * Guards startedCount; updateCount takes only its write lock, both for changes and for plain
     * reads.
     */
    public final ReadWriteLock lock;
    public final Lock writeLock;
    public final ArrayList<ForegroundListener> callbacks;
    /**
     * Counts activities that were resumed and not yet paused, as kept by updateCount; it is never
     * negative.
     */
    public int startedCount;
    /**
     * Becomes true on the first resume after a background switch, and false when a stop finds the
     * count at zero; it makes onForeground fire once per foreground period.
     */
    public final AtomicBoolean resumed;
    /**
     * Holds the activities created and not yet destroyed, in creation order; when it becomes empty
     * the session is reset.
     */
    public final List<Activity> activities;

    /**
     * Held weakly so the tracker does not keep a finished activity in memory; it is cleared when
     * that activity stops.
     */
    public WeakReference<Activity> resumedRef;
    @Nullable
    public Activity topActivity;
    @NotNull
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ForegroundTracker getInstance() {
            return Holder.INSTANCE.getTracker();
        }
    }

    public ForegroundTracker(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public ForegroundTracker() {
        this.lock = new ReentrantReadWriteLock();
        this.writeLock = lock.writeLock();
        this.callbacks = new ArrayList<>();
        this.resumed = new AtomicBoolean(false);
        this.activities = new ArrayList();
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
                ForegroundTracker.this.getActivities().add(activity);
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NotNull final Activity activity) {
                // Example: activity A is paused (1 to 0), then B is resumed (0 to 1); resumed is
                // still true, so no foreground event fires.
                ForegroundTracker.this.updateCount(1);
                if (!ForegroundTracker.this.resumed.get()) {
                    ForegroundTracker.this.resumed.set(true);
                    ForegroundTracker.this.notifyForeground(activity);
                }
                // The reference is rebuilt only when a different activity resumes, so repeated
                // resumes of the same one reuse it.
                Reference reference = ForegroundTracker.this.resumedRef;
                if (!Intrinsics.areEqual(reference != null ? (Activity) reference.get() : null, activity)) {
                    ForegroundTracker.this.resumedRef = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {
                ForegroundTracker.this.updateCount(2);
            }

            @Override
            public void onActivityStopped(@NotNull final Activity activity) {
                // updateCount(0) only reads the count; continuing the example, A's stop sees 1
                // from B and does nothing, so a switch between pages is never reported as
                // background.
                if (ForegroundTracker.this.updateCount(0) == 0) {
                    ForegroundTracker.this.resumed.set(false);
                    ForegroundTracker.this.notifyBackground();
                }
                // The referent is cleared only when the stopped activity is the one remembered, so
                // getResumedActivity then returns null; resumedRef itself stays non-null.
                Reference current = ForegroundTracker.this.resumedRef;
                if (Intrinsics.areEqual(current != null ? (Activity) current.get() : null, activity)) {
                    Reference reference = ForegroundTracker.this.resumedRef;
                    if (reference != null) {
                        reference.clear();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                // Both dialog helpers get the application and the activity being destroyed, before
                // it leaves the list.
                DialogUtil.onActivityDestroyed(DonnerApplication.Companion.getInstance(), activity);
                LoadingDialogs.onActivityDestroyed(DonnerApplication.Companion.getInstance(), activity);
                ForegroundTracker.this.getActivities().remove(activity);
                if (Intrinsics.areEqual(ForegroundTracker.this.getTopActivity(), activity)) {
                    ForegroundTracker.this.setTopActivity(null);
                }
                // Once the last created activity is destroyed, outside a configuration change, the
                // stored session and the analytics session id are reset.
                if (ForegroundTracker.this.getActivities().size() == 0 && !activity.isChangingConfigurations()) {
                    SessionStore.INSTANCE.clear();
                    AnalyticsTracker.Companion.setSessionId(0L);
                }
            }
        };
    }

    /**
     * Returns null if no activity has resumed yet, if the remembered one has stopped, or if it was
     * collected.
     */
    public final Activity getResumedActivity() {
        Reference reference = this.resumedRef;
        if (reference != null) {
            return (Activity) reference.get();
        }
        return null;
    }

    /**
     * True while at least one activity sits between resume and pause.
     */
    public final boolean isForeground() {
        return updateCount(0) > 0;
    }

    public final void registerLifecycle() {
        Application application = DonnerApplication.Companion.getInstance();
        // Unregistering first means repeated calls do not install the callbacks twice, which would
        // double every count.
        application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice, and removeCallback takes
     * away one occurrence.
     */
    public final void addCallback(@NotNull ForegroundListener foregroundListener) {
        this.callbacks.add(foregroundListener);
    }

    public final void removeCallback(@NotNull ForegroundListener foregroundListener) {
        this.callbacks.remove(foregroundListener);
    }

    // type 1 = resumed, 2 = paused, any other value only reads the count
    public final int updateCount(int type) {
        Lock lock = this.writeLock;
        lock.lock();
        if (type == 1) {
            int current = this.startedCount;
            this.startedCount = current + 1;
        } else if (type == 2) {
            this.startedCount--;
        }
        // This clamp absorbs a pause with no matching resume, for example when the tracker is
        // registered while an activity is already resumed: 0 becomes -1, which is reset to 0.
        if (this.startedCount < 0) {
            this.startedCount = 0;
        }
        int count = this.startedCount;
        lock.unlock();
        return count;
    }

    public final void notifyForeground(@NotNull Activity activity) {
        Logger.INSTANCE.log("move to front");
        ArrayList<ForegroundListener> arrayList = new ArrayList<>(this.callbacks);
        int size = arrayList.size();
        // The loop runs over a copy, so a listener that removes itself during the loop does not
        // change the list being read.
        for (int i = 0; i < size; i++) {
            arrayList.get(i).onForeground();
        }
    }

    /**
     * Works like notifyForeground: the listeners are copied first, so changes to the list during
     * the loop do not affect this pass.
     */
    public final void notifyBackground() {
        Logger.INSTANCE.log("move to background");
        ArrayList<ForegroundListener> arrayList = new ArrayList<>(this.callbacks);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).onBackground();
        }
    }

    public static final class Holder {
        @NotNull
        public static final Holder INSTANCE = new Holder();
        /**
         * Created when Holder is first initialized, through Companion.getInstance; JVM class
         * initialization makes this run only once.
         */
        public static final ForegroundTracker tracker = new ForegroundTracker(null);

        @NotNull
        public final ForegroundTracker getTracker() {
            return tracker;
        }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    @NotNull
    public final List<Activity> getActivities() {
        return this.activities;
    }

    @Nullable
    public final Activity getTopActivity() {
        return this.topActivity;
    }

    public final void setTopActivity(@Nullable Activity activity) {
        this.topActivity = activity;
    }
}

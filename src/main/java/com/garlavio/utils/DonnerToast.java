/*
 * Shows queued toast messages one at a time in a PopupWindow over the activity that is currently
 * resumed. Builder gathers the options into a ToastData and enqueues it, and enqueue adds it under
 * the write lock and posts showNext to the main handler. showNext makes the head of the queue
 * current, stamps its expiry, shows the popup and schedules message 1; hideCurrent, run on expiry
 * or after an action tap, removes the toast and moves on to the next one. The lifecycle callbacks
 * set the activity on resume and clear it on pause, so register must run before anything appears,
 * and a toast carries over between activities with its original expiry.
 */
package com.garlavio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import dimen.DimenKt;

import app.ext.DimensionUtilsKt;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import androidx.core.content.res.ResourcesCompat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.text.StringsKt;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

@SuppressWarnings("NullableProblems")
public final class DonnerToast {

    /**
     * Shared instance; the static forwarders and callbacks route calls through it, while all state
     * lives in static fields.
     */
    public final static DonnerToast INSTANCE = new DonnerToast();

    /**
     * Set only in onActivityResumed and cleared when that same activity pauses or is destroyed;
     * showNext shows nothing while it is null.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    /**
     * Pending toasts in arrival order; the current toast stays at the head until hideCurrent
     * removes it, so while a toast is current it is the head of the queue.
     */
    public static final List<ToastData> queue = new ArrayList<>();
    public static final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Guards each read and write of queue, because enqueue has no thread check and can be called
     * from any thread while showing and hiding run on the main thread.
     */
    public static final Lock writeLock = lock.writeLock();
    @Nullable
    public static PopupWindow popup;
    @Nullable
    public static ToastData current;
    // Message 1 is sent when the current toast has expired.
    public static final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull final Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (msg.what == 1) {
                INSTANCE.hideCurrent();
            }
        }

    };

    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivityStarted(@NonNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        // Handles three cases. With nothing current, the queue starts. If the current toast
        // expired while no activity was showing, it is dropped, and hideCurrent then shows the
        // next one. Otherwise it is shown again in this activity for the time it has left.
        // Example: duration 2000 ms, shown at uptime 10000, so expireAt is 12000; resumed at
        // 11500, it reappears and is hidden 500 ms later.
        @Override
        public void onActivityResumed(@NonNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            setActivity(activity);
            final ToastData data = getCurrent();
            if (data == null) {
                showNextFor(INSTANCE);
            } else if (SystemClock.uptimeMillis() >= data.getExpireAt()) {
                hideFor(INSTANCE);
            } else {
                showPopupFor(INSTANCE, activity, data);
                scheduleFor(INSTANCE, data);
            }
        }

        @Override
        public void onActivityPaused(@NonNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Only the tracked activity clears state, so the pause of any other activity leaves
            // the popup alone; the toast stays current and comes back on the next resume.
            if (getActivity() == activity) {
                dismissPopupFor(INSTANCE);
                setActivity(null);
            }
        }

        @Override
        public void onActivityStopped(@NonNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(outState, "outState");
        }

        @Override
        public void onActivityDestroyed(@NonNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Same clean-up as a pause, for an activity destroyed while still tracked, so the
            // static field does not keep holding it.
            if (getActivity() == activity) {
                dismissPopupFor(INSTANCE);
                setActivity(null);
            }
        }

    };

    /**
     * Static forwarders let callbacks, lambdas and Builder reach the instance methods; each passes
     * its arguments straight through.
     */
    public static final void enqueueFor(final DonnerToast donnerToast, final ToastData data) {
        donnerToast.enqueue(data);
    }

    public static final void showNextFor(final DonnerToast donnerToast) {
        donnerToast.showNext();
    }

    public static final void showPopupFor(final DonnerToast donnerToast, final Activity activity, final ToastData data) {
        donnerToast.showPopup(activity, data);
    }

    public static final void scheduleFor(final DonnerToast donnerToast, final ToastData data) {
        donnerToast.scheduleDismiss(data);
    }

    public static final void dismissPopupFor(final DonnerToast donnerToast) {
        donnerToast.dismissPopup();
    }

    public static final void hideFor(final DonnerToast donnerToast) {
        donnerToast.hideCurrent();
    }

    public static void setActivity(Activity activity) {
        DonnerToast.activity = activity;
    }

    public static Activity getActivity() {
        return activity;
    }

    @Nullable
    public static ToastData getCurrent() {
        return current;
    }

    public final void register(@NonNull final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Unregistering first means repeated calls leave one registration instead of duplicate
        // callbacks.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The list is changed under the lock, and showNext, which requires the main thread, is posted
     * to the main-looper handler instead of being called here.
     */
    public final void enqueue(final ToastData data) {
        writeLock.lock();
        try {
            queue.add(data);
        } finally {
            writeLock.unlock();
        }
        handler.post(() -> showNext());
    }

    /**
     * Does nothing while a toast is current or no activity is resumed, so queued toasts wait for
     * the next hideCurrent or onActivityResumed. The head is read but not removed, because it
     * leaves the queue only in hideCurrent. Expiry counts from this moment, so time spent waiting
     * in the queue does not shorten the display.
     */
    public final void showNext() {
        // Throws when called off the main thread, since it touches the popup and static state that
        // is not locked.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Check failed.");
        }
        if (current != null || activity == null) {
            return;
        }
        final ToastData next;
        writeLock.lock();
        try {
            next = CollectionsKt.firstOrNull(queue);
        } finally {
            writeLock.unlock();
        }
        if (next == null) {
            return;
        }
        next.setExpireAt(SystemClock.uptimeMillis() + next.getDuration());
        current = next;
        if (activity != null) {
            showPopupFor(this, activity, next);
            scheduleFor(this, next);
        }
    }

    /**
     * Ends the current toast. It cancels the pending expiry so it cannot fire against the next
     * toast, closes the popup, drops the toast from the queue and clears current, then tries the
     * next one straight away. With no current toast it returns without changing anything.
     */
    public final void hideCurrent() {
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalStateException("Check failed.");
        }
        final ToastData finished = current;
        if (finished == null) {
            return;
        }
        handler.removeMessages(1);
        dismissPopupFor(this);
        writeLock.lock();
        try {
            // Removal is by identity, since ToastData does not override equals.
            queue.remove(finished);
        } finally {
            writeLock.unlock();
        }
        current = null;
        showNextFor(this);
    }

    /**
     * Builds and shows the popup for data over activity. Any earlier popup is dismissed first, so
     * popup tracks at most one window.
     */
    public final void showPopup(final Activity activity, final ToastData data) {
        dismissPopupFor(this);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        final View anchor = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(anchor, "getDecorView(...)");
        if (anchor.getWindowToken() == null) {
            // Not attached yet: retry once the decor view has a window token.
            anchor.post(() -> showPostedIfCurrent(activity, data));
            return;
        }
        // -2 is WRAP_CONTENT for a toast with only a message. With action text, the popup spans
        // the screen minus a margin on each side, floored at 0. Example: 1080 px wide with a 48 px
        // margin gives 984 px.
        final int popupWidth;
        final String actionText = data.getActionText();
        if (actionText == null || StringsKt.isBlank(actionText)) {
            popupWidth = -2;
        } else {
            popupWidth = RangesKt.coerceAtLeast(
                    activity.getResources().getDisplayMetrics().widthPixels - data.getHorizontalMargin() * 2, 0
            );
        }
        // The popup is not focusable, so the activity keeps its input focus while the popup stays
        // touchable for the action tap.
        final PopupWindow window = new PopupWindow(
                createToastView(activity, data),
                popupWidth,
                -2,
                false
        );
        window.setTouchable(true);
        window.setOutsideTouchable(false);
        // With clipping off, the window is not forced to stay inside the screen bounds.
        window.setClippingEnabled(false);
        // A transparent window background leaves only the rounded drawable from createToastView
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setElevation(DimenKt.toPx(6, activity));
        window.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        // Stored before showing so that a failure below can check whether this window is still the
        // tracked one.
        popup = window;
        // A gravity that contains every BOTTOM bit is measured up from the navigation bar's bottom
        // inset. Any other gravity, including the Builder default 49, is measured down from the
        // status bar's top inset. Example: a 63 px status bar with a 200 px offset gives y = 263.
        final int yOffset = (data.getGravity() & Gravity.BOTTOM) == Gravity.BOTTOM ? getBottomInset(activity) + data.getVerticalOffset()
                : getTopInset(activity) + data.getVerticalOffset();
        // showAtLocation can throw if the window cannot be added. The error is captured as a
        // Kotlin Result failure instead of propagating, and only this window is torn down; current
        // and its expiry timer stay in place.
        Object result;
        try {
            window.showAtLocation(anchor, data.getGravity(), 0, yOffset);
            result = Unit.INSTANCE;
        } catch (Throwable exception) {
            result = ResultKt.createFailure(exception);
        }
        if (result instanceof Result.Failure) {
            // Cleared only if it still refers to this window.
            if (popup == window) {
                popup = null;
            }
            window.dismiss();
        }
    }

    /**
     * Runs from the decor view's posted retry. It shows the toast only if the same activity is
     * still tracked and the same toast is still current, so a toast hidden or an activity paused
     * in the meantime is not shown late. If the view still has no token, showPopup posts again.
     */
    public static final void showPostedIfCurrent(final Activity activity, final ToastData action) {
        if (DonnerToast.activity == activity && getCurrent() == action) {
            INSTANCE.showPopup(activity, action);
        }
    }

    /**
     * Builds the content row: an optional icon, the message and optional action text on a rounded
     * background. With an action, the row is always measured at exactly the screen width minus
     * both margins. Without one, the row wraps its content but never exceeds that width.
     */
    public final View createToastView(final Context context, final ToastData data) {
        final String actionText = data.getActionText();
        final boolean withAction = actionText != null && !StringsKt.isBlank(actionText);
        final int defaultWidth = RangesKt.coerceAtLeast(
                context.getResources().getDisplayMetrics().widthPixels - data.getHorizontalMargin() * 2, 0
        );
        final int contentPadding = 12;
        final int verticalPadding = 14;
        final LinearLayout container = new LinearLayout(context) {
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // The incoming width spec is replaced, so the row's width depends only on
                // defaultWidth and withAction.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(defaultWidth,
                        withAction ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                super.onMeasure(childWidthSpec, heightMeasureSpec);
            }

        };
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and minimum height are dp values converted to px by toPx.
        container.setMinimumHeight(DimenKt.toPx(48, context));
        container.setPadding(
                DimenKt.toPx(contentPadding, context),
                DimenKt.toPx(verticalPadding, context),
                DimenKt.toPx(contentPadding, context),
                DimenKt.toPx(verticalPadding, context)
        );
        container.setElevation(DimenKt.toPx(6, context));
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(context.getResources().getDimension(R.dimen.radius));
        background.setColor(context.getColor(R.color.text_1));
        container.setBackground(background);
        final int iconSpacing = 4;
        // 0 means no icon; it is the Builder's value when setIcon is never called.
        if (data.getIconRes() != 0) {
            final ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(ContextCompat.getDrawable(context, data.getIconRes()));
            iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            final LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            iconLayoutParams.setMarginEnd(DimenKt.toPx(iconSpacing, context));
            container.addView(iconView, iconLayoutParams);
        }
        final TextView messageView = new TextView(context);
        messageView.setText(data.getMessage());
        messageView.setTextColor(context.getColor(R.color.text_10));
        messageView.setTextSize(16F);
        messageView.setIncludeFontPadding(false);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        // With an action, zero width and weight 1 give the message all the leftover width, which
        // keeps the action at the end edge and lets a long message wrap.
        container.addView(messageView, new LinearLayout.LayoutParams(
                withAction ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                withAction ? 1F : 0F
        ));
        if (withAction) {
            final TextView actionView = new TextView(context);
            actionView.setText(data.getActionText());
            actionView.setTextColor(context.getColor(R.color.text_9));
            actionView.setTextSize(16F);
            actionView.setIncludeFontPadding(false);
            actionView.setGravity(Gravity.CENTER);
            // getFont can return null; the default bold typeface is then used.
            final Typeface actionTypeface = ResourcesCompat.getFont(context, R.font.misans_semibold);
            actionView.setTypeface(actionTypeface == null ? Typeface.DEFAULT_BOLD : actionTypeface);
            actionView.setPadding(
                    DimenKt.toPx(iconSpacing, context),
                    DimenKt.toPx(iconSpacing, context),
                    0,
                    DimenKt.toPx(iconSpacing, context)
            );
            actionView.setOnClickListener(v -> onActionClick(data, v));
            container.addView(actionView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        return container;
    }

    /**
     * Passes the listener a weak reference to the activity tracked at tap time, then ends this
     * toast and shows the next one. hideCurrent runs even when no listener is set, and click
     * tracking is reported last.
     */
    public static final void onActionClick(@NonNull final ToastData action, View view) {
        Intrinsics.checkNotNullParameter(action, "$action");
        final Function1<? super Reference<Activity>, Unit> listener = action.getAction();
        if (listener != null) {
            listener.invoke(new WeakReference<>(activity));
        }
        INSTANCE.hideCurrent();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Keeps one pending expiry: any earlier message 1 is removed, then one is posted for the time
     * that remains. If the time has already run out, the toast is hidden at once, which also
     * starts the next one.
     */
    public final void scheduleDismiss(ToastData toastData) {
        handler.removeMessages(1);
        final long delayMillis = toastData.getExpireAt() - SystemClock.uptimeMillis();
        if (delayMillis <= 0) {
            hideCurrent();
            return;
        }
        handler.sendEmptyMessageDelayed(1, delayMillis);
    }

    /**
     * popup is cleared even when it was already null, so later calls see no window.
     */
    public final void dismissPopup() {
        final PopupWindow popupWindow = popup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popup = null;
    }

    /**
     * Returns 0 when the decor view has no insets yet, as before it is attached, or when the
     * navigation bar inset is missing.
     */
    public final int getBottomInset(final Activity activity) {
        final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) {
            return 0;
        }
        final Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        return bars != null ? bars.bottom : 0;
    }

    /**
     * Same as getBottomInset, but reads the status bars' top inset.
     */
    public final int getTopInset(final Activity activity) {
        final WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        if (insets == null) {
            return 0;
        }
        final Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        return bars != null ? bars.top : 0;
    }

    /**
     * Collects the options for one toast. show builds a new ToastData each time, so calling it
     * again enqueues another toast with the same options.
     */
    public final static class Builder {

        /**
         * Display time in ms, counted from when showNext puts the toast on screen rather than from
         * show().
         */
        public long duration;
        public int verticalOffset;
        public int horizontalMargin;
        public int iconRes;
        public int gravity;
        public Function1<? super Reference<Activity>, Unit> actionListener;
        public CharSequence actionText;
        public CharSequence message;
        public final Context context;

        /**
         * Defaults: an empty message, gravity 49 (no BOTTOM bit, so measured from the top inset),
         * 2000 ms, 16 dp side margins, and an offset of the title bar height plus 4 dp so the
         * toast clears a title bar of that height.
         */
        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.message = "";
            this.gravity = 49;
            this.duration = 2000L;
            this.horizontalMargin = DimensionUtilsKt.dpToPx(16);
            this.verticalOffset = (int) (context.getResources().getDimension(R.dimen.title_main_height) + DimensionUtilsKt.dpToPx(4));
        }

        @NonNull
        public final DonnerToast.Builder setAction(@StringRes final int resId,
                                                        @NonNull final Function1<? super Reference<Activity>, Unit> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.actionText = context.getText(resId);
            this.actionListener = listener;
            return this;
        }

        @NonNull
        public final DonnerToast.Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @NonNull
        public final DonnerToast.Builder setMessageRes(int messageRes) {
            final CharSequence text = context.getText(messageRes);
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            this.message = text;
            return this;
        }

        @NonNull
        public final DonnerToast.Builder setMessage(@NonNull CharSequence message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            return this;
        }

        /**
         * Sets the side margin of the toast, in px, on each side.
         */
        @NonNull
        public final DonnerToast.Builder setPadding(int horizontalMargin) {
            // Also sets the width of a popup that has an action: the screen width minus twice this
            // value.
            this.horizontalMargin = horizontalMargin;
            return this;
        }

        @NonNull
        public final DonnerToast.Builder setVerticalOffset(int offset) {
            // Negative offsets become 0, so the toast never moves into the system bar inset it is
            // measured from.
            this.verticalOffset = RangesKt.coerceAtLeast(offset, 0);
            return this;
        }

        /**
         * toString keeps only the plain text, so any styling spans on the message or action are
         * dropped. expireAt starts at 0 and is set by showNext.
         */
        public final void show() {
            final ToastData data = new ToastData(
                    iconRes,
                    message.toString(),
                    actionText != null ? actionText.toString() : null,
                    actionListener,
                    gravity,
                    duration,
                    horizontalMargin,
                    verticalOffset,
                    0
            );
            DonnerToast.enqueueFor(DonnerToast.INSTANCE, data);
        }

    }

    /**
     * Describes one toast; every field is final except expireAt, which showNext sets when the
     * toast is displayed. The instance itself is the identity used for current and for removal
     * from the queue.
     */
    public final static class ToastData {

        public final int iconRes;
        public final String actionText;
        public final Function1<? super Reference<Activity>, Unit> action;
        public final int gravity;
        public final long duration;
        public final int horizontalMargin;
        public final int verticalOffset;
        public final String message;
        /**
         * Uptime in ms (SystemClock.uptimeMillis) at which the toast should end; compared with the
         * current uptime on resume and in scheduleDismiss.
         */
        public long expireAt;

        public ToastData(int iconRes,
                         @NonNull String message,
                         @Nullable String actionText,
                         @Nullable Function1<? super Reference<Activity>, Unit> action,
                         int gravity,
                         long duration,
                         int horizontalMargin,
                         int verticalOffset,
                         long expireAt) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.iconRes = iconRes;
            this.message = message;
            this.actionText = actionText;
            this.action = action;
            this.gravity = gravity;
            this.duration = duration;
            this.horizontalMargin = horizontalMargin;
            this.verticalOffset = verticalOffset;
            this.expireAt = expireAt;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getMessage() {
            return message;
        }

        public String getActionText() {
            return actionText;
        }

        public Function1<? super Reference<Activity>, Unit> getAction() {
            return action;
        }

        public int getGravity() {
            return gravity;
        }

        public long getDuration() {
            return duration;
        }

        public int getHorizontalMargin() {
            return horizontalMargin;
        }

        public int getVerticalOffset() {
            return verticalOffset;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

    }

}

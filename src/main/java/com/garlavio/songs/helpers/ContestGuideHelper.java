/*
 * Shows a one-time pair of guide tips on the contest screen, each a styled TextView inserted next
 * to a bound layout and removed later. showGuideSequence checks and sets a preference flag, then
 * queues four messages on a main-looper GuideHandler: add the first tip at once, remove it at 2000
 * ms, add the second at 2200 ms, and remove it at 4200 ms. The handler calls back through the
 * static dispatch methods. The add methods store generated view ids that the remove methods need
 * to find the views again, and onDestroy clears pending messages.
 */
package com.garlavio.songs.helpers;

import app.config.AppPreferences;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garlavio.songs.pages.ContestActivity;

import app.binding.ContestBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContestGuideHelper implements DefaultLifecycleObserver {
    public final ContestActivity activity;
    public final ContestBinding binding;
    /**
     * Bound to the main looper, so every add and remove touches views on the UI thread.
     */
    public final ContestGuideHelper.GuideHandler handler;
    /**
     * Set by addSecondTip and null until then, which makes removeSecondTip a no-op.
     */
    public Integer secondTipId;
    /**
     * Set by addFirstTip; while null, removeFirstTip returns at once.
     */
    public Integer firstTipId;

    public ContestGuideHelper(ContestActivity activity, ContestBinding binding) {
        this.activity = activity;
        this.binding = binding;
        this.handler = new ContestGuideHelper.GuideHandler(activity, this);
    }

    /**
     * Static entry points that GuideHandler uses to reach the helper's view methods.
     */
    public static final void dispatchAddFirstTip(ContestGuideHelper helper) {
        helper.addFirstTip();
    }

    public static final void dispatchAddSecondTip(ContestGuideHelper helper) {
        helper.addSecondTip();
    }

    public static final void dispatchRemoveFirstTip(ContestGuideHelper helper) {
        helper.removeFirstTip();
    }

    public static final void dispatchRemoveSecondTip(ContestGuideHelper helper) {
        helper.removeSecondTip();
    }

    /**
     * Looks in the same container addFirstTip inserted into, the parent of the sections layout
     * root. It returns quietly if no tip was added, the parent is not a ViewGroup, or the view is
     * already gone.
     */
    public final void removeFirstTip() {
        Number tipId = this.firstTipId;
        if(tipId == null) {
            return;
        }
        int id = tipId.intValue();
        ViewParent parent = this.binding.sectionsLayout.getRoot().getParent();
        ViewGroup container = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
        if(container == null) {
            return;
        }
        View tip = container.findViewById(id);
        if(tip != null) {
            container.removeView(tip);
        }
    }

    /**
     * Works like removeFirstTip, but searches the parent of bottomLayout.
     */
    public final void removeSecondTip() {
        Number tipId = this.secondTipId;
        if(tipId == null) {
            return;
        }
        int id = tipId.intValue();
        ViewParent parent = this.binding.bottomLayout.getParent();
        ViewGroup container = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
        if(container == null) {
            return;
        }
        View tip = container.findViewById(id);
        if(tip != null) {
            container.removeView(tip);
        }
    }

    /**
     * The id is stored before the container check, so if there is no container, removeFirstTip
     * later finds nothing and does nothing.
     */
    public final void addFirstTip() {
        TextView tipView = new TextView(this.activity);
        ContextUtilsKt.refreshFontOf(tipView);
        Integer viewId = View.generateViewId();
        this.firstTipId = viewId;
        tipView.setId(((int)viewId));
        tipView.setBackgroundResource(0x7F080092);
        tipView.setText(0x7F130157);
        // Padding is 12 dp on the top and sides and 16 dp at the bottom.
        tipView.setPadding(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(16));
        tipView.setTextColor(-1);
        tipView.setTextSize(16.0f);
        tipView.setGravity(0x800003);
        // Width is 287 dp and height -2 (wrap content). Constraining both start and end to parent
        // id 0 centers the tip horizontally, and bottomToTop places it just above the sections
        // layout.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensionUtilsKt.dpToPx(287), -2);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.bottomToTop = this.binding.sectionsLayout.getRoot().getId();
        ViewParent parent = this.binding.sectionsLayout.getRoot().getParent();
        ViewGroup container = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
        if(container != null) {
            // These ConstraintLayout params only take effect if the container is a
            // ConstraintLayout.
            container.addView(tipView, layoutParams);
        }
    }

    public final void addSecondTip() {
        TextView tipView = new TextView(this.activity);
        ContextUtilsKt.refreshFontOf(tipView);
        Integer viewId = View.generateViewId();
        this.secondTipId = viewId;
        tipView.setId(((int)viewId));
        tipView.setBackgroundResource(0x7F080092);
        // Uses a different text resource from the first tip; the styling is identical.
        tipView.setText(0x7F130158);
        tipView.setPadding(DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(12), DimensionUtilsKt.dpToPx(16));
        tipView.setTextColor(-1);
        tipView.setTextSize(16.0f);
        tipView.setGravity(0x800003);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DimensionUtilsKt.dpToPx(287), -2);
        // Only the start edge is constrained, with a 20 dp margin, so this tip sits at the start
        // side above bottomLayout instead of being centered.
        layoutParams.startToStart = 0;
        layoutParams.setMarginStart(DimensionUtilsKt.dpToPx(20));
        layoutParams.bottomToTop = this.binding.bottomLayout.getId();
        ViewParent parent = this.binding.bottomLayout.getParent();
        ViewGroup container = parent instanceof ViewGroup ? ((ViewGroup)parent) : null;
        if(container != null) {
            container.addView(tipView, layoutParams);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    /**
     * The only lifecycle callback that does work: it drops every queued message so no tip is added
     * or removed after destruction. The other overrides just call the defaults.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    // Shows the two guide tips one after another, only once
    public final void showGuideSequence() {
        // The flag is written before any message is sent, so it is already set even if the
        // sequence is cut short.
        if(AppPreferences.instance.sharedPrefs().getBoolean("contest_guided", false)) {
            return;
        }
        AppPreferences.instance.sharedPrefs().putBoolean("contest_guided", true);
        Message showFirst = new Message();
        showFirst.what = 1;
        this.handler.sendMessage(showFirst);
        Message hideFirst = new Message();
        hideFirst.what = 2;
        // Timeline: the first tip shows from 0 to 2000 ms, there is a 200 ms gap, then the second
        // tip shows from 2200 to 4200 ms.
        this.handler.sendMessageDelayed(hideFirst, 2000L);
        Message showSecond = new Message();
        showSecond.what = 3;
        this.handler.sendMessageDelayed(showSecond, 2200L);
        Message hideSecond = new Message();
        hideSecond.what = 4;
        // 2 × 2000 + 200 = 4200 ms, which is 2000 ms after the second tip appears.
        this.handler.sendMessageDelayed(hideSecond, 2L * 2000L + 200L);
    }

    public static final class GuideHandler extends Handler {
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public final ContestActivity activity;
        public static final Companion Companion = new Companion(null);
        public final ContestGuideHelper helper;

        public GuideHandler(ContestActivity activity, ContestGuideHelper helper) {
            super(Looper.getMainLooper());
            this.activity = activity;
            this.helper = helper;
        }

        @Override  // android.os.Handler
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                switch(msg.what) {
                    case 1: {
                        dispatchAddFirstTip(this.helper);
                        return;
                    }
                    case 2: {
                        dispatchRemoveFirstTip(this.helper);
                        return;
                    }
                    case 3: {
                        dispatchAddSecondTip(this.helper);
                        return;
                    }
                    case 4: {
                        dispatchRemoveSecondTip(this.helper);
                        return;
                    }
                    default: {
                        return;
                    }
                }
            }
        }
    }

}

/*
 * Base fragment for app pages. It tracks paused state and a one-time first-resume hook, and
 * forwards lifecycle and visibility events to the analytics tracking helper. It also requests
 * window insets for its view and offers a lazily created main-thread handler. Subclasses override
 * handleMsg to receive messages posted to that handler, and onFirstResume for work that must run
 * once. Pending handler work is cleared in onDestroy, and the fragment's loading dialog is
 * dismissed in onDestroyView.
 */
package com.garlavio.base.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.BleCallbackHelper;

import loading.LoadingDialogs;

import java.lang.ref.WeakReference;

import logging.Logger;

public abstract class BasePageFragment extends Fragment {
    public static final int $stable = 8;
    /**
     * Starts true, so the fragment counts as paused until its first onResume.
     */
    private boolean isPause = true;
    private BleCallbackHelper fragmentListener;
    /**
     * This class never resets it, so onFirstResume runs at most once per instance unless a caller
     * clears it through the setter.
     */
    private boolean firstResumeDone;
    private WeakFragmentHandler weakHandler;
    
    public final boolean isPause() {
        return isPause;
    }
    
    public final void setPause(boolean isPause) {
        this.isPause = isPause;
    }
    
    public final boolean getFirstResumeDone() {
        return firstResumeDone;
    }
    
    public final void setFirstResumeDone(boolean firstResumeDone) {
        this.firstResumeDone = firstResumeDone;
    }
    
    public final WeakFragmentHandler getWeakHandler() {
        return weakHandler;
    }
    
    public final void setWeakHandler(WeakFragmentHandler weakHandler) {
        this.weakHandler = weakHandler;
    }
    
    public void handleMsg(Message msg) {
    }
    
    public final void setOnFragmentListener(BleCallbackHelper listener) {
    }
    
    public void onFirstResume() {
    }
    
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        // Set before calling super, so the flag is already updated while the super call runs.
        isPause = true;
        super.onPause();
        Logger.INSTANCE.debug("onPause");
        FragmentTrackHelper.trackFragmentPause(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        isPause = false;
        super.onResume();
        Logger.INSTANCE.debug("onResume");
        // The hook runs after super.onResume, so the fragment is already resumed when
        // onFirstResume executes.
        if (!firstResumeDone) {
            firstResumeDone = true;
            onFirstResume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.INSTANCE.debug(getClass().getName() + " onViewCreated");
        // Insets can only be requested once the view is attached
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            // The listener removes itself on attach, so insets are requested only once.
            view.addOnAttachStateChangeListener(new InsetsAttachListener(view));
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler weakHandler = this.weakHandler;
        if (weakHandler != null) {
            // A null token removes every pending message and posted runnable, including delayed
            // connection notifications, so none of them reach a destroyed fragment.
            weakHandler.removeCallbacksAndMessages(null);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialogs.dismiss(this);
    }
    
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    
    // Returns the handler, creating it on first use
    public final WeakFragmentHandler weakHandler() {
        WeakFragmentHandler weakHandler = this.weakHandler;
        if (weakHandler == null) {
            weakHandler = new WeakFragmentHandler(this);
            this.weakHandler = weakHandler;
        }
        return weakHandler;
    }
    
    public BasePageFragment() {
        super();
    }
    
    // Main-thread handler that forwards messages only while the fragment is still added
    public static final class WeakFragmentHandler extends Handler {
        /**
         * Held weakly, so a queued or delayed message does not keep a finished fragment in memory.
         */
        public WeakReference<BasePageFragment> fragmentRef;
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WeakReference<BasePageFragment> fragmentRef = this.fragmentRef;
            if (fragmentRef != null) {
                BasePageFragment fragment = fragmentRef.get();
                // Messages that arrive after the fragment has been collected, removed or detached
                // are dropped silently.
                if (fragment != null && fragment.isAdded() && !fragment.isDetached()) {
                    fragment.handleMsg(msg);
                }
            }
        }
        
        public WeakFragmentHandler(BasePageFragment fragment) {
            // Bound to the main looper, so handleMsg always runs on the UI thread whichever thread
            // posted the message.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}

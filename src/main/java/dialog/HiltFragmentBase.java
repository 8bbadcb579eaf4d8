package dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.m_2;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ew.ContextUtils;

import hw.ViewModelFactories;

import iw.ComponentManager;

import kw.Conditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that builds a Hilt component and injects into itself once. Its generated component
 * is cast to CoverPickListener, and this fragment is cast to CoverPickerFragment.
 */
public abstract class HiltFragmentBase extends m_2 implements GeneratedComponentManagerHolder {

    public ContextWrapper contextWrapper;

    public boolean disableGetContextFix;

    public volatile ComponentManager componentManagerCache;

    public final Object lock = new Object();

    /**
     * Guards inject() so repeated onAttach calls inject only once.
     */
    public boolean injected = false;

    public void inject() {
        if (!injected) {
            injected = true;
            ((CoverPickListener) generatedComponent()).onCoverPicked((CoverPickerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.create(super.getContext(), this);
            disableGetContextFix = ContextUtils.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment returns null instead of a wrapper, unless the base context was
        // already a Hilt wrapper at creation.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper is kept across attaches, so reattaching to a different activity would hand
        // out a stale context; this check fails fast instead.
        Conditions.checkState(contextWrapper == null
                        || ComponentManager.getActivityFromContext(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with the Hilt context so inflated views can reach this fragment's
        // component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                ComponentManager.createInflater(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager( this);
    }

    /**
     * Double-checked lazy creation. The volatile field makes the instance built under lock visible
     * to other threads.
     */
    public final ComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (lock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}

/*
 * Wraps the host context in a Hilt fragment component context on attach and injects the fragment
 * once. The component is taken as a FragmentInjector and the fragment as a DeviceSetupFragment, so
 * a subclass of any other type fails those casts with ClassCastException. The wrapper is built
 * once and reused by getContext. onGetLayoutInflater clones the inflater around a fresh wrapper on
 * each call.
 */
package com.garlavio.drum.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.course.DeviceSetupFragment;
import app.course.FragmentInjector;
import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragmentAlt extends InjectableFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean contextFixEnabled;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity from the one the cached wrapper was built around
        // fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initContextWrapper() {
        if (componentContext == null) {
            // super.getContext() avoids recursing through the getContext override.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DeviceSetupFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag is false.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        } else {
            initContextWrapper();
            return componentContext;
        }
    }
}

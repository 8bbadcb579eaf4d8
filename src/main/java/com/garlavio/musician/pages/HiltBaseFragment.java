/*
 * Hooks the fragment into Hilt's fragment component. On attach it builds a component context
 * wrapper once and then runs member injection once. getContext returns that wrapper instead of the
 * host context, and layout inflaters are cloned into a wrapper so inflated views also see the
 * component. The wrapper stays tied to the first activity, so attaching to a different activity
 * fails the state check.
 */
package com.garlavio.musician.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.fragments.hilt.MusicianFragment;
import app.fragments.hilt.ViewInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends InjectableFragment {
    public ContextWrapper hiltContext;
    public boolean contextReady;
    public boolean injected = false;

    private void initContextWrapper() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the flag value when the wrapper is created, and getContext uses it to decide
            // whether to answer null while detached.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, null is returned unless the recorded flag is true, in which case the
        // earlier wrapper is still returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.hiltContext;
    }

    @Override
    public void inject() {
        // The flag keeps the two onAttach overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((ViewInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectViewTarget((MusicianFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean attachedToSameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // A wrapper from an earlier attach must belong to this same activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}

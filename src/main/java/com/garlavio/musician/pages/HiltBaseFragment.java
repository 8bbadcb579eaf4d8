package com.garlavio.musician.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import ew.a_2;

import app.fragments.hilt.MusicianFragment;
import app.fragments.hilt.ViewInjector;

import iw.f_2;

import kw.c_2;
import kw.d_2;
import kw.e_2;

/**
 * Wraps the context for injection and makes sure injection runs only once per instance.
 */
public abstract class HiltBaseFragment extends InjectableFragment {
    public ContextWrapper hiltContext;
    public boolean contextReady;
    public boolean injected = false;

    private void initContextWrapper() {
        // The wrapper is built on the first call only; later calls keep the original wrapper even
        // if the base context changes.
        if (this.hiltContext == null) {
            this.hiltContext = f_2.b(super.getContext(), this);
            this.contextReady = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attachment, null is returned instead of building a wrapper with no base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.hiltContext;
    }

    @Override
    public void inject() {
        // The flag guards against a second injection when both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            ((ViewInjector) ((c_2) e_2.a(this)).generatedComponent()).injectViewTarget((MusicianFragment) e_2.a(this));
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
        // The inflater is cloned around the wrapped context, so inflated views can reach the
        // injection component.
        return superInflater.cloneInContext(f_2.c(superInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        boolean attachedToSameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        // A wrapper made for another activity means the fragment was reattached elsewhere, which
        // the check below rejects.
        if (contextWrapper != null && f_2.d(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        d_2.c(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}

package com.garlavio.medo.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import iw.f_2;

import kw.c_2;
import kw.d_2;
import kw.e_2;

/**
 * Base fragment that wraps its context and injects its dependencies once, when first attached.
 */
public abstract class HiltBaseDialogFragment extends BasePageFragment implements c_2 {
    public ContextWrapper contextWrapper;
    public boolean disableContextFix;
    public volatile f_2 cachedComponentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Runs once: the first non-null wrapper and the flag read with it are kept for the fragment's
     * lifetime.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableContextFix = ew.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking; the volatile read avoids locking after creation, and the recheck
     * under the lock prevents creating two managers.
     */
    public final f_2 componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach this returns null unless the flag captured at first attach keeps the old
        // wrapper available.
        if (super.getContext() == null && !this.disableContextFix) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by injected so a second attach does not overwrite already injected fields.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PageStateVisitor) generatedComponent()).injectMedoLibraryFragment((MedoLibraryFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment see the wrapped context rather than the bare activity.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Attaching again to a different activity trips this check, because the cached wrapper
        // still points at the first one.
        d_2.c(contextWrapper2 == null || f_2.d(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}

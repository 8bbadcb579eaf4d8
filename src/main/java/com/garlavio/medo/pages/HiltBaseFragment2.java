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
 * Base fragment that wraps its context and injects dependencies once, on first attach.
 */
public abstract class HiltBaseFragment2 extends BasePageFragment implements c_2 {
    public ContextWrapper contextWrapper;
    public boolean disableContextFix;
    public volatile f_2 cachedComponentManager = null;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the flag are computed together once; later calls keep the first context.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.disableContextFix = ew.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check stops two threads from both creating a manager.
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
        // Once detached, returns null unless the flag read at first attach allows keeping the old
        // wrapper.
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
     * The injected flag makes a repeated onAttach harmless; dependencies are set only once per
     * instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentVisitor) generatedComponent()).visit((LibraryTabFragment) e_2.a(this));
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
        // Inflated views get the wrapped context, so views can reach the same component.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A retained fragment reattached to a new activity would keep the old wrapper, so a
        // different activity fails this check.
        d_2.c(contextWrapper2 == null || f_2.d(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}

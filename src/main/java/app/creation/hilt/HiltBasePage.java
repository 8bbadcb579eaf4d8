package app.creation.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.g1.creation.pages.CreationListFragment;

import iw.f_2;

import kw.c_2;
import kw.d_2;
import kw.e_2;

/**
 * Hilt fragment base whose inject call casts this to CreationListFragment, so a subclass of any
 * other type fails at attach.
 */
public abstract class HiltBasePage extends BasePageFragment implements c_2 {
    public ContextWrapper contextWrapper;
    public volatile f_2 component;
    public boolean contextReady;
    public final Object lock = new Object();
    public boolean injected = false;

    private void initContext() {
        // The wrapper is built once and kept for the fragment's lifetime.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.contextReady = ew.a_2.a(super.getContext());
        }
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final f_2 componentManager() {
        // Double-checked locking: the volatile field plus the lock ensure a single component
        // manager is created even under concurrent calls.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    @Override
    public Context getContext() {
        // Returns null before attach, unless the context-ready flag allows handing out the wrapper
        // early.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection happen only once, although both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            ((CreationFragmentInjector) generatedComponent()).injectCreationListFragment((CreationListFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views created from it receive the Hilt-wrapped context.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment re-attached to a different activity fails here rather than keeping a stale
        // wrapper.
        d_2.c(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}

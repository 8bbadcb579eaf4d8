package app.injection2;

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
 * Base that gives a page fragment its own component-backed context and injects it once on attach.
 */
public abstract class HiltBaseFragmentE extends BasePageFragment implements c_2 {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    public volatile f_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Built once and then kept; later calls never replace it, so the wrapper stays tied to the
     * first context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            hasParentContext = ew.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        // Double-checked creation: the volatile field lets the unlocked read skip the lock once
        // set, and the second check stops two threads building two managers.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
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
        // With no host context and no recorded parent, there is nothing to wrap, so null is
        // returned as the base fragment would.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Injects this fragment's members once through the generated component.
    public void inject() {
        // The flag is set before the call, so a nested or repeated attach cannot inject twice; it
        // is never reset, so a reattached instance keeps its first injection.
        if (!injected) {
            injected = true;
            // The cast assumes the generated component implements FragmentInjector; otherwise a
            // ClassCastException is thrown here.
            FragmentInjector hiltEntryPoint = (FragmentInjector) generatedComponent();
            FeaturedFragment injectedFragment = (FeaturedFragment) e_2.a(this);
            hiltEntryPoint.injectFragment(injectedFragment);
        }
    }

    // Lifecycle methods to hook into.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject(), because the component reads its context through
        // it.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context rather than the host's plain one.
        return baseLayoutInflater.cloneInContext(f_2.c(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity; a retained fragment reattached
        // elsewhere would keep a wrapper over the old one.
        d_2.c(contextWrapper == null
                        || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }
}

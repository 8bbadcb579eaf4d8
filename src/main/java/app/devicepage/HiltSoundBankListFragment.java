/*
 * Gives a sound bank list fragment Hilt dependency injection. On attach it wraps the context in a
 * component-aware wrapper, then asks the generated component, seen as FragmentInjector2, to inject
 * into this object cast to SoundBankListFragment. The component manager is created lazily and
 * once, the context wrapper once per instance, and layout inflaters are cloned onto a wrapper so
 * that views they inflate can reach the same component.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSoundBankListFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper baseContext;
    public boolean contextAvailable;
    /**
     * volatile so that the double-checked creation in componentManager hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, this reports no context unless contextAvailable was set; once it is true,
        // the wrapper keeps being returned even after the base context is gone.
        if(super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.initContext();
        return this.baseContext;
    }

    @Override  // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        // Built only once, so later attaches reuse the first wrapper, which is why
        // onAttach(Activity) checks that the activity matches.
        if(this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        // The flag makes injection run once, even though both onAttach overloads call this.
        if(!this.injected) {
            this.injected = true;
            ((FragmentInjector2)this.generatedComponent()).injectInto(((SoundBankListFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context0) {
        super.onAttach(context0);
        this.initContext();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Activity activity0) {
        super.onAttach(activity0);
        ContextWrapper contextWrapper0 = this.baseContext;
        // Fails when an earlier attach wrapped a different activity, meaning the same instance was
        // attached again elsewhere.
        Preconditions.checkState(contextWrapper0 == null || FragmentComponentManager.findActivity(contextWrapper0) == activity0, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle0) {
        LayoutInflater layoutInflater0 = super.onGetLayoutInflater(bundle0);
        return layoutInflater0.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater0, this));
    }

    public final FragmentComponentManager componentManager() {
        if(this.cachedComponentManager == null) {
            synchronized(this.componentLock) {
                if(this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}

/*
 * Gives a page fragment Hilt dependency injection by pairing a lazily built
 * FragmentComponentManager with a context wrapper that belongs to this fragment. On either
 * onAttach overload, the wrapper is built once and inject() runs once. inject() passes the
 * fragment, cast to G1BasicChordMappingFragment, to the component's onBasicChordMapping.
 * getContext, the layout inflater and the default view-model factory all go through the
 * component-aware wrapper or factory. The instance must be a G1BasicChordMappingFragment, or the
 * cast in inject() throws ClassCastException.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.g1.preset.pages.G1BasicChordMappingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseChordMappingFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Stays null until the fragment first has a host context, then holds the component-aware
     * wrapper for the rest of its life.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so that the double-checked locking in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentManagerLock = new Object();
    /**
     * Read from a Hilt flag when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject(), so a second attach does not inject a second time.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        // Only the first call builds the wrapper. Later attaches keep the existing one, which
        // onAttach(Activity) checks against the new activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // After detach, super.getContext() is null. Unless the fix is disabled, this returns null
        // as a plain fragment would, rather than the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual default factory so view models created here can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking on every call, and the inner check stops two threads from
        // both creating a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Overridable hook that componentManager() calls at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to the same activity. A different
        // activity means this instance was reused across hosts, and checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // This overload skips the same-activity check made by the Activity overload.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper lets views inflated for this fragment reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        // The flag is set before the component call, so an attach that happens during injection
        // does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((BasicChordMappingCallback) generatedComponent()).onBasicChordMapping((G1BasicChordMappingFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

/*
 * Gives a page fragment Hilt injection. On attach it wraps the host context, builds one
 * FragmentComponentManager on demand, and passes this instance, as a PickChordStyleFragment, to
 * the generated component's ComponentInjector method. getContext, the layout inflater and the
 * default view-model factory hand out Hilt-aware versions. Both onAttach overloads run initContext
 * and then inject, and the contextWrapper and injected fields keep each step to one run per
 * instance.
 */
package app.callback2;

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

public abstract class HiltBaseFragmentD extends BasePageFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so a manager published inside the lock is fully visible to threads that skip the
     * lock in componentManager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean usesHiltContext;
    public boolean injected = false;

    /**
     * Runs once: later calls see a non-null wrapper and keep the first context and flag.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // usesHiltContext stays false until initContext first runs, so before attach this returns
        // null. After detach it returns the wrapper built at attach only if the flag was set then.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the component call, so the second onAttach path skips injection;
        // the instance must be a PickChordStyleFragment or the cast throws.
        if (!injected) {
            injected = true;
            ((ComponentInjector) this.generatedComponent()).injectComponent((PickChordStyleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // The framework's onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity, so the work usually happens there and these two calls are then no-ops.
        super.onAttach(context);
        initContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is read before initContext: one left from an earlier attach must belong to
        // the same activity, otherwise checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        this.inject();
    }
}

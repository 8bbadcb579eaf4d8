/*
 * Connects Hilt member injection to the fragment's attach lifecycle. On attach it builds, once, a
 * context wrapper tied to this fragment, then injects once through the generated component. That
 * component manager is itself created lazily under a lock. getContext, the layout inflater and the
 * default view-model factory all go through Hilt's wrappers, so views and view models see the
 * fragment's component. Reattaching to a different activity fails a state check, so instances must
 * not be retained across activities.
 */
package app.inject;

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
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and reused after that; getContext also returns it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the base context at the same moment the wrapper is built. It decides whether
     * getContext may still return the wrapper once the base context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the double-checked locking in componentManager() hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), and this flag keeps the component from injecting more
     * than once per instance.
     */
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked read skips synchronisation once the manager exists, and
     * the locked re-check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable factory hook, reached at most once through componentManager().
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports null like a plain Fragment. With it
        // disabled, a wrapper built earlier keeps being returned even after the base context goes
        // away.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's, so this fragment's view models can be built with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call, so if injection throws it is not retried on a later
            // attach.
            injected = true;
            ((InjectedFragmentInjector) generatedComponent()).inject((InjectedFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // On androidx, super.onAttach(Context) also calls onAttach(Activity) when the host is an
        // activity, so injection may already be done here; the injected flag turns this second
        // call into a no-op.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt context wrapper makes views inflated by this fragment
        // get a context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. A retained
        // fragment reattached to another activity fails here with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}

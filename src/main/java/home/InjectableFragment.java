/*
 * Base fragment that wires a Hilt component into the page lifecycle. On attach, either onAttach
 * overload builds a component-aware context wrapper once and then runs injection once. After that,
 * getContext and onGetLayoutInflater hand out that wrapper, so callers and inflated views see the
 * component's context. The component manager is created on first use under a lock and then cached,
 * and the default ViewModel factory goes through the Hilt fragment factory.
 */
package home;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * 可注入的Fragment
 */
public abstract class InjectableFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Set before the callback runs, so when both onAttach overloads fire, injection still happens
     * only once.
     */
    public boolean injected = false;

    /**
     * Builds the wrapper only the first time. contextReady is taken from the get-context flag and
     * decides whether getContext may build a wrapper while the base context is null.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        // With no base context and the flag not set, returns null as an unattached fragment would,
        // instead of wrapping nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            MainFragmentCallback mainFragmentCallback = ((MainFragmentCallback) generatedComponent());
            // Casts the generated component to the callback type and hands this fragment to it.
            mainFragmentCallback.onMainFragmentReady(UnsafeCasts.unsafeCast(
                    this));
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a component wrapper, so views inflated for this fragment
        // resolve the same component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the fragment is attached to a different activity than its cached wrapper points
        // at, since that wrapper would be stale.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}

/*
 * Adds Hilt injection to a HomeFragment subclass: on attach it builds a component-aware context
 * wrapper, then injects the fragment once through the generated component. The
 * FragmentComponentManager is created lazily and shared by generatedComponent and inject, while
 * getContext and onGetLayoutInflater hand out contexts wrapped by it. Both onAttach overloads run
 * ensureContextWrapper before inject, so the wrapper exists before injected code asks for a
 * context.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.guitar.control.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends HomeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object lock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Holds whether the get-context fix is disabled; when true, getContext keeps returning the
     * cached wrapper even after the fragment's own context becomes null.
     */
    public boolean hasContextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads from each
        // creating a manager.
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureContextWrapper() {
        // Built only once; later calls keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context.
        if (super.getContext() == null && !hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated onAttach calls inject only the first time.
        if (!injected) {
            injected = true;
            StyleAdapter styleAdapter = (StyleAdapter) generatedComponent();
            CommandDispatcher commandDispatcher = (CommandDispatcher) UnsafeCasts.unsafeCast(this);
            styleAdapter.injectFragment(commandDispatcher);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original;
        original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views it inflates get a context tied to this fragment's
        // component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity while an old wrapper exists, since that
        // wrapper still points at the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                          "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}

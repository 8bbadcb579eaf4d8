/*
 * Connects DrumCoursesFragment2 to Hilt. For each instance it builds one component manager on
 * first use and wraps the context and layout inflater so that lookups reach that component. It
 * performs member injection once, on attach. Both onAttach overloads create the context wrapper
 * first and then inject, and the default ViewModel factory goes through Hilt's fragment factories.
 */
package app.course;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseFragmentC extends BasePageFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so threads that skip the lock still see a fully built manager once it has been
     * assigned under componentLock.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean contextAvailable;

    /**
     * Ensures a single injection, since the two onAttach overloads both call inject.
     */
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag is unset; in every other
        // case it returns the wrapper, not the raw base context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // With Hilt's flag set, getContext keeps handing out the wrapper even after detaching
            // nulls the base context.
            contextAvailable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ItemInjector injector = (ItemInjector) generatedComponent();
            // The cast holds only because DrumCoursesFragment2 is the subclass this base injects.
            DrumCoursesFragment2 frag = UnsafeCasts.unsafeCast(this);
            injector.inject(frag);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Any existing wrapper must belong to this activity; attaching to another one throws
        // IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseLayoutInflater, this);
        // Views inflated through this clone see a context wrapped around the fragment, and so they
        // reach its component.
        return baseLayoutInflater.cloneInContext(wrapper);
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Double-checked locking so the manager is created only once
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, which is then used to build this
        // fragment's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

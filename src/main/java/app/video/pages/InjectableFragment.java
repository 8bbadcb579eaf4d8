/*
 * Gives a page fragment its dependency-injection setup: a lazily built FragmentComponentManager, a
 * context wrapper, and a one-time injection. When the fragment attaches, either onAttach overload
 * builds the context wrapper from the host context and then calls inject, which takes the
 * generated component and injects into the fragment as a VideoChordsFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts so code resolved through them can reach the
 * fragment's component, and the default view-model factory is wrapped the same way. The injected
 * flag and the contextWrapper null check make repeated attaches do the setup only once.
 */
package app.video.pages;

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

public abstract class InjectableFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager built under the lock in componentManager is fully visible to threads
     * that read it without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each building one.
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

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;

    public boolean hasContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment attached to a different activity than the one its existing wrapper was built
        // for fails here with the given message, because ensureInitialized keeps the first wrapper
        // and would not rebuild it.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInitialized();
        inject();
    }

    private void ensureInitialized() {
        // Only the first call builds the wrapper and sets hasContext; later calls keep both.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureInitialized();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless hasContext is set; hasContext is only set alongside
        // contextWrapper, so when it is true the wrapper already exists and is returned instead of
        // the raw context.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureInitialized();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag limits injection to one run, since both onAttach overloads call inject and the
        // platform can call both.
        if (!injected) {
            injected = true;
            VideoChordsFragmentInjector injector = (VideoChordsFragmentInjector) generatedComponent();
            VideoChordsFragment unsafeFragment = (VideoChordsFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(unsafeFragment);
        }
    }
}

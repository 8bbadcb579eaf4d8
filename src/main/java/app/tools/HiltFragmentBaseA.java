/*
 * Gives page fragments Hilt support: on attach, the host context is wrapped by
 * FragmentComponentManager, and the fragment then injects itself once through a component from a
 * lazily built manager. getContext and onGetLayoutInflater both hand out Hilt-wrapped contexts.
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's fragment factory.
 * Both onAttach overloads call initContextWrapper before inject, so the wrapper already exists
 * when injection runs. Injection casts the component to ClassroomListener and passes this fragment
 * as ClassroomFragment.
 */
package app.tools;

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

public abstract class HiltFragmentBaseA
        extends BasePageFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager once another
     * thread has published it.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean hasValidContext;
    public boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper, from the same base context; getContext
            // reads it after detach.
            hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, and this returns null unless the recorded flag
        // says the getContext fix is disabled; in that case the cached wrapper is still returned.
        if (super.getContext() == null && !hasValidContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity; reattaching to a
        // different activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the re-check under the lock keeps two racing threads from each
     * creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    public void inject() {
        // The flag makes injection happen at most once, even if onAttach runs again; it is set
        // before the call, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((ClassroomListener) generatedComponent()).onClassroomSelected((ClassroomFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper of this fragment, so views inflated here get the
        // fragment-level Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

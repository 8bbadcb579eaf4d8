/*
 * Abstract page fragment that hooks Hilt injection into the fragment lifecycle. It creates one
 * FragmentComponentManager lazily under a lock and wraps the host context in a Hilt context
 * wrapper. On attach it injects itself once: the generated component is cast to
 * MainFragmentCallback and handed this fragment as a MainFragment. getContext, the layout inflater
 * and the default ViewModel factory all go through Hilt wrappers, so lookups resolve from this
 * fragment's component. ensureContext needs super.getContext() to be non-null, so the wrapper can
 * only be built once the fragment is attached.
 */
package app.main;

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

public abstract class BaseFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published inside the lock is seen by callers on the unlocked fast path
     * of componentManager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock;
    /**
     * Set before the component call; both onAttach overloads call inject, and this flag makes
     * every call after the first a no-op.
     */
    public boolean injected;
    public ContextWrapper baseContext;
    /**
     * Holds the FragmentGetContextFix result for the first host context; getContext reads it once
     * the host context is gone.
     */
    public boolean isContextReady;

    public BaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call builds the wrapper, so it stays bound to the first host context;
     * onAttach(Activity) checks that later attaches use the same activity.
     */
    private void ensureContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the cache is empty, and the second null
     * check stops two threads from both creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    /**
     * Overridable factory; componentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // Returns null only when there is no host context and the flag is false. When the flag is
        // true, the old wrapper keeps being returned after detach.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    /**
     * Wraps the default factory so ViewModels created for this fragment can receive Hilt
     * injection.
     */
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentCallback) generatedComponent()).onMainFragmentReady((MainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper so views inflated for this fragment can be
        // injected from its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        boolean sameActivity = true;
        // A wrapper already exists and points to another activity: the fragment was re-attached to
        // a new host, and checkState throws with the message below.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}

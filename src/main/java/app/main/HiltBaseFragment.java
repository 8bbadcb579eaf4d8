/*
 * Hilt base for MetronomeTabFragment, using the same pattern as BaseFragment. It lazily builds a
 * single FragmentComponentManager, wraps the host context, and routes getContext, inflation and
 * the ViewModel factory through Hilt. Injection differs: the generated component is cast to
 * MetronomeComponent and its inject method gets this fragment, cast unchecked to
 * MetronomeTabFragment, so only that subclass can extend this class without a failed cast.
 * Injection runs once, on the first onAttach.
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

public abstract class HiltBaseFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Read without the lock once set; volatile makes that read see a fully published manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public final Object componentLock;
    /**
     * Guards inject; both onAttach overloads call it, so later calls return early.
     */
    public boolean injected;
    public ContextWrapper baseContext;
    public boolean isContextReady;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper from the first attached context and never rebuilds it.
     */
    private void ensureContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // Rechecked inside the lock so two threads racing past the first check still
                // create only one manager.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Context getContext() {
        // Null only before attach, or after detach when the recorded flag is false; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !this.isContextReady) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast at injection time is unchecked, so an instance of another subclass fails here with
     * a ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MetronomeComponent) generatedComponent()).inject((MetronomeTabFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        boolean sameActivity = true;
        // A re-attach to a different activity than the one the wrapper was built on fails the
        // state check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the wrapper is only created on a valid attach.
        ensureContext();
        inject();
    }
}

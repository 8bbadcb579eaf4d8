/*
 * Turns the page fragment into a Hilt injection target: its context and layout inflater are
 * wrapped with FragmentComponentManager, and its members are injected once on attach. The
 * component manager is built lazily, and inject() casts its component to HomeTabsInjector and
 * passes this fragment as a HomeTabsFragment. Each onAttach overload must call super first so that
 * super.getContext() is set, then call setupComponentContext, then inject.
 */
package app.base.hilt;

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

public abstract class BaseHiltFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context and then reused; getContext returns it instead of the raw
     * context.
     */
    public ContextWrapper componentContext;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    public boolean injected;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked check in componentManager never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance = null;
    /**
     * Set before injecting, so when the framework calls both onAttach overloads in one attach,
     * injection still runs only once.
     */
    public boolean injectionDone = false;

    private void setupComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the recheck under componentLock stops two threads from each creating
     * a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManagerInstance == null) {
                    FragmentComponentManager componentManager = createComponentManager();
                    this.componentManagerInstance = componentManager;
                }
            }
        }
        return this.componentManagerInstance;
    }

    public FragmentComponentManager createComponentManager() {
        final BaseHiltFragment baseHiltFragment = this;
        return new FragmentComponentManager(baseHiltFragment);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the fragment is unattached and the fix is enabled, it reports no context, as a
        // plain fragment would.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        setupComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((HomeTabsInjector) generatedComponent()).inject((HomeTabsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        setupComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity would leave componentContext on the old one, so
        // it fails here.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        setupComponentContext();
        inject();
    }
}

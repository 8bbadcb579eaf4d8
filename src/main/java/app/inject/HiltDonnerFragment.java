/*
 * Base fragment that runs dependency injection once, when the fragment attaches. The host context
 * is wrapped by FragmentComponentManager, and that wrapper backs getContext and the layout
 * inflater. View-model creation goes through Hilt's default fragment factory. One component
 * manager is created lazily under double-checked locking, and generatedComponent exposes its
 * component to inject. The context wrapper is set up before inject runs, and repeat attaches
 * either reuse the same state or fail if the activity changed.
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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDonnerFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initComponentContext and then reused. onAttach(Activity) compares the
     * activity behind it with each later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read when the wrapper is created. When true, getContext keeps returning the wrapper even
     * after the base context has become null.
     */
    public boolean disableGetContext;

    private void initComponentContext() {
        // The null guard makes this idempotent, so both onAttach overloads and getContext can call
        // it freely.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory as the delegate to Hilt's fragment
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // disableGetContext starts false, so before attach, or after the base context is gone,
        // this reports null the way a plain fragment would.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before inject runs. If the other onAttach overload also fires, the
        // injected flag turns its inject call into a no-op.
        initComponentContext();
        inject();
    }

    /**
     * Returns a {@link LayoutInflater} to be used by this Fragment.
     * <p>
     * Delegates to super and clones the result in the {@link FragmentComponentManager} context.
     *
     * @param savedInstanceState optional state to use for creating the new layout inflater
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater gives views inflated by this fragment the component-manager wrapper
        // as their context, not the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach. Otherwise the activity found behind the
        // existing wrapper must be this same activity, or checkState throws.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initComponentContext();
        inject();
    }

    /**
     * Volatile so that the unlocked read in componentManager sees a fully constructed instance.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Returns the component manager instance. The component manager is the one that keeps the
     * generated component in the generated base class of this element.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: a fast path without the lock, then a recheck inside it, so
        // concurrent first calls create only one manager.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the {@link FragmentComponentManager} instance.
     */
    public FragmentComponentManager createComponentManager() {
        // Overridable factory method. componentManager calls it at most once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Dedicated monitor guarding the one-time creation in componentManager.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The manager holds the component, so repeated calls return what that manager keeps.
        return componentManager().generatedComponent();
    }

    /**
     * Set to true before the injection call, so any later or re-entrant inject returns
     * immediately.
     */
    public boolean injected = false;

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;

        // Both casts are checked at runtime. The component must implement BindPhoneCallback and
        // the concrete instance must be a BindPhoneFragment, or a ClassCastException is thrown.
        BindPhoneCallback injector = (BindPhoneCallback) generatedComponent();
        injector.onPhoneBound((BindPhoneFragment) UnsafeCasts.unsafeCast(this));
    }
}

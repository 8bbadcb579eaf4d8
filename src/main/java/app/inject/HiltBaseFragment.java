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

/**
 * Hilt base for a page fragment: wraps the host context so injection and view models resolve
 * through the fragment's component, and injects once on first attach.
 */
public abstract class HiltBaseFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContext;

    /**
     * Runs once; later calls keep the first wrapper and flag, so a reattach never swaps the
     * component context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so Hilt view models can be created, falling back to the
        // default factory otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before attach, super returns null and so does this, unless the context fix flag is
        // disabled, in which case the wrapper is built or returned anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject so that generatedComponent can reach the activity
        // component.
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
        // Views inflated by this inflater see the component context, so view-level injection finds
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Fails when the fragment is attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A retained fragment keeps its old wrapper; attaching to another activity would inject
        // from the wrong component, so this throws instead.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initComponentContext();
        inject();
    }

    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * Returns the component manager instance. The component manager is the one that keeps the
     * generated component in the generated base class of this element.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the volatile field makes the fully built manager visible to
        // other threads.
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
        return new FragmentComponentManager(this);
    }

    public final Object componentManagerLock = new Object();

    /**
     * Returns the generated component used to inject dependencies into this fragment.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean injected = false;

    public void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (injected) {
            return;
        }

        injected = true;
        // Only valid while the subclass is a SignUpFragment and the component implements
        // SignUpFragmentInjector; otherwise this throws ClassCastException.
        SignUpFragmentInjector injector = (SignUpFragmentInjector) generatedComponent();
        injector.inject((SignUpFragment) UnsafeCasts.unsafeCast(this));
    }
}

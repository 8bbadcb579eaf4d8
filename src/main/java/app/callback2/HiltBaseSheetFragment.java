package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * SheetFragment extended by Hilt.
 */
public abstract class HiltBaseSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    // The ContextWrapper returned from getContext()
    public ContextWrapper componentContext;

    /**
     * Set on first wrapper creation from FragmentGetContextFix.isFragmentGetContextFixDisabled on the base context; once true, getContext keeps
     * returning the wrapper after the base context goes null.
     */
    public boolean contextReady;

    // The cached component manager
    public volatile FragmentComponentManager componentManagerInstance;

    // A lock specifically for getting the component manager
    public final Object componentLock = new Object();

    // Whether we have injected this Fragment or not
    public boolean injected = false;

    // Ensures the creation of the componentContext
    private void ensureComponentContext() {
        // Runs once per instance; later attaches reuse the first wrapper, which is why
        // onAttach(Activity) checks the activity matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager, guarded by componentLock.
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check stops two threads creating two.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }

        return componentManagerInstance;
    }

    /**
     * Creates the FragmentComponentManager that manages the component to hold on to.
     *
     * <p>Always call {@link #componentManager()} instead.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the generated component that this is instantiated in.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no base context and no wrapper, so null is returned
        // instead of wrapping null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an existing wrapper belongs to a different activity, which happens when a
        // retained fragment is reattached elsewhere.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // The flag is set before the component call, so onPagesEvent runs at most once per
        // instance.
        if (!injected) {
            injected = true;
            ((PagesCallback) generatedComponent())
                    .onPagesEvent(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory via DefaultViewModelFactories.getFragmentFactory so ViewModels can be built from this
        // fragment's component.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the component-wrapped context, so views can reach the same component
        // as the fragment.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}

/*
 * Hilt base for the project import dialog. It wraps the context and inflater so they carry the
 * fragment component, creates the component manager once on demand, and routes the default view
 * model factory through Hilt. Attaching through either onAttach overload runs initContext, then
 * inject. inject casts the generated component to ImportDialogInjector and hands itself to inject.
 * The injected flag keeps that to one call per instance, so the later of the two overloads does
 * nothing.
 */
package app.importdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.hilt.BaseDevicePage;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltImportDialogFragment extends BaseDevicePage implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only together with the wrapper, so it keeps the value read on the first attach
            // for the life of the instance.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerCache == null) {
            // Only entered while the volatile cache is null; the second check makes a thread that
            // lost the race reuse the manager already built.
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No base context and the flag false means null, so callers cannot get a wrapper before
        // attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the inherited factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Flagged first so a repeat attach or re-entrant call cannot inject twice.
            injected = true;
            ((ImportDialogInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    // Views are inflated with a context that carries this fragment's component.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initContext: null on first attach, so the check passes; later it must
        // map to the same activity or checkState fails.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}

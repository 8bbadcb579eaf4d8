package g1.search.pages;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link androidx.fragment.app.Fragment} base that is injectable by Hilt.
 *
 * <p>The component manager is created lazily, and the fragment is injected as a
 * {@link SearchResultsFragment} once it is attached.
 */
public abstract class BaseHiltFragment extends BasePageFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Kept after the first attach, so later getContext calls return this same wrapper.
     */
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    /**
     * Runs its body only once. The wrapper and hasBaseContext are both fixed from the context
     * present at that first call.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully built manager, and at most one is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager} instance. Subclasses may override this to
     * supply their own component manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Returns the generated component for this Fragment. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the Hilt-wrapped context, or null when the fragment has no context yet and
     * {@code hasBaseContext} is not set.
     */
    @Override
    public Context getContext() {
        // Before the first attach this returns null. If an earlier attach set hasBaseContext, it
        // returns the wrapper kept from that attach even while super has no context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Injects this fragment once; later calls do nothing. */
    public void inject() {
        // The flag is set before the callback runs, so a re-entrant or second call cannot inject
        // twice. It is never reset.
        if (!injected) {
            injected = true;
            ((SearchPageCallback) generatedComponent()).onSearchPageAttached(UnsafeCasts.<SearchResultsFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the wrapped context, not the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built only once. Reattaching to a different activity would leave it
        // pointing at the old one, so that case fails here.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        inject();
    }
}

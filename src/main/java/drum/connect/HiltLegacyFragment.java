/*
 * Applies the same Hilt pattern to an InjectableFragment. On attach it builds a fragment context
 * wrapper, then passes the fragment, cast to SmartDrumFragment, to the component seen as a
 * DrumActivityInjector. getContext and the inflater use that wrapper.
 */
package drum.connect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.guitar.control.InjectableFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLegacyFragment extends InjectableFragment {
    public boolean injected33 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach to a different activity than the one the wrapper holds fails here with an
        // exception.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
    public ContextWrapper hiltContext;
    public boolean hiltContextReady;
    /**
     * This runs on both attach paths and from getContext, but only the first call builds the
     * wrapper and sets hiltContextReady.
     */
    private void initContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Gives null both before attach and after detach, unless the context fix is disabled;
        // after that, the same wrapper is always returned.
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContextWrapper();
        return hiltContext;
    }

    // Hands this fragment to its Hilt component only once.
    @Override
    public void inject() {
        if (!injected33) {
            // Setting the flag first makes repeated attaches skip injection. The casts fail unless
            // the component implements DrumActivityInjector and this object is a
            // SmartDrumFragment.
            injected33 = true;
            ((DrumActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDrumControlFragment((SmartDrumFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a wrapper around the inflater's context, not
        // the raw activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

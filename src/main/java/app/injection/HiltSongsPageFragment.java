package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.songs.pages.SongContestFragment;

import iw.f_2;

import kw.c_2;
import kw.d_2;
import kw.e_2;

/**
 * Base for SongContestFragment that wires Hilt injection into the fragment lifecycle; the
 * generated component must implement SongsPageInjector.
 */
public abstract class HiltSongsPageFragment extends BasePageFragment implements c_2 {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;
    public volatile f_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Wraps the host context once; later calls keep the first wrapper, which is why onAttach with
     * a different activity is rejected.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            isHiltContext = ew.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built manager.
     */
    public final f_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    public f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no Hilt context recorded, returns null rather than building a
        // wrapper around a null context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes injection run once even though both onAttach overloads call this.
     */
    public void inject() {
        if (!injected) {
            // Set before injecting so a re-entrant attach does not inject twice.
            injected = true;

            ((SongsPageInjector) generatedComponent()).injectSongsPage(
                    (SongContestFragment) e_2.a(this)
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over the Hilt-wrapped context so inflated views can be injected
        // too.
        return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one; this check fails in that case.
        d_2.c(
                contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        ensureContext();
        inject();
    }
}

package app.callback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import iw.f_2;

import kw.c_2;

/**
 * Base fragment that wraps its context for component lookup and injects itself once on attach.
 */
public abstract class InjectableFragment extends BasePageFragment implements c_2 {
    public ContextWrapper componentContext;
    public boolean contextReady;
    /**
     * The field is volatile so the double-checked locking in componentManager publishes a fully
     * built manager.
     */
    public volatile f_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapped context is created only once. Later calls keep the first wrapper even if the
     * base context changes.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextReady = ew.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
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
        // Before attach, this returns null instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The injected flag makes the two onAttach overloads inject at most once.
        if (!injected) {
            injected = true;
            ((CompressorFragmentInjector) generatedComponent()).injectCompressorFragment((CompressorFragment) kw.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Attaching again with a different activity fails this check, because the component
        // context is bound to the first one.
        kw.d_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }
}

/*
 * Gives page fragments field injection through a per-fragment component. The first attach wraps
 * the host context and runs inject() once, and after that getContext(), the layout inflater and
 * the default ViewModel factory all hand out objects tied to this fragment. ensureContext() must
 * run before the wrapper is read, and both onAttach overloads and getContext() call it first.
 */
package app.fragments.hilt;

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

// Hilt 注入基类
public abstract class BaseHiltFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked first read in componentManager() sees a fully built manager once
     * another thread has written it under componentLock.
     */
    public volatile FragmentComponentManager componentManagerField;
    public final Object componentLock = new Object();
    // 相当于Context
    public ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built; while true, getContext() keeps returning the cached wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextAttached;
    // 已注入
    public boolean injected = false;


    /**
     * Builds the wrapper only on the first call and never clears it, so later calls reuse the
     * first context seen.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating a manager, so createComponentManager() runs at most once per instance.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManagerField == null) {
            synchronized (componentLock) {
                if (componentManagerField == null) {
                    componentManagerField = createComponentManager();
                }
            }
        }
        return componentManagerField;
    }


    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        // 找组件
        return componentManager().generatedComponent();
    }


    @Override
    public Context getContext() {
        // Before attach, or after detach while contextAttached is false, no wrapper is handed out.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * The injected flag turns repeat calls into no-ops, so both onAttach overloads can call it.
     * The component must be an EffectorChainFragmentInjector and this instance an
     * EffectorChainFragment, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            // 找相应组件
            EffectorChainFragmentInjector injector = (EffectorChainFragmentInjector) generatedComponent();
            // 重点:把当前对象EffectorChainFragment传给有注入本对象的组件注入
            injector.injectEffectorChain((EffectorChainFragment) UnsafeCasts.unsafeCast(this));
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Because the wrapper from the first attach is kept, attaching the same instance to a
        // different activity fails this check.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}

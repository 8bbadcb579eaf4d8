/*
 * Adds Hilt field injection to HomeFragment subclasses. On attach, the host context is wrapped in
 * a component-aware ContextWrapper and the fragment is injected through the generated component,
 * which is built on first use. getContext, the layout inflater and the default ViewModel factory
 * all go through that wrapper or component. The wrapper must exist before inject runs, and both
 * onAttach overloads ensure this by calling initContextWrapper first.
 */
package app.guitar.control;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends HomeFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Android's onAttach(Context) also calls onAttach(Activity) when there is a host activity, so
     * inject runs twice on one attach. This flag makes the second call do nothing.
     */
    public boolean injected = false;

    /**
     * When true, getContext keeps returning the wrapper after the fragment's own context becomes
     * null, as after detach; when false it returns null then.
     */
    public boolean contextAvailable;

    public HiltFragmentBase() {
    }

    @Override
    public final Object generatedComponent() {
      return componentManager().generatedComponent();
    }

    private void initContextWrapper() {
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
    }

    public final FragmentComponentManager componentManager() {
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
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link #componentManager()} property.
     */
    public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
      if (super.getContext() == null && !contextAvailable) {
        return null;
      }
      initContextWrapper();
      return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
    }

    @Override
    public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Fails when a later attach comes from a different activity than the one the wrapper was
      // built for, since the wrapper is never rebuilt.
      Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated here get a context bound to this fragment's component rather than to the
      // activity's.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void inject() {
      // Expects the generated component to implement InjectableFragmentComponent and this object
      // to be an InjectableFragment; otherwise the casts throw ClassCastException.
      if (!injected) {
        injected = true;
        ((InjectableFragmentComponent) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
      }
    }
}

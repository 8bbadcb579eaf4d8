/*
 * Adds Hilt field injection to BasePageFragment subclasses. Attaching wraps the host context in a
 * component-aware ContextWrapper and then injects the page once through the generated component,
 * whose manager is created on first use. getContext, the layout inflater and the default ViewModel
 * factory are all routed through that wrapper or component. initContextWrapper runs before inject
 * in both onAttach overloads, because injection needs the wrapper.
 */
package app.guitar.control;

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

public abstract class HiltPageBase extends BasePageFragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile, so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Android's onAttach(Context) calls onAttach(Activity) as well when there is a host activity,
     * so one attach reaches inject twice. This flag turns the second call into a no-op.
     */
    public boolean injected = false;

    /**
     * When true, getContext still returns the wrapper once the page's own context is null, as
     * after detach; when false it returns null instead.
     */
    public boolean contextAvailable;

    public HiltPageBase() {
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
      // Rejects a later attach from a different activity than the wrapper was built for, because
      // the wrapper is kept for the page's whole life.
      Preconditions.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see a context tied to this page's component rather
      // than the activity's.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Injects this page through the generated component, only once.
     */
    public void inject() {
      // Expects the generated component to implement CommandDispatcher and this object to be a
      // page it accepts; otherwise the casts throw ClassCastException.
      if (!injected) {
        injected = true;
        ((CommandDispatcher) generatedComponent()).injectPage(UnsafeCasts.unsafeCast(this));
      }
    }
}

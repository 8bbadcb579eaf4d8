/*
 * Hilt-style base page fragment that supplies a component-wrapped context and injects itself once
 * through WebViewFragmentInjector. getContext and both onAttach overloads create the context
 * wrapper lazily; each onAttach then calls inject. inject gets the generated component from a
 * lazily built, lock-guarded component manager, casts it to WebViewFragmentInjector and hands it
 * this fragment. The layout inflater and the default ViewModel factory are also routed through
 * Hilt's fragment helpers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BasePageFragment implements GeneratedComponentManagerHolder {


  // -----------------------------------------------------------------------------------------//
  /* CONTEXT */
  // -----------------------------------------------------------------------------------------//


  /** The component manager's context wrapper. */
  public ContextWrapper contextWrapper;


  /** Whether the wrapped context is still returned when the fragment has no context. */
  public boolean contextCreated;


  private void ensureContext()
  {
    if (contextWrapper == null) {
      // The wrapper is built once from the base context at the first call. contextCreated takes
      // the flag's result, and when that is true getContext keeps returning the wrapper even after
      // the base context is gone.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public Context getContext()
  {
    // With no base context and contextCreated false, the fragment is treated as detached and null
    // is returned.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to a different activity, because the existing wrapper was built for the
    // first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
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
    // The inflater is cloned into a component wrapper, so views inflated through it see that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }


  // -----------------------------------------------------------------------------------------//
  /* INJECTION */
  // -----------------------------------------------------------------------------------------//


  /** The generated component managed by this class. */
  public volatile FragmentComponentManager componentManagerCache;


  /** Lock used for generating {@link #componentManagerCache}. */
  public final Object lock = new Object();


  /** Returns the component managed by this class. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check keeps two threads from both creating a manager.
    if (componentManagerCache == null) {
      synchronized (lock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }


  /** Creates the component managed by this class. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  /** Returns the component that this class provides. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /** Whether injection has occurred. */
  public boolean injected = false;

  /** Injects the generated component for this class. */
  public void inject() {
    // The flag makes every call after the first do nothing, whether it comes from either onAttach
    // overload or from a repeat attach.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the generated component does not implement
      // WebViewFragmentInjector.
      WebViewFragmentInjector injector = (WebViewFragmentInjector) generatedComponent();
      injector.injectWebViewFragment(UnsafeCasts.<InjectableFragment>unsafeCast(this));
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory in Hilt's fragment factory, which falls back to the base one.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


}

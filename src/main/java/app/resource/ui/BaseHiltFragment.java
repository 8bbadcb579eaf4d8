/*
 * Gives this fragment dependency injection through Hilt. A lazily built FragmentComponentManager
 * supplies the component, and the fragment's context and layout inflater are wrapped so lookups
 * made through them reach this fragment. On attach, the context wrapper is created once and
 * inject() hands the fragment to FragmentInjector. The view model factory is combined with the
 * super factory through Hilt's DefaultViewModelFactories.
 */
package app.resource.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends BasePageFragment implements GeneratedComponentManagerHolder {

  public ContextWrapper componentContext;

  /**
   * True when Hilt's getContext fix flag is disabled; getContext then skips its null check and
   * returns the wrapper.
   */
  public boolean parentContextRequired;
  public volatile FragmentComponentManager componentManagerInstance;
  public final Object componentLock = new Object();
  public boolean injected = false;

  private void initComponentContext() {
    // Built once, and later calls keep the first wrapper, which onAttach(Activity) compares
    // against the activity it is given.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // second check inside stops two threads from each creating a manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !parentContextRequired) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
          .injectFragment((LoadResourcesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Both onAttach overloads run init and inject, and the injected flag keeps a second pass from
    // injecting again.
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
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, as
    // when the fragment is attached to a new host after being retained.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}

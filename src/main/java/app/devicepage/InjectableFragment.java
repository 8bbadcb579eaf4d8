/*
 * Base fragment for device pages that builds one FragmentComponentManager on first use and wraps
 * the fragment's context in a component-aware ContextWrapper. It runs field injection once through
 * ScreenInjector. Either onAttach overload first sets up the wrapper and then calls inject.
 * getContext, the layout inflater and the default ViewModel factory all go through the component,
 * so views and ViewModels see the injected graph. The injected flag makes repeated attaches
 * harmless, and the Activity overload rejects being attached to a different activity than the one
 * the wrapper was built for.
 */
package app.devicepage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.flowkey.pages.BaseDevicePage;
import com.garlavio.flowkey.pages.DeviceHostFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseDevicePage implements GeneratedComponentManagerHolder {

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();
  public boolean disableGetContext;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking on componentLock. The volatile field lets the unsynchronized first read
   * see a fully built manager, so only one manager is created even when several threads call this
   * at once.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null, and the method returns null rather than wrapping
    // null. disableGetContext is only assigned inside initContextWrapper, so it can change this
    // only after a wrapper has been built once.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only once per fragment instance. Later calls keep the first wrapper even if the base
      // context changes, which is why the Activity overload checks the activity before reusing it.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The flag is set before injecting, so a nested or second call does nothing. The cast makes
    // injection work only when this instance is a DeviceHostFragment.
    if (!injected) {
      injected = true;
      ((ScreenInjector) generatedComponent()).injectScreen((DeviceHostFragment) UnsafeCasts.unsafeCast(this));

    }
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
    // A wrapper left from an earlier attach must belong to the same activity, otherwise checkState
    // throws with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware wrapper, so views inflated by this fragment
    // can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

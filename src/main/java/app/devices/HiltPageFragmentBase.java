/*
 * Hilt base fragment that injects itself as a DeviceInfoFragment by calling
 * injectDeviceInfoFragment on the component cast to DeviceInfoInjector. On the first onAttach it
 * wraps the host context and injects once. The FragmentComponentManager is created lazily under
 * double-checked locking. getContext and the layout inflater return Hilt-wrapped contexts instead
 * of the raw host.
 */
package app.devices;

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

public abstract class HiltPageFragmentBase extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean hasContext;
  public volatile FragmentComponentManager componentManager;
  /**
   * Lock object used only for the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Checked when contextWrapper is still null, using the same host context. If it is true,
      // getContext returns the wrapper even when the host context is null.
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second null check inside the lock, so that racing callers end up sharing one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // For example, with no host context and hasContext false this returns null; once a host
    // exists, it returns the same wrapper on every call.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Marking the fragment as injected before the call means a repeated onAttach skips
      // injection.
      injected = true;
      ((DeviceInfoInjector) generatedComponent()).injectDeviceInfoFragment(UnsafeCasts.<DeviceInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a Hilt wrapper, so inflated views resolve their context through
    // this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment already holds a wrapper for a different activity than the one now
    // attaching.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}

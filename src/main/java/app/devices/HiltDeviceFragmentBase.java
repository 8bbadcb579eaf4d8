/*
 * Base fragment that connects a page fragment to Hilt. When the fragment attaches, it wraps the
 * host context, creates a FragmentComponentManager the first time one is needed, and injects
 * itself once, as a UsbDeviceInfoFragment, through UsbDeviceInfoInjector. Both onAttach overloads
 * build the wrapper before calling inject. After that, getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups and inflated views go through this fragment's component.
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

public abstract class HiltDeviceFragmentBase extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean hasContext;
  /**
   * Created on first use by componentManager(). It is volatile so that the double-checked lock
   * publishes a fully built manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set together with the wrapper. When it is true, getContext keeps returning the wrapper
      // even if super.getContext() has become null.
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checking again inside the lock stops two threads that both saw null from each creating a
        // manager.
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

  /**
   * Returns null only when there is no host context and hasContext is false. In every other case
   * it builds the wrapper if needed and returns the cached one.
   */
  @Override
  public Context getContext() {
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
      // The flag is set before injecting because super.onAttach(Context) can route into
      // onAttach(Activity), so inject may be reached twice in one attach; the second call then
      // does nothing.
      injected = true;
      ((UsbDeviceInfoInjector) generatedComponent()).inject(UnsafeCasts.<UsbDeviceInfoFragment>unsafeCast(this));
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
    // The inflater is cloned around a new Hilt wrapper so that views inflated for this fragment
    // resolve their context through its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails the state check when a wrapper already exists but belongs to a different activity,
    // which means this instance was reattached to another host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}

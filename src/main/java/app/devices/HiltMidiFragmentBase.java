/*
 * Hilt base fragment for MidiDeviceInfoFragment. It lazily creates a FragmentComponentManager,
 * wraps the host context for getContext and for layout inflation, and on attach injects the
 * fragment exactly once through ItemInjector. The call order is: onAttach, then
 * ensureContextWrapper, then inject, then generatedComponent, and finally componentManager, which
 * creates the manager under componentLock the first time.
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

public abstract class HiltMidiFragmentBase extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean hasContext;
  /**
   * Volatile, and read once without the lock, so that after the first creation callers skip
   * synchronizing; componentLock guards only the first creation.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // hasContext comes from Hilt's get-context flag. It decides whether getContext may return
      // the wrapper after the host context is gone.
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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

  /**
   * Kept as a separate, overridable factory method. componentManager() calls it only once per
   * instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When there is no host and hasContext is false this returns null; otherwise the wrapper is
    // created if needed and returned.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands Hilt's fragment factory the default factory from super to use as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public void inject() {
    // Guarded so that the two attach paths, one routing through the other, inject this fragment
    // only once.
    if (!injected) {
      injected = true;
      ((ItemInjector) generatedComponent()).inject(UnsafeCasts.<MidiDeviceInfoFragment>unsafeCast(this));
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
    // Clones the inflater with a Hilt context wrapper so that views created by this fragment see
    // the component-backed context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to an activity other than the one the existing wrapper resolves to.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}

/*
 * Injects a sample-picking page with Hilt: on attach it wraps the host context and lazily builds
 * one FragmentComponentManager. It then passes this instance, cast to SamplesDialogFragment, to
 * the generated component's onSamplesPicked, at most once per instance. getContext and the cloned
 * layout inflater both use the wrapped context. The default view model factory is replaced by the
 * one DefaultViewModelFactories builds around the superclass factory.
 */
package app.importdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.hilt.BaseDevicePage;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for Hilt and injects {@link SamplesDialogFragment} on attach.
 */
public abstract class HiltBaseFragment extends BaseDevicePage implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Created once by initContext and kept for the fragment's lifetime; getContext returns this
   * wrapper rather than the raw context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Filled from the flag on the attached context at the same moment the wrapper is built.
   */
  public boolean contextReady;

  /**
   * Volatile so the unlocked null check in componentManager never observes a half-built manager.
   */
  public volatile FragmentComponentManager componentManagerCache;

  public final Object componentLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads run for one attach.
   */
  public boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without an attached context, null is returned unless the flag read in initContext() is set.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it lazily with double-checked locking.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, which creates the manager on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected ) {
      // Marked before the call so a nested inject call during injection does nothing.
      injected = true;
      ((SamplesPickListener) generatedComponent()).onSamplesPicked((SamplesDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  // Clones the inflater so that it uses the wrapped context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must target the same activity as the existing wrapper, otherwise this check
    // fails with the message below.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}

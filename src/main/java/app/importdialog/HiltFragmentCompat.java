/*
 * Hilt base for a fragment built on BaseDeviceFragment. It keeps one component manager, created on
 * first use, and a context wrapper that carries the fragment component into getContext and
 * inflated views. Attaching through either onAttach overload runs initContext, then inject. inject
 * casts the generated component to FragmentInjector and passes this fragment, typed as
 * FragmentListener, to injectFragment. Unlike the sibling bases, initContext here is public.
 */
package app.importdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.hilt.BaseDeviceFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentCompat extends BaseDeviceFragment
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  public ContextWrapper componentContext;
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public final void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated once, together with the wrapper, and afterwards decides whether getContext may
      // still return the wrapper when the base context is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // Synchronizing only on the null path keeps later calls lock-free; the inner recheck keeps
      // concurrent first calls from creating two managers.
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    // A null base context with the flag false yields null, which keeps the wrapper from being
    // handed out before attach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited default factory becomes the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Inject the Fragment when the Fragment is attached. */
  public void inject() {
    if (!injected) {
      // Raised before calling into the component, so repeated attaches or nested calls skip
      // injection.
      injected = true;
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      FragmentListener unsafeCasted = UnsafeCasts.unsafeCast(this);
      injector.injectFragment(unsafeCasted);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  // Views are inflated with a context that carries this fragment's component.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on a first attach; on a later attach it must resolve to the same activity, otherwise
    // checkState fails.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    inject();
  }
}

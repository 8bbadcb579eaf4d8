/*
 * Hilt base for a dialog page: it wraps the fragment's context so lookups see the fragment
 * component, builds that component once on demand, and runs member injection on attach. Either
 * onAttach overload first sets up the wrapper through initContext, then calls inject. inject casts
 * the generated component to ImportDialogListener and passes this fragment, typed as
 * ProjectImportDialog, to onImportDialogShown. The injected flag allows that call once per
 * instance, even though both overloads reach it.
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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragment extends BaseDevicePage implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;
  public boolean contextInjected;
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only when the wrapper is first made; when true, getContext keeps returning the
      // wrapper after the base context has gone.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      // Double-checked locking on a volatile field: the unlocked read skips the lock once the
      // manager is set, and the second check inside stops two threads from each building one.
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
    // With no base context and the flag false, null is returned rather than a wrapper around a
    // missing context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory so view models requested from this fragment can be created
    // through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a second attach or a re-entrant call returns without
      // injecting twice.
      injected = true;
      ImportDialogListener unsafeCasted = (ImportDialogListener) generatedComponent();
      ProjectImportDialog castUnsafe = UnsafeCasts.unsafeCast(this);
      unsafeCasted.onImportDialogShown(castUnsafe);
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
    Context inflate = FragmentComponentManager.createContextWrapper(result, this);
    return result.cloneInContext(inflate);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext runs: on a first attach it is null and the check passes; on a repeat
    // attach it holds the earlier wrapper, which must resolve to this same activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContext();
    inject();
  }
}

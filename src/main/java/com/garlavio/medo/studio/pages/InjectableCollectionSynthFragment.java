/*
 * Hilt base for CollectionSynthFragment that lazily creates one FragmentComponentManager, wraps
 * the host context and the layout inflater with it, and uses Hilt's fragment ViewModel factory. On
 * attach it creates the context wrapper and then injects by casting the component to
 * StudioListener and calling onStudioAttached with itself as a CollectionSynthFragment.
 */
package com.garlavio.medo.studio.pages;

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

/**
 * A Fragment base class that inherits {@link BasePageFragment} for Hilt injection.
 */
public abstract class InjectableCollectionSynthFragment extends BasePageFragment
    implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  public boolean contextReady;
  public volatile FragmentComponentManager componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the volatile field is still null, and
    // the inner check stops a second manager being created.
    if (componentManagerCache == null) {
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

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once from the base context, at the same time as the wrapper; true lets getContext
      // keep returning the wrapper after the base context is gone.
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the base context is null and contextReady is false, as before attach;
    // otherwise it builds the wrapper once and reuses it.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper around the inflater's own context, so the context they see is
    // tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when the wrapper is null; a later attach to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Marked before the casts, so only the first onAttach injects; a cast failure leaves the
      // flag set and injection is not retried.
      injected = true;
      StudioListener injector = (StudioListener) generatedComponent();
      CollectionSynthFragment fragment = (CollectionSynthFragment) UnsafeCasts.unsafeCast(this);
      injector.onStudioAttached(fragment);
    }
  }
}

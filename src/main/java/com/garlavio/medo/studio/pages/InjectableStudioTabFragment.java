package com.garlavio.medo.studio.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import iw.f_2;
import kw.c_2;
import kw.d_2;
import kw.e_2;

/**
 * A Fragment base class that inherits {@link BasePageFragment} for Hilt injection.
 */
public abstract class InjectableStudioTabFragment extends BasePageFragment
    implements c_2 {
  /**
   * Built once from the base context and reused by getContext, so every caller sees the same
   * wrapper.
   */
  public ContextWrapper contextWrapper;
  public boolean contextReady;
  public volatile f_2 componentManagerCache;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final f_2 componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the lock
    // keeps two threads from creating two managers.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextReady = ew.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or when contextReady is false, this returns null and never builds the
    // wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hw.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context derived from this fragment.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // injected makes repeated attach calls inject only once.
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity than the wrapped one fails this check.
    d_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // Set before injecting, so a reentrant call during injection does nothing; the component must
    // implement StudioTabFragmentInjector.
    if (!injected) {
      injected = true;
      StudioTabFragmentInjector injector = (StudioTabFragmentInjector) generatedComponent();
      StudioTabFragment fragment = (StudioTabFragment) e_2.a(this);
      injector.injectStudioTabFragment(fragment);
    }
  }
}

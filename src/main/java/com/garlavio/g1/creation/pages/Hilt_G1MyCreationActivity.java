package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import app.creation.hilt.MyCreationInjector;

/**
 * Base for the activity: it holds the component manager and injects the activity once, when a
 * context first becomes available.
 */
public abstract class Hilt_G1MyCreationActivity extends DonnerActivity implements kw.c_2 {
  /** Lazily initialized in {@link #componentManager()}. */
  public volatile iw.a_2 componentManager;

  /**
   * Lock object that guards creation of the component manager, so the manager is built at most
   * once.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_G1MyCreationActivity() {
    super();
    registerContextListener();
  }

  /**
   * Registers a listener that injects this activity once a context is available.
   */
  private void registerContextListener() {
    // Injection waits until a context exists, because the component cannot be built while the
    // constructor is still running.
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void a(Context context) {
        Hilt_G1MyCreationActivity.this.inject();
      }
    });
  }

  public final iw.a_2 componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the manager
    // is set.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public iw.a_2 createComponentManager() {
    return new iw.a_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // The returned factory wraps the superclass factory, so view models that are not injected
    // still resolve.
    return hw.a_2.a(this, superFactory);
  }

  public void inject() {
    // Set before injecting, so a second context callback does nothing and fields are injected at
    // most once.
    if (!injected) {
      injected = true;
      ((MyCreationInjector) this.generatedComponent()).injectG1MyCreationActivity((G1MyCreationActivity) kw.e_2.a(this));
    }
  }
}

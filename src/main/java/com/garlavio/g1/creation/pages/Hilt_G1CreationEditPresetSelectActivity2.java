/*
 * Sets up dependency injection for the preset-select activity using Dagger Hilt. The constructor
 * registers a listener that calls inject() once a context is available. inject() gets the activity
 * component through generatedComponent(), which creates the component manager the first time it is
 * asked for. The view-model factory is also routed through Hilt for this activity.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.DonnerActivity;

import app.creation.hilt.G1PresetSelectInjector;

public abstract class Hilt_G1CreationEditPresetSelectActivity2 extends DonnerActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /** Lazily initialized in {@link #componentManager()}. */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Guards the creation of componentManager, so only one manager is built even when two threads
   * pass the first null check together.
   */
  public final Object componentLock = new Object();

  /**
   * Set before the injector call, so later context-available callbacks skip injection and members
   * are filled once per instance.
   */
  public boolean injected = false;

  public Hilt_G1CreationEditPresetSelectActivity2() {
    super();
    registerContextListener();
  }

  /**
   * Registers a listener that injects this activity once a context is available.
   */
  private void registerContextListener() {
    // ComponentActivity runs this listener during onCreate, so injected members are set before any
    // subclass code that follows super.onCreate.
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_G1CreationEditPresetSelectActivity2.this.inject();
      }
    });
  }

  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again inside the lock: a thread that waited reuses the manager another thread
        // built, and the volatile write makes it visible to every thread.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // Wraps the parent factory so Hilt view models are built from this activity's component; other
    // view models fall back to superFactory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, superFactory);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((G1PresetSelectInjector) this.generatedComponent()).injectG1CreationEditPresetSelectActivity((G1CreationEditPresetSelectActivity2) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }
}

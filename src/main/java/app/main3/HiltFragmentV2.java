/*
 * Lifecycle state is shared between the methods: componentLock guards the one-time build of
 * componentManagerCache, initContext fills contextWrapper and contextInitialized together, and
 * injected lets inject run once. Both onAttach overloads create the wrapper before injecting
 * through MainFragmentInjector, and getContext returns that wrapper in place of the base context.
 */
package app.main3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of {@link MainFragment}: holds the component manager, wraps the context and
 * injects the fragment once it is attached.
 */
public abstract class HiltFragmentV2 extends BasePageFragment implements GeneratedComponentManagerHolder {
  // Created lazily under componentLock
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
  /**
   * Monitor for the double-checked build in componentManager; the volatile field lets the unlocked
   * first check see a finished manager.
   */
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  /**
   * Filled from the Hilt flag check in initContext; when true, getContext still returns the
   * wrapper after the base context is cleared.
   */
  public boolean contextInitialized;
  /**
   * Fragment.onAttach(Context) also calls the deprecated onAttach(Activity), so one attach can
   * pass through both overloads; this flag stops a second injection.
   */
  public boolean injected = false;
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager calls it at most once per fragment.
   */
  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Wraps the base context once, on the first call from {@link #getContext()} or one of the
   * onAttach methods.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments get null here, unless the flag check set contextInitialized.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from FragmentComponentManager.createContextWrapper, not the inflater's original one.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails on a reattach to an activity other than the one the wrapper was built from, since the
    // wrapper and injected objects belong to the first.
    dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // Let the generated component inject this fragment.
      ((MainFragmentInjector) generatedComponent())
          .injectInto((MainFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives the standard factory to Hilt's DefaultViewModelFactories, which keeps it as the
    // delegate behind the returned factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

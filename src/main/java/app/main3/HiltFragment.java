/*
 * State is shared across the lifecycle: componentLock guards the one-time creation of
 * componentManagerCache, initContext sets contextWrapper and contextInitialized together, and
 * injected limits injection to one pass. Each onAttach overload builds the wrapper before
 * injecting, and getContext hands out that wrapper instead of the raw base context.
 */
package app.main3;

import com.garlavio.base.page.BasePageFragment;

/**
 * Hilt base of {@link ClassroomFragment}: holds the component manager, wraps the context and
 * injects the fragment once it is attached.
 */
public abstract class HiltFragment extends BasePageFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  // Created lazily under componentLock
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;
  /**
   * Monitor for the double-checked creation in componentManager; the volatile cache lets the
   * unlocked first check see a fully built manager.
   */
  public final Object componentLock = new Object();
  public android.content.ContextWrapper contextWrapper;
  /**
   * Set from the Hilt flag check in initContext; when true, getContext keeps returning the wrapper
   * after the base context is gone.
   */
  public boolean contextInitialized;
  /**
   * Fragment.onAttach(Context) also calls the deprecated onAttach(Activity), so both overloads can
   * run on one attach; this flag keeps injection to one pass.
   */
  public boolean injected = false;
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
  public android.content.Context getContext() {
    // While detached this returns null, unless the flag check set contextInitialized.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper rather than the inflater's
    // own.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached to a different activity than the one its wrapper was
    // built from, since the wrapper and injected objects belong to the first.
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
      ((ClassroomFragmentInjector) generatedComponent())
          .injectInto((ClassroomFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the standard factory to Hilt's DefaultViewModelFactories, which uses it as the
    // delegate behind the returned factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

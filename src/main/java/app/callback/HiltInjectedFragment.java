package app.callback;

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

/** Hilt Fragment wrapper for {@link JaltaRexEffectFragment}. */
public abstract class HiltInjectedFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
  // Wraps the host context for this fragment.
  public ContextWrapper contextWrapper;
  // Set when the get-context fix is disabled; getContext() then skips its null check.
  public boolean contextReady;
  // The lazy component holder that supplies the Fragment-scoped generated component.
  public volatile FragmentComponentManager componentManagerCache;
  // Guards one-time creation of the lazy component holder.
  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Reuse the cached component manager to get the Fragment generated component.
    return componentManager().generatedComponent();
  }

  /** Returns the lazily created {@link FragmentComponentManager} for this fragment. */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read keeps the lock off the common path, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /** Creates the component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the wrapper, not the raw host context, so lookups through getContext() see the
   * fragment's component.
   */
  @Override
  public Context getContext() {
    // Without a host context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    // Initialize the contextWrapper and contextReady if necessary.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Use the stock default factory but wrap the result for @HiltViewModel injection.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes this idempotent, since both onAttach overloads call it and the
   * injector must run only once per instance.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      // Hand this fragment to the generated injector once.
      ((JaltaRexEffectFragmentListener) generatedComponent())
          .onFragmentAttached(UnsafeCasts.<JaltaRexEffectFragment>unsafeCast(this));
    }
  }

  /**
   * ensureContextWrapper must run after super.onAttach so super.getContext() is non-null when the
   * wrapper is built.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Initialize the contextWrapper and contextReady if necessary.
    ensureContextWrapper();
    inject();
  }

  /** Lazily creates {@code contextWrapper} and sets {@code contextReady}. */
  private void ensureContextWrapper() {
    // Created only on the first attach; later calls keep the first wrapper, which the activity
    // check in onAttach(Activity) relies on.
    if (contextWrapper == null) {
      // Wrap the host context for this fragment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read whether the get-context fix is disabled.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * The inflater is cloned with a wrapped context so views inflated by this fragment can reach its
   * component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * The check compares the activity behind the existing wrapper with the new one, so a retained
   * fragment re-attached to a new activity fails instead of keeping the old context.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Prevent reuse of the old activity by a Fragment that incorrectly stays retained
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    // Initialize the contextWrapper and contextReady if necessary.
    ensureContextWrapper();
    inject();
  }

  // Whether inject() has already run.
  public boolean injected = false;
}

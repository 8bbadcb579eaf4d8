package app.base.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

/**
 * A base Fragment class for Hilt integration.
 * Responsible for injecting dependencies and providing base Fragment functionality.
 */
public abstract class HiltBaseFragment extends BasePageFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

  public final Object componentLock = new Object();

  /**
   * It is volatile so that the unlocked first check in componentManager() sees a fully published
   * instance.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerCache;

  public ContextWrapper baseContext;

  // When true, getContext() keeps returning the wrapped context even if
  // super.getContext() is null.
  public boolean disableGetContext;

  public boolean injected = false;

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // A second attach must resolve to the same Activity as the first wrapped context. If a
    // retained fragment were reattached to a new Activity, it would keep a context and injections
    // tied to the old one.
    dagger.hilt.internal.Preconditions.checkState(
        baseContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    // The wrapped context must exist before injection, because injection may read it.
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public android.content.Context getContext() {
    // Returns null while detached, unless disableGetContext was set when the context was first
    // wrapped.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the wrapped context so that inflated views get it instead of the
    // raw host context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureContext() {
    if (baseContext == null) {
      // Runs only once. Later attaches reuse the first wrapped context, which is why onAttach
      // checks that the Activity still matches.
      baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Called from onAttach; injects this fragment once. */
  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so that a repeat onAttach never injects twice.
      injected = true;
      SampleActionListener generatedInjector = (SampleActionListener) generatedComponent();
      generatedInjector.onSampleAction((UsbFolderPickerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final java.lang.Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the cache is empty, and the second
    // check stops two threads from each creating a manager.
    if (this.componentManagerCache == null) {
      synchronized (componentLock) {
        if (this.componentManagerCache == null) {
          this.componentManagerCache = createComponentManager();
        }
      }
    }
    return this.componentManagerCache;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Returns the default view model provider factory.
   *
   * <p>Developers can override this method if they want to provide a custom default view model
   * provider factory for the current host.
   *
   * @return the factory to use when constructing the default view model provider.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory from the superclass rather than replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

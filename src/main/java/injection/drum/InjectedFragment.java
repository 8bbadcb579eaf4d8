/*
 * Adds Hilt injection to a page fragment. On attach, the host context is wrapped in a
 * component-aware ContextWrapper. The fragment then injects itself once through the component from
 * a lazily created FragmentComponentManager, casting itself to DrumSongsFragment. getContext and
 * the layout inflater hand out that wrapper, and the default ViewModel factory is routed through
 * Hilt.
 */
package injection.drum;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.drum.songs.pages.DrumSongsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedFragment extends BasePageFragment implements GeneratedComponentManagerHolder {

  public volatile FragmentComponentManager componentManagerInstance = null;
  public final Object componentLock = new Object();

  public ContextWrapper baseContext = null;
  public boolean contextReady = false;
  @Override
  public Context getContext() {
    // contextReady holds whether the get-context fix is disabled. When it is true, this keeps
    // returning the cached wrapper even after super.getContext() becomes null.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureContext();
      return baseContext;
    }
  }

  private void ensureContext() {
    // The wrapper is built once per instance; a later attach reuses it.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(
          super.getContext(),
          this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  public void inject() {
    // The flag makes repeat attaches no-ops. It is set before the call, so a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((DrumSongsFragmentInjector) generatedComponent()).injectDrumSongsFragment((DrumSongsFragment) UnsafeCasts.unsafeCast(this));
    }
  }


  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see only a fully
    // built manager.
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed as the delegate that Hilt's fragment factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so views inflated here see the component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // The cached wrapper is tied to the first activity, so reattaching to a different activity
    // fails this check.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }


}

/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. Attaching builds a context
 * wrapper from the attached context and then injects once, through the component from a lazily
 * created FragmentComponentManager. getContext and layout inflation hand out that wrapper, and the
 * default view model factory is wrapped by Hilt's fragment factory.
 */
package app.course;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableFragment extends BasePageFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Read from the context-fix flag when the wrapper is built; when true, getContext returns the
   * wrapper even after super.getContext() becomes null.
   */
  public boolean hiltReady;

  public volatile FragmentComponentManager componentMgr;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public void inject() {
    // Repeated onAttach calls therefore inject only once per instance.
    if (!injected) {
      injected = true;
      ((InjectedFragmentInjector) generatedComponent()).injectInjectedFragment((InjectableFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private void initContextWrapper() {
    // Built once; later attaches reuse the first wrapper, which onAttach(Activity) checks against
    // the new activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hiltReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // 双重检查锁，懒创建 ComponentManager
  public final FragmentComponentManager componentManager() {
    // The volatile read lets later calls skip the lock, and the recheck inside stops a second
    // thread from replacing a manager just built.
    if (componentMgr == null) {
      synchronized (componentLock) {
        if (componentMgr == null) {
          componentMgr = createComponentManager();
        }
      }
    }
    return componentMgr;
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hiltReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into the wrapper makes views inflated for this fragment see the wrapper context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;

    // Fails with this message when a wrapper from an earlier attach belongs to a different
    // activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        ("onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."));
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}

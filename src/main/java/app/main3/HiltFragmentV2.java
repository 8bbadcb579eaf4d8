package app.main3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garlavio.base.page.BasePageFragment;

import kw.c_2;

/**
 * Hilt base of {@link MainFragment}: holds the component manager, wraps the context and
 * injects the fragment once it is attached.
 */
public abstract class HiltFragmentV2 extends BasePageFragment implements c_2 {
  // Created lazily under componentLock
  public volatile iw.f_2 componentManagerCache;
  /**
   * Holds the Hilt component manager, built at most once by componentManager().
   */
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean contextInitialized;
  public boolean injected = false;
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called once, under componentLock, by componentManager().
   */
  public iw.f_2 createComponentManager() {
    return new iw.f_2(this);
  }

  public final iw.f_2 componentManager() {
    // Double-checked locking: volatile publishes the finished manager to other threads, and the
    // inner check prevents a second creation.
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
      contextWrapper = iw.f_2.b(super.getContext(), this);
      contextInitialized = ew.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless contextInitialized was already set.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from iw.f_2.c, not the inflater's original one.
    return inflater.cloneInContext(iw.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) calls onAttach(Activity) for an activity host, so initContext and
    // inject can run twice. Only the first run does anything.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext so the earlier wrapper is compared with the new activity. A null
    // wrapper means the first attach.
    ContextWrapper wrapper = contextWrapper;
    kw.d_2.c(
            wrapper == null || iw.f_2.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Set first so repeated onAttach calls inject this fragment only once.
      injected = true;
      // Let the generated component inject this fragment.
      ((MainFragmentInjector) generatedComponent())
          .injectInto((MainFragment) kw.e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return hw.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}

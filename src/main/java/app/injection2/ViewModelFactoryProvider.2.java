package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ex.Function0;

import fx.Intrinsics;
import fx.Lambda;

/**
 * Supplies the host activity's default factory, matching the activity-scoped store.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  // ex.Function0
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
    Intrinsics.f(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}

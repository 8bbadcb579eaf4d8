package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}

/*
 * Chooses the ViewModelProvider.Factory for a lazily created ViewModel. Without an owner Lazy it
 * uses the host activity's default factory. With one, it resolves the owner and uses that owner's
 * default factory when it offers one, and otherwise falls back to the fragment's own default
 * factory.
 */
package app.devicepage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final Fragment fragment;
  public final Lazy ownerLazy;

  public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
    super(0);
    this.fragment = fragment;
    ownerLazy = lazy;
  }

  public ViewModelFactoryProvider(Fragment fragment) {
    this(fragment, null);
  }

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelProvider.Factory invoke() {
    if (ownerLazy == null) {
      // requireActivity throws when the fragment is not attached, so this branch only works after
      // attach.
      ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      return factory;
    }
    // Reading ownerLazy may create the owner on this first call.
    ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    if (hasDefaultViewModelProviderFactory != null) {
      ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
      if (defaultViewModelProviderFactory != null) {
        return defaultViewModelProviderFactory;
      }
    }
    // Reached when the owner has no default-factory support or returns a null factory.
    ViewModelProvider.Factory defaultViewModelProviderFactory2 = fragment.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory2;
  }
}

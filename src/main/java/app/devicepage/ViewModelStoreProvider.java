/*
 * Returns the ViewModelStore of the owner held by the Lazy, resolving that owner on the first
 * call, so ViewModels created through it live in that owner's store.
 */
package app.devicepage;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Lazy owner;

  public ViewModelStoreProvider(Lazy lazy) {
    super(0);
    owner = lazy;
  }

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelStore invoke() {
    return ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore();
  }
}

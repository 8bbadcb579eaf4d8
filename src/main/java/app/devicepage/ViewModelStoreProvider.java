package app.devicepage;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.ViewModelStore;

import ex.Function0;

import fx.Lambda;

import qw.Lazy;

/**
 * Supplies the store of the lazily resolved owner; forcing it here fixes which owner is used.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
  public final Lazy owner;

  public ViewModelStoreProvider(Lazy lazy) {
    super(0);
    owner = lazy;
  }

  @Override // ex.Function0
  public final ViewModelStore invoke() {
    return s0_2.a(owner).getViewModelStore();
  }
}

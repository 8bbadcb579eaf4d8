/*
 * Supplies CreationExtras for a lazily created ViewModel, trying sources in a fixed order: the
 * caller's producer, then the host activity of the fragment, then the owner held by the Lazy, and
 * finally an empty set. The constructor used decides which of fragment and ownerLazy is set; the
 * other is left null.
 */
package app.devicepage;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  public final Function0 extrasProducer;
  public final Lazy ownerLazy;
  public final Fragment fragment;

  public CreationExtrasProvider(Function0 function0, Lazy lazy) {
    super(0);
    extrasProducer = function0;
    ownerLazy = lazy;
    fragment = null;
  }

  public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerLazy = null;
    this.fragment = fragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final CreationExtras invoke() {
    Function0 function0 = extrasProducer;
    // A producer that returns null does not end the search; the code falls through to the defaults
    // below.
    if (function0 != null) {
      CreationExtras creationExtras = (CreationExtras) function0.invoke();
      if (creationExtras != null) {
        return creationExtras;
      }
    }
    if (fragment != null) {
      CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      return defaultExtras;
    }
    // With no fragment, the owner is resolved from ownerLazy, which may create it on this first
    // read; an owner without default-factory support yields CreationExtras.Empty.
    ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    if (hasDefaultViewModelProviderFactory != null) {
      return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    }
    return CreationExtras.Empty.INSTANCE;
  }
}

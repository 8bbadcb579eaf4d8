/*
 * Supplies the CreationExtras used when a fragment's view model is created. invoke() first asks
 * the optional producer, and falls back to the host activity's default extras only when there is
 * no producer or the producer yields null.
 */
package app.injection2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

  public final Function0 extrasProducer;

  public final Fragment fragment;

  public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.fragment = fragment;
  }

  @Override
  // kotlin.jvm.functions.Function0
  public final CreationExtras invoke() {
    Function0 function0 = extrasProducer;
    CreationExtras creationExtras = function0 != null ? (CreationExtras) function0.invoke() : null;
    if (creationExtras != null) {
      return creationExtras;
    }
    // requireActivity throws if the fragment is not attached, so this fallback must only run while
    // the fragment has an activity.
    CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}

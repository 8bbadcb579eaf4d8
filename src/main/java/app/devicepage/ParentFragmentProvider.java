/*
 * No-argument function that returns the fragment captured at construction;
 * PickChordGenreStyleFragment uses it as the source of its ViewModel store owner.
 */
package app.devicepage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  public ParentFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Fragment invoke() {
    return fragment;
  }
}

/*
 * Adapts any no-argument provider into one typed as ViewModelStoreOwner; a non-null result of
 * another type fails with ClassCastException at the cast.
 */
package app.devicepage;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
  public final Function0 provider;

  public ViewModelStoreOwnerProvider(Function0 function0) {
    super(0);
    provider = function0;
  }

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelStoreOwner invoke() {
    return (ViewModelStoreOwner) provider.invoke();
  }
}

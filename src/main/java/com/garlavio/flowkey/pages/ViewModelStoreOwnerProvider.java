/*
 * Wraps another no-argument function and casts its result to ViewModelStoreOwner. The style
 * fragment's view model lazy uses it to get its owner from FragmentProvider; a value that is not
 * an owner fails the cast.
 */
package com.garlavio.flowkey.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   public final Function0 provider;

   public ViewModelStoreOwnerProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.provider.invoke();
   }
}

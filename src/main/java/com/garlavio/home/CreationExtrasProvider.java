/*
 * Lazily supplies the CreationExtras used to build a view model. A non-null result from the
 * optional extras producer wins. Otherwise the result comes from whichever source the constructor
 * set: the default extras of a lazily resolved view model store owner, or those of the fragment's
 * host activity.
 */
package com.garlavio.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

   public final Function0 extrasProducer;

   public final Fragment fragment;

   public final Lazy ownerLazy;

   public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
      this.ownerLazy = null;
   }

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = null;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      // A producer that is absent or returns null falls through to the defaults below.
      if (this.extrasProducer != null) {
         CreationExtras extras = (CreationExtras)this.extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Built from a view model store owner: that owner's default extras, or none.
      if (this.ownerLazy != null) {
         // Resolving the Lazy here may create the owner on first use.
         ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
         HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
         if (hasDefaultViewModelProviderFactory != null) {
            return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
         }
         // An owner with no default factory yields empty extras rather than null.
         return CreationExtras.Empty.INSTANCE;
      }

      // Reached only when built with a fragment; requireActivity throws if the fragment is not
      // attached.
      CreationExtras defaultExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(defaultExtras, "requireActivity().defaultViewModelCreationExtras");
      return defaultExtras;
   }
}

package com.garlavio.flowkey.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public final Function0 extrasProducer;
   public final Lazy ownerLazy;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      // Extras from the given producer are used first. If the producer is missing or returns null,
      // the owner's default extras are used. If the owner has no defaults, empty extras are
      // returned.
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factory;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factory = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factory = null;
      }
      if (factory != null) {
         return factory.getDefaultViewModelCreationExtras();
      }
      return CreationExtras.Empty.INSTANCE;
   }
}

/*
 * Supplies the CreationExtras used when the classroom view model is created. A non-null result
 * from the optional producer wins. Otherwise it uses the default extras of the lazily resolved
 * store owner, but only if that owner offers a default factory. Failing both, it returns empty
 * extras. CourseRecommendFragment passes a null producer, so the owner path is always taken there.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CourseRecommendCreationExtrasSupplier extends Lambda implements Function0 {

	public final Function0 extrasProducer;

	public final Lazy storeOwnerLazy;

	@Override
	public final CreationExtras invoke() {
		Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
		// The first getValue runs the lazy chain; an owner that is not a ViewModelStoreOwner
		// throws ClassCastException.
		ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwnerLazy.getValue());
		HasDefaultViewModelProviderFactory factoryOwner = null;

		if (owner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory)owner;
		}

		if (factoryOwner != null) {
			return factoryOwner.getDefaultViewModelCreationExtras();
		}
		// Reached only when the owner does not implement HasDefaultViewModelProviderFactory.
		return CreationExtras.Empty.INSTANCE;
	}

	public CourseRecommendCreationExtrasSupplier(Function0 extrasProducer, Lazy storeOwnerLazy) {
		super(0);
        this.extrasProducer = extrasProducer;
        this.storeOwnerLazy = storeOwnerLazy;
	}
}

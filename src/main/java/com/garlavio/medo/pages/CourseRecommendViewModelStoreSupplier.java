/*
 * Returns the ViewModelStore of the lazily resolved owner, which decides where the view model is
 * kept. With CourseRecommendFragment as the owner, the view model lives in that fragment's store.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CourseRecommendViewModelStoreSupplier extends Lambda implements Function0 {

	public final Lazy storeOwnerLazy;

	@Override
	public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwnerLazy.getValue());
		// The owner is assumed non-null here; resolving a null owner would throw.
		return owner.getViewModelStore();
	}

	public CourseRecommendViewModelStoreSupplier(Lazy storeOwnerLazy) {
		super(0);
        this.storeOwnerLazy = storeOwnerLazy;
	}
}

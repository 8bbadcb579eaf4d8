/*
 * Calls the wrapped supplier and casts its result to a ViewModelStoreOwner. A result that is not
 * an owner throws ClassCastException. CourseRecommendFragment wraps it in a lazy, so it runs at
 * most once there.
 */
package com.garlavio.medo.pages;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CourseRecommendStoreOwnerSupplier extends Lambda implements Function0 {

	public final Function0 fragmentSupplier;

	public CourseRecommendStoreOwnerSupplier(Function0 fragmentSupplier) {
		super(0);
		this.fragmentSupplier = fragmentSupplier;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		Object owner = fragmentSupplier.invoke();
		return (ViewModelStoreOwner)owner;
	}
}

/*
 * Chooses the ViewModelProvider.Factory for the classroom view model. The factory comes from the
 * lazily resolved owner when that owner exposes a non-null default factory, and from the stored
 * fragment otherwise. In CourseRecommendFragment the owner and the fragment are the same object,
 * so both paths reach that fragment's default factory.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class CourseRecommendViewModelFactorySupplier extends Lambda implements Function0 {

    public final Fragment fragment;
	public final Lazy storeOwnerLazy;

	@Override
	public final ViewModelProvider.Factory invoke()
	{
        // Reading the lazy here resolves the same owner that the store and extras suppliers use.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwnerLazy.getValue());

        HasDefaultViewModelProviderFactory factoryOwner = null;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }

		if (factoryOwner != null) {
			Object temp = factoryOwner.getDefaultViewModelProviderFactory();
			if (temp != null) {
				return (ViewModelProvider.Factory) temp;
			}
		}
		// Fallback for owners without a default factory; a null factory fails the check below with
		// an exception.
		ViewModelProvider.Factory factory = this.fragment.getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
		return factory;
	}

    public CourseRecommendViewModelFactorySupplier(Fragment fragment, Lazy storeOwnerLazy) {
		super(0);
		this.fragment = fragment;
        this.storeOwnerLazy = storeOwnerLazy;
	}
}

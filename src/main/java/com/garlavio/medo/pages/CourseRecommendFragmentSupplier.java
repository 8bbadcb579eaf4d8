/*
 * Zero-argument function that returns the fragment it was built with. It serves as the owner
 * producer behind CourseRecommendFragment's lazy store owner.
 */
package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CourseRecommendFragmentSupplier extends Lambda implements Function0 {

	public final Fragment fragment;

	public final Fragment invoke() {
		return fragment;
	}

	public CourseRecommendFragmentSupplier(Fragment fragment) {
		super(0);
        this.fragment = fragment;
	}
}

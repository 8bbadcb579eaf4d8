package com.garlavio.medo.pages;

import androidx.fragment.app.Fragment;

import ex.Function0;

import fx.Lambda;

/**
 * Returns the given fragment; used as the store owner source.
 */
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

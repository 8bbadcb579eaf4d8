/*
 * Handles a tap on a recommended course as a one-argument Kotlin function. It opens the course
 * home screen for the tapped course's id, then logs a "SeriesClick" analytics event with the
 * course id, title and type "course". Nothing happens if the fragment is no longer attached.
 * CourseRecommendFragment creates it and hands it to the list adapter.
 */
package com.garlavio.medo.pages;

import android.content.Context;
import android.os.Bundle;

import com.garlavio.data.CourseDetail;
import com.garlavio.study.pages.CourseHomeActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import analytics.AnalyticsTracker;

public final class CourseDetailClickHandler extends Lambda implements Function1 {

	public final CourseRecommendFragment fragment;

	public final void onCourseClicked(CourseDetail courseDetail) {
		// A null course fails here with an exception before any navigation or logging.
		Intrinsics.checkNotNullParameter(courseDetail, "courseDetail");

		Context context = fragment.getContext();
		// getContext is null once the fragment is detached, so a late tap skips both the screen
		// launch and the event.
		if (context == null) return;

		// The 4 mask below leaves gpOnly at its default.
		CourseHomeActivity.Companion.start(context, null, courseDetail.getCourseId(), "instructorpage", "course");
		AnalyticsTracker tracker = AnalyticsTracker.instance;
		Bundle params = new Bundle();
		params.putString("series_id", courseDetail.getCourseId());
		params.putString("series_name", courseDetail.getCourseTitle());
		String seriesType = "course";
        params.putString("series_type", seriesType);
		Unit unit = Unit.INSTANCE;
		// In the Kotlin default-argument convention, mask 4 is bit 2, which marks the third
		// argument, so the false passed here is not used.
		AnalyticsTracker.logEvent$default(tracker, "SeriesClick", params, false, 4, (Object)null);
	}

	@Override
	public Object invoke(Object courseDetail) {
		// An argument that is not a CourseDetail throws ClassCastException here.
		onCourseClicked((CourseDetail) courseDetail);
		return Unit.INSTANCE;
	}

	public CourseDetailClickHandler(CourseRecommendFragment fragment) {
		// Arity 1 matches the single course argument.
		super(1);
        this.fragment = fragment;
	}
}

/*
 * Handles a tap on a course row by opening the course home screen for that course and then logging
 * a click event with the course's id, its title and a fixed type. It is a one-argument function,
 * so the list adapter can hold it; invoke delegates to onCourseClicked and returns Unit.
 */
package app.course;

import android.content.Context;
import android.os.Bundle;

import com.garlavio.data.CourseDetail;
import com.garlavio.study.pages.CourseHomeActivity;

import analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CourseClickHandler extends Lambda<Unit> implements Function1<CourseDetail, Unit> {
    public final  DrumCoursesFragment fragment;

    public CourseClickHandler(DrumCoursesFragment fragment) {

        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CourseDetail courseDetail) {

        onCourseClicked(courseDetail);
        return Unit.INSTANCE;
    }
    public final void onCourseClicked(CourseDetail courseDetail) {

        Intrinsics.checkNotNullParameter(courseDetail, "courseDetail");
        Context context = fragment.getContext();
        // A detached fragment has no context, so the tap is dropped: no screen opens and nothing
        // is logged.
        if (context == null) {
            return;
        }
        CourseHomeActivity.Companion.start(context, null, courseDetail.getCourseId(), "instructorpage", "course");
        AnalyticsTracker instance = AnalyticsTracker.instance;
        Bundle bundle = new Bundle();
        bundle.putString("series_id", courseDetail.getCourseId());
        bundle.putString("series_name", courseDetail.getCourseTitle());
        bundle.putString("series_type", "course");
        Unit unit = Unit.INSTANCE;
        AnalyticsTracker.logEvent$default(instance, "SeriesClick", bundle, false, 4, null);
    }
}

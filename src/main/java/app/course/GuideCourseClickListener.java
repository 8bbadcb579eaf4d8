/*
 * Function1 callback handed to the course list adapter. On a click it opens the course home screen
 * for that course ID and logs a "SeriesClick" analytics event with the course ID, title and type
 * "guide"; invoke adapts the untyped Kotlin call and returns Unit.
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

public final class GuideCourseClickListener extends Lambda implements Function1 {
    public final GuideCoursesFragment fragment;

    public GuideCourseClickListener(GuideCoursesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onCourseClicked(CourseDetail courseDetail) {
        Intrinsics.checkNotNullParameter(courseDetail, "courseDetail");
        GuideCoursesFragment fragment = this.fragment;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the click is dropped with neither navigation nor
        // event.
        if (context == null) {
            return;
        }
        // The screen is started before the event is logged.
        CourseHomeActivity.Companion.start(context, null, courseDetail.getCourseId(), "instructorpage", "guide");
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Bundle bundle = new Bundle();
        bundle.putString("series_id", courseDetail.getCourseId());
        bundle.putString("series_name", courseDetail.getCourseTitle());
        bundle.putString("series_type", "guide");
        // mask 4: the flag takes its default value
        AnalyticsTracker.logEvent$default(tracker, "SeriesClick", bundle, false, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException if the caller passes anything other than a CourseDetail.
        onCourseClicked((CourseDetail) obj);
        return Unit.INSTANCE;
    }
}

package ec;

import com.garlavio.course.pages.CourseGuidesActivity;

/**
 * Implemented by the generated component so it can inject a CourseGuidesActivity.
 */
public interface CourseGuidesActivityComponent {
    void injectCourseGuidesActivity(CourseGuidesActivity activity);
}

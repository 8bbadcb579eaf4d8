package di;

import com.garlavio.study.pages.CourseHomeActivity;

/**
 * Member injection of a CourseHomeActivity, which its Hilt base (Hilt_CourseHomeActivity)
 * asks its component for.
 */
public interface CourseHomeActivityInjector {
    void injectCourseHomeActivity(CourseHomeActivity activity);
}

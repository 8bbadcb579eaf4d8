package di;

import com.garlavio.study.pages.CourseHistoryActivity;

/**
 * Member injection of a CourseHistoryActivity, which its Hilt base (Hilt_CourseHistoryActivity)
 * asks its component for.
 */
public interface CourseHistoryActivityInjector {
    void injectCourseHistoryActivity(CourseHistoryActivity activity);
}

package di;

import com.garlavio.study.pages.StudyScheduleActivity;

/**
 * Member injection of a StudyScheduleActivity, which its Hilt base (Hilt_StudyScheduleActivity)
 * asks its component for.
 */
public interface StudyScheduleActivityInjector {
    void injectStudyScheduleActivity(StudyScheduleActivity activity);
}

package ec;

import com.garlavio.course.pages.SmartVideoActivity;

/**
 * Implemented by the generated component so it can inject a SmartVideoActivity.
 */
public interface SmartVideoActivityComponent {
    void injectSmartVideoActivity(SmartVideoActivity activity);
}

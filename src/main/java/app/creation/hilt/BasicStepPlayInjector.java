/*
 * Single method through which an implementing component injects a BasicStepPlayActivity.
 */
package app.creation.hilt;

import com.garlavio.g1.creation.pages.BasicStepPlayActivity;

public interface BasicStepPlayInjector {
    void injectBasicStepPlayActivity(BasicStepPlayActivity activity);
}

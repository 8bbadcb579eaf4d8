/*
 * Declares a single method that receives a GuideActivity instance.
 */
package guide.ui;

import com.garlavio.guide.pages.GuideActivity;

public interface GuideActivityComponent {
  void onGuideActivityReady(GuideActivity activity);
}

/*
 * Single inject method for TestActivity, inherited by the application component.
 */
package app.di;

import com.garlavio.TestActivity;

public interface TestActivityInjector {
    void injectActivity(TestActivity activity);
}

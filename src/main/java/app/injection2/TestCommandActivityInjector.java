/*
 * Declares one method, injectTestCommandActivity, which takes a G1TestCommandActivity.
 */
package app.injection2;

import com.garlavio.g1.pages.G1TestCommandActivity;

public interface TestCommandActivityInjector {
    void injectTestCommandActivity(G1TestCommandActivity testCommandActivity);
}

/*
 * Declares the single hook that performs member injection into a ComposeTestActivity.
 */
package app.compose.test;

import com.garlavio.compose.ComposeTestActivity;

public interface ComposeTestInjector {
    void injectActivity(ComposeTestActivity instance);
}

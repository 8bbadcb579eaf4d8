/*
 * Declares a single injectTestCommand method that takes a DED260TestCommandActivity.
 */
package com.garlavio.home;

import com.garlavio.ded260.pages.DED260TestCommandActivity;

public interface TestCommandInjector {
    void injectTestCommand(DED260TestCommandActivity activity);
}

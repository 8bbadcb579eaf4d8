/*
 * Declares one callback method that receives a BasicModeFragment instance.
 */
package app.devicepage;

import com.garlavio.flowkey.pages.BasicModeFragment;

public interface PageInjector2 {
    void injectPage(BasicModeFragment basicModeFragment);
}

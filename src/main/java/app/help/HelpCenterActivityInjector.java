/*
 * Component interface that injects dependencies into a HelpCenterActivity2 instance.
 */
package app.help;

import com.garlavio.help.HelpCenterActivity2;

public interface HelpCenterActivityInjector {
    void inject(HelpCenterActivity2 activity);
}

package helpdi;

import com.garlavio.help.HelpCenterActivity;

/**
 * Injection entry point for the help center activity.
 */
public interface HelpCenterComponent {
    void injectHelpCenterActivity(HelpCenterActivity activity);
}

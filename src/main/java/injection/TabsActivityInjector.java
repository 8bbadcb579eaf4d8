package injection;

import com.garlavio.tabs.pages.TabsActivity;

/**
 * Member injection of a TabsActivity, which its Hilt base (Hilt_TabsActivity) asks its component
 * for.
 */
public interface TabsActivityInjector {
    void injectTabsActivity(TabsActivity activity);
}

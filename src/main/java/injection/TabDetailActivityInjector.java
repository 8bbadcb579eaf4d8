package injection;

import com.garlavio.tabs.pages.TabDetailActivity;

/**
 * Implemented by the generated component so it can inject a TabDetailActivity.
 */
public interface TabDetailActivityInjector {
    void injectTabDetailActivity(TabDetailActivity activity);
}

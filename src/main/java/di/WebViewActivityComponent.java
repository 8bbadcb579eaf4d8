package di;

import com.garlavio.base.page.WebViewActivity;

/**
 * Member injection of a WebViewActivity, which its Hilt base (Hilt_WebViewActivity) asks its
 * component for.
 */
public interface WebViewActivityComponent {
    void injectWebViewActivity(WebViewActivity activity);
}

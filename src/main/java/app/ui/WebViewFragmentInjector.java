package app.ui;

import com.garlavio.base.page.BaseWebViewFragment;

/**
 * Implemented by the generated component that InjectableFragment casts to when it injects itself.
 */
public interface WebViewFragmentInjector {

    void injectWebViewFragment(BaseWebViewFragment injectable);

}

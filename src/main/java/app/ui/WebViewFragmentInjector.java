/*
 * The one method through which InjectableFragment.inject hands itself to the generated component
 * for member injection.
 */
package app.ui;

public interface WebViewFragmentInjector {

    void injectWebViewFragment(InjectableFragment injectable);

}

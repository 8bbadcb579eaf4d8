package com.garlavio.base.page;

/**
 * Member injection of a WebFragment, which its Hilt base (BaseHiltWebViewFragment) asks its
 * component for.
 */
public interface WebFragmentInjector {
    void injectWebFragment(WebFragment fragment);
}

/*
 * Declares one method that takes an InstrumentTabsFragment to inject.
 */
package com.garlavio.medo.pages;

public interface InstrumentTabsInjector {
    void inject(InstrumentTabsFragment instrumentTabsFragment);

}

/*
 * Declares a callback that is handed a CollectionSampleFragment when a page is selected.
 */
package com.garlavio.medo.studio.pages;

public interface PageSelectionListener {
    void onPageSelected(CollectionSampleFragment collectionSampleFragment);
}

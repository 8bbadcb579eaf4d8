/*
 * Callback interface with one method that receives a CollectionSynthFragment.
 */
package com.garlavio.medo.studio.pages;

public interface StudioListener {
    void onStudioAttached(CollectionSynthFragment collectionSynthFragment);
}

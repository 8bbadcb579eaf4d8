/*
 * Single-method callback that receives a CollectionSongsFragment instance.
 */
package com.garlavio.medo.studio.pages;

public interface StudioPageListener {
    public void onStudioFragmentReady(CollectionSongsFragment fragment);
}

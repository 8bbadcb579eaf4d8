/*
 * Declares one callback receiving a MedoSongPostActivity, with no return value.
 */
package com.garlavio.medo.pages;

public interface SongPostActivityInjector {
    void injectSongPostActivity(MedoSongPostActivity activity);
}

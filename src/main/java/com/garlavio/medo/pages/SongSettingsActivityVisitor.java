package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a MedoSongSettingsActivity to act on.
 */
public interface SongSettingsActivityVisitor {
    void visit(MedoSongSettingsActivity medoSongSettingsActivity);
}

package com.garlavio.medo.pages;

/**
 * Single-method callback that receives a MedoSongDetailActivity to act on.
 */
public interface SongDetailActivityVisitor {
    void visit(MedoSongDetailActivity medoSongDetailActivity);
}

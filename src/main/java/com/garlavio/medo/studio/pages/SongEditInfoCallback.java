/*
 * Single-method callback that receives a SongEditInfoActivity instance.
 */
package com.garlavio.medo.studio.pages;

public interface SongEditInfoCallback {
    public void onEditSongInfo(SongEditInfoActivity activity);
}

/*
 * Paging view model exposing the song list config's genre options, read once at construction.
 */
package com.garlavio.g1.creation.viewmodels;

import com.garlavio.base.viewmodel.PagingViewModel;

import config.songs.SongListConfig;

import java.util.List;

public final class G1CreationInfoViewModel extends PagingViewModel {
    public final List items = SongListConfig.INSTANCE.getGenreOptions();

    public final List getItems() {
        return this.items;
    }
}

package com.garlavio.drum.songs.pages

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager whose overridden A always returns false.
 */
class DrumSongsFragmentSetGenresClosure(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun A(): Boolean {
        return false
    }
}

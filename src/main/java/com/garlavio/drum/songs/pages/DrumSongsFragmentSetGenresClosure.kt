package com.garlavio.drum.songs.pages

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager that never scrolls vertically, so the genre grid scrolls with the page.
 */
class DrumSongsFragmentSetGenresClosure(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}

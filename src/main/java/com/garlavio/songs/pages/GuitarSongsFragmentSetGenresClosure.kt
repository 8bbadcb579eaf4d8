package com.garlavio.songs.pages

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Two-column grid layout manager whose overridden A hook always answers false.
 */
class GuitarSongsFragmentSetGenresClosure(context: Context) : GridLayoutManager(context, 2) {

    // The list never scrolls vertically, so it scrolls with the page.
    override fun canScrollVertically(): Boolean = false

}

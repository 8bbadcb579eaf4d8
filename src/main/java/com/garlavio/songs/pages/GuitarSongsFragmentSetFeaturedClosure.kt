package com.garlavio.songs.pages

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager whose overridden A hook always answers false.
 */
class GuitarSongsFragmentSetFeaturedClosure(context: Context) : LinearLayoutManager(context) {

    // The list never scrolls vertically, so it scrolls with the page.
    override fun canScrollVertically(): Boolean = false

}

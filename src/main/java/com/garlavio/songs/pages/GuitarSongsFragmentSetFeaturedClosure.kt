package com.garlavio.songs.pages

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager whose overridden A hook always answers false.
 */
class GuitarSongsFragmentSetFeaturedClosure(context: Context) : LinearLayoutManager(context) {

    // Layout manager hook kept under its shrunk name; always returns false here.
    override fun A(): Boolean = false

}

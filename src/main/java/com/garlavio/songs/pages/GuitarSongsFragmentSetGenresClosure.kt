package com.garlavio.songs.pages

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Two-column grid layout manager whose overridden A hook always answers false.
 */
class GuitarSongsFragmentSetGenresClosure(context: Context) : GridLayoutManager(context, 2) {

    // Layout manager hook kept under its shrunk name; always returns false here.
    override fun A(): Boolean = false

}

package com.garlavio.medo.pages

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * The synthesizer's command test page: it shows CommandTestFragment, whose buttons send single
 * commands and files to the connected synthesizer and open the preset and song file editors.
 */
@AndroidEntryPoint
class MedoCommandTestActivity : Hilt_MedoCommandTestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CommandTestFragment())
                .commit()
        }
    }
}

package com.garlavio.chord.pages

import android.os.Bundle
import app.binding.ActivityChordsBinding
import com.garlavio.base.page.DonnerActivity
import com.garlavio.doriff.R

/**
 * The chords screen that the Tools and Library tabs open: its title bar, with back closing it.
 */
class ChordsActivity : DonnerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleText.setText(R.string.chord)
        binding.titleBar.back.setOnClickListener { finish() }
    }
}

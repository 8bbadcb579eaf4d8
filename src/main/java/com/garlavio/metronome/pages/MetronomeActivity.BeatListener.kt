package com.garlavio.metronome.pages

import dialog2.BeatSelectDialog
import app.note.Beat
import app.metronome2.MetronomePrefs

    class BeatListener(private val activity: MetronomeActivity) : BeatSelectDialog.BeatSelectListener {
        override fun onBeatSelected(beat: Beat) {

            activity.binding.beatText.text = beat.toString()

            activity.binding.noteImage.setImageResource(MetronomePrefs.getBeatIconRes())

            activity.engine.setBeatsPerBar(beat.beatsPerBar)

            // This runs after the engine takes the new beats-per-bar value, so the dots are
            // rebuilt for the new bar length.
            activity.rebuildTabDots()
        }

    }

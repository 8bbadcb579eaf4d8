/*
 * Applies a beat picked in the beat dialog to the metronome screen: the beat label, the note icon
 * for the saved note id, the engine's beats per bar, and finally the tab dots.
 */
package com.garlavio.metronome.pages

import dialog2.BeatSelectDialog
import app.note.Beat
import app.metronome2.MetronomePrefs.INSTANCE as MetronomePrefs

    class BeatListener(private val activity: MetronomeActivity) : BeatSelectDialog.BeatSelectListener {
        override fun onBeatSelected(beat: Beat) {

            activity.binding.beat.text = beat.toString()

            activity.binding.musicIc.setImageResource(MetronomePrefs.getNoteDrawableRes(MetronomePrefs.noteId))

            activity.getEngine().setBeatsPerBar(beat.beatsPerBar)

            activity.rebuildTabDots()
        }

    }

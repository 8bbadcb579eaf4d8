/*
 * Applies a note picked in the note dialog by giving the engine the note's segments per beat and
 * showing the note's icon.
 */
package com.garlavio.metronome.pages

import dialog2.NoteSelectDialog
import app.note.Note

    class NoteListener(private val activity: MetronomeActivity) : NoteSelectDialog.NoteSelectListener {
        override fun onNoteSelected(note: Note) {
            activity.getEngine().setNotePerBeat(note.segments)

            activity.binding.musicIc.setImageResource(note.icon)
        }
    }

package com.garlavio.metronome.pages

import dialog2.NoteSelectDialog
import app.note.Note

    class NoteListener(private val activity: MetronomeActivity) : NoteSelectDialog.NoteSelectListener {
        override fun onNoteSelected(note: Note) {
            activity.engine.setNotePerBeat(note.notesPerBeat)

            // The note's own icon replaces the one BeatListener sets from MetronomePrefs.
            activity.binding.noteImage.setImageResource(note.iconRes)
        }
    }

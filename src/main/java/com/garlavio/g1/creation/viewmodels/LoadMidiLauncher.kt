/*
 * Suspend block that parses the MIDI file at the given path on the IO dispatcher, wraps it, and
 * stores it on the view model's current song. It then sets playback speed from the ratio of the
 * song's BPM to the file's tempo.
 */
package com.garlavio.g1.creation.viewmodels

import com.garlavio.data.G1Song
import com.leff.midi.MidiFile
import com.leff.midi.event.meta.Tempo
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import midi.MidiFileWrapper

class LoadMidiLauncher(
    private val path: String,
    private val viewModel: G1BasePlay4ViewModel,
    private val data: G1Song
) : suspend () -> Unit {

    override suspend fun invoke() {
        with(viewModel) {
            withContext(Dispatchers.IO) {
                // use closes the stream even when parsing throws.
                FileInputStream(File(path)).use {
                    val midi = MidiFile(it)
                    // With no current song, the parsed file is not stored anywhere.
                    currentSong?.midiFileWrapper = MidiFileWrapper(midi).apply {
                        // Only the first tempo event counts, and with none the speed is left
                        // unchanged. For example, a song BPM of 90 and a file tempo of 120 give 90
                        // / 120 * 100 = 75.
                        val tempoEvent = events.firstOrNull {
                            it.event is Tempo
                        }
                        // Scale playback speed so the file's tempo matches the song's BPM
                        if (tempoEvent != null) setSpeed(data.bpm / (tempoEvent.event as Tempo).bpm * 100)
                    }
                }
            }
        }
    }
}

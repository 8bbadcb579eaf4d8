/*
 * Routes download events into the view model: success loads the MIDI file from the given path for
 * this result, and failure posts the result directly.
 */
package com.garlavio.g1.creation.viewmodels

import app.config.DownloadManager2
import com.garlavio.data.G1SongResult

class DownloadStatusCallback(
    private val viewModel: G1BasePlay4ViewModel,
    private val result: G1SongResult,
    private val path: String
) : DownloadManager2.DownloadListener {

    override fun onEvent(status: DownloadManager2.DownloadEvent) {
        // Any other event kind is ignored.
        when (status) {
            is DownloadManager2.Success -> {
                viewModel.loadMidiFile(result, path)
            }

            is DownloadManager2.Failure -> {
                viewModel.songResult.postValue(result)
            }

            else -> {}
        }
    }
}

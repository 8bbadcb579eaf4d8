package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.SongTrack
import app.config.DownloadManager
import java.util.concurrent.atomic.AtomicReference
import logging.Logger

class DownloadProgressListener(
    private val finished: AtomicReference<Boolean?>,
    private val track: SongTrack,
    private val model: DemoRecordModel,
    private val tracks: List<SongTrack>
) : DownloadManager.DownloadListener {

    // Each track downloads on its own IO thread: the studio's statuses are handled one at a time.
    override fun onStatus(status: DownloadManager.DownloadStatus) = synchronized(model) { handle(status) }

    private fun handle(status: DownloadManager.DownloadStatus) {
        // Once all tracks finished or any error arrived, later statuses are ignored so completion
        // and failure fire at most once.
        if (finished.get() == true) return
        when (status) {
            is DownloadManager.FinishedStatus -> {
                Logger.info("下载成功：${status.url}-----${status.path}")
                track.filePath = status.path
                track.presetInfo?.path = status.path
                // A duplicate finish for one URL adds a second entry (that file is then sent twice),
                // but the completion check below compares URL sets, which it leaves unchanged.
                model.loadedSynths.add(status.url to track)
                // All tracks are done once every track URL has a downloaded entry
                val all = tracks.map { it.musicFileUrl }.toSet()
                val finish = model.loadedSynths.map { it.first }.toSet()
                // Completion needs the set of finished URLs to equal the set of track URLs, e.g.
                // three distinct URLs need three distinct finished entries.
                if (all == finish) {
                    Logger.info("全部下载完成")
                    finished.set(true)
                    model.synthFileList.clear()
                    model.sendSynthToDevice()
                }
            }

            is DownloadManager.ErrorStatus -> {
                Logger.error("下载失败：${status.url}-----${status.path}")
                // A single failed track ends the whole batch and reports a null result.
                finished.set(true)
                model.songLiveData.postValue(null)
            }
        }
    }

}

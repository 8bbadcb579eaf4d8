/*
 * Imports user-picked preset, song and track files into the active device. Each content URI is
 * first copied to a local cache path off the main thread, then parsed or read there, and the
 * result is sent to the server returned by DeviceServerRegistry.findActiveMedoServer. All work
 * runs in viewModelScope, so it is cancelled when the view model is cleared, and every import does
 * nothing when no active server is found.
 */
package com.garlavio.medo.viewmodels

import app.account.UserRepository
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.garlavio.DonnerApplication
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import app.device2.DeviceServerRegistry
import app.config.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.preset.PresetSongParser
import app.obnelio.remote.DeviceRepository

class MedoModel(
    repository: DeviceRepository,
    userRepository: UserRepository
) : DeviceViewModel(repository, userRepository) {

    /**
     * Runs the copy on the IO dispatcher and returns the cached file path, so callers may await it
     * from the main thread.
     */
    suspend fun resolveUriPath(context: Context, uri: Uri): String =
        withContext(Dispatchers.IO) {
            FileUtils2.copyUriToCache(context, uri)
        }

    fun importPreset(uri: Uri?) {
        if (uri == null) return
        viewModelScope.launch {
            val path = resolveUriPath(DonnerApplication.instance, uri)
            withContext(Dispatchers.IO) {
                val info = PresetSongParser.INSTANCE.parsePresetFile(File(path), true)
                Logger.d("PresetInfo:$info")
                // A null info or uuid makes isEmpty true, so only a parsed result with a non-empty
                // uuid is sent; this also keeps the later !! operators from throwing.
                if (!TextUtils.isEmpty(info?.uuid)) {
                    val device = DeviceServerRegistry.findActiveMedoServer()
                    if (device != null) {
                        // A missing param or trackType falls back to track type 0.
                        val trackType = info?.param?.trackType ?: 0.toByte()
                        device.setTrackPreset(
                            trackType.toInt(),
                            info!!.uuid!!, true
                        )
                    }
                }
            }
        }
    }

    fun importSong(uri: Uri?) {
        if (uri == null) return
        viewModelScope.launch {
            val path = resolveUriPath(DonnerApplication.instance, uri)
            withContext(Dispatchers.IO) {
                val info = PresetSongParser.INSTANCE.parseSongFile(File(path))
                Logger.d("SongInfo:$info")
                if (!TextUtils.isEmpty(info?.uuid)) {
                    val device = DeviceServerRegistry.findActiveMedoServer()
                    if (device != null) {
                        // The song is applied by passing its uuid to setDeviceName2.
                        device.setDeviceName2(info!!.uuid!!)
                    }
                }
            }
        }
    }

    fun addLocalTrack(uri: Uri) {
        viewModelScope.launch {
            // Unlike the other imports, the copy and the send share one IO block, and the cached
            // copy is sent under its own file name.
            withContext(Dispatchers.IO) {
                val path =
                    FileUtils2.copyUriToCache(
                        DonnerApplication.instance,
                        uri
                    )
                val device =
                    DeviceServerRegistry.findActiveMedoServer()
                if (device != null) {
                    val name = FileUtils2.getFileName(path!!)
                    device.sendFile(0, path, name!!, true)
                }
            }
        }

    }
}

/*
 * Builds a song package from picked preset files and MIDI paths, and imports an existing song
 * file. importPresetAndMidi copies each preset Uri into the cache on the IO dispatcher and parses
 * it. It wraps presets and MIDI files as MedoFileItem entries, gives the first ten entries fixed
 * track names, writes a SongInfo and posts it to resultLiveData. importSong copies a Uri into the
 * cache, parses it as a song and copies its uuid into the active server's deviceName2. songParam
 * is attached to each song this class builds.
 */
package com.garlavio.medo.viewmodels

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.FileUtils2
import app.config.Md5Hasher
import app.config.UriUtil
import app.device2.DeviceServerRegistry
import logging.Logger
import app.preset.PresetSongParser
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SongParam
import com.garlavio.data.TrackParam
import com.garlavio.medo.data.MedoFileItem
import com.garlavio.medo.data.PresetInfo
import com.garlavio.medo.data.SongInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID

class SongFileCreateViewModel : PagingViewModel() {

    /**
     * Set on the main thread once the IO block returns; if that block throws, nothing is posted.
     */
    val resultLiveData = MutableLiveData<SongInfo>()
    /**
     * The same instance is attached to every built SongInfo, so changes made before an import are
     * written into that song.
     */
    val songParam = SongParam()

    fun importPresetAndMidi(presetList: MutableList<Pair<String, Uri>>, midiList: MutableList<Pair<String,  String>>) {
        // An empty preset list ends the import, even when MIDI files were given.
        if(presetList.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            resultLiveData.value = withContext(Dispatchers.IO) {
                var pathPresetList: MutableList<String> = presetList.map {
                    copyUriToCache(it.second)
                }.toMutableList()


                var trackParams : MutableList<TrackParam> = mutableListOf<TrackParam>()
                // Only presets whose parsed param is non-null add to trackParams, so its indexes
                // can drift from file indexes when some presets lack a param.
                val medoFileItemList = pathPresetList.map {
                    val presetSong: PresetInfo?
                    presetSong = PresetSongParser.INSTANCE.parsePresetFile(File(it), true)
                    presetSong?.run {
                        if (param != null) {
                            trackParams.add(param!!)
                        }
                    }

                    Logger.log("xxxxxxxxxx:${presetSong}")
                    if (presetSong == null) {
                        // A CancellationException ends the launched coroutine without being
                        // handled as a failure, so resultLiveData gets no value.
                        throw CancellationException("Preset file could not be parsed")
                    }
                    val fileType = presetSong.fileType.toByte()
                    // The Long file length is narrowed to Int.
                    val fileSize = File(it).length().toInt()
                    // The preset's own uuid and md5 are kept; new ones are made only when the
                    // parsed value is null.
                    val fileUuid = presetSong.uuid ?: UUID.randomUUID().toString().replace("-", "")
                    val md5 = presetSong.md5 ?: Md5Hasher.computeMd5(File(it))?.uppercase(Locale.ROOT)
                    val name = presetSong.fileName ?: FileUtils2.getFileName(it)
                    MedoFileItem(fileType, 0, 0, 0, fileSize, fileUuid, md5, name, it, 0L, 0)
                }

                val listMidi = midiList.map {
                    val fileSize = File(it.first).length().toInt()
                    //更换UUID
                    val fileUuid = UUID.randomUUID().toString().replace("-", "")
                    val md5: String? = Md5Hasher.computeMd5(File(it.first))?.uppercase(Locale.ROOT)

                    val fileName = FileUtils2.getFileName(it.first)
                    // MIDI entries always use file type 6 and a fresh uuid.
                    MedoFileItem(6, 0, 0, 0, fileSize, fileUuid, md5, fileName, it.first, 0L, 0)
                }

                var totalMedoFileList = mutableListOf<MedoFileItem>()
                totalMedoFileList.addAll(medoFileItemList)
                totalMedoFileList.addAll(listMidi)

                //做文件名统一
                for(index in 0 .. 9){
                    if(totalMedoFileList.size > index){
                        val item = totalMedoFileList[index]
                        // trackType is numbered from the position in trackParams, starting at 1.
                        if(trackParams.size > index){
                            trackParams[index].trackType = (index+1).toByte()
                        }
                        // Presets at indexes 0 to 4 take the TrackCfg names, and later presets get
                        // slot -1 and keep their names. MIDI entries are numbered from slot 5
                        // after the presets. For example, with 2 presets and 3 MIDIs, indexes 2, 3
                        // and 4 map to slots 5, 6 and 7, giving LeadTrack.mid, ChordTrack.mid and
                        // BassTrack.mid. Slots above 9 match no branch.
                        val slot = if (index < medoFileItemList.size) {
                            if (index < 5) index else -1
                        } else {
                            5 + index - medoFileItemList.size
                        }
                        when(slot){
                            0 -> item.fileName = "Lead.TrackCfg"
                            1 -> item.fileName = "Chord.TrackCfg"
                            2 -> item.fileName = "Bass.TrackCfg"
                            3 -> item.fileName = "Drum.TrackCfg"
                            4 -> item.fileName = "Sample.TrackCfg"
                            5 -> item.fileName = "LeadTrack.mid"
                            6 -> item.fileName = "ChordTrack.mid"
                            7 -> item.fileName = "BassTrack.mid"
                            8 -> item.fileName = "DrumTrack.mid"
                            9 -> item.fileName = "SampleTrack.mid"
                        }
                    }
                }

                // uuid must be set before path, because the cache path is built from it.
                SongInfo().apply {
                    //1.设置trackParams
                    this.trackParams = trackParams
                    //2.设置list
                    list = totalMedoFileList
                    //3.设置filetype
                    fileType = 2
                    //4.设置itemnum
                    itemNum = totalMedoFileList.size
                    //5.随机uuid
                    uuid = UUID.randomUUID().toString().replace("-", "")
                    //6.设置文件名
                    fileName = "medo.song"
                    //7.设置path
                    path = File(FileUtils2.getCacheDirectory(DonnerApplication.getInstance()) , "${uuid}-medo.song").absolutePath
                    //8.设置param
                    param = songParam
                    //9.写入并更新path
                    // The writer may place the file elsewhere, so path is replaced by the path it
                    // returns.
                    path = PresetSongParser.INSTANCE.writeSongFile(this)
                }
            }
        }

    }

    /**
     * The callback runs on the main dispatcher of viewModelScope with the cached copy's path.
     */
    fun resolveSongPath(source: Uri, callback: (String?) -> Unit) {
        viewModelScope.launch {
        val path = resolveFilePath(DonnerApplication.getInstance(), source)
            callback(path)
        }
    }

    /**
     * A null uri does nothing.
     */
    fun importSong(uri: Uri?) {
        if(uri == null){
            return
        }
        viewModelScope.launch {
            val path = resolveFilePath(DonnerApplication.getInstance(), uri)
            withContext(Dispatchers.IO) {

                // The parsed song is not posted to resultLiveData; only its uuid is used.
                val songInfo = PresetSongParser.INSTANCE.parseSongFile(File(path))
                Logger.log("SongInfo:${songInfo}")
                //更新devicename
                if (!TextUtils.isEmpty(songInfo?.uuid)) {
                    val server = DeviceServerRegistry.findActiveMedoServer()
                    server?.deviceName2 = songInfo?.uuid!!
                }
            }
        }
    }

    /**
     * Copies through FileUtils2.copyUriToCache, unlike the private copyUriToCache below, which
     * names and writes the file itself.
     */
    private suspend fun resolveFilePath(context: Context, source: Uri): String {
        return withContext(Dispatchers.IO) {
             FileUtils2.copyUriToCache(context, source)
        }
    }

    /**
     * The copy is named by UriUtil's name, passed through FileUtils2.getFileName, so a second file
     * with the same name overwrites the first. The path is returned even when openInputStream
     * gives null, in which case nothing is written.
     */
    private suspend fun copyUriToCache(source: Uri): String {
        return withContext(Dispatchers.IO) {
            val context = DonnerApplication.getInstance()
            val fileName = UriUtil.getFileName(context, source)

            val cacheDir = FileUtils2.getCacheDirectory(context)

            val outFile = File(cacheDir, FileUtils2.getFileName(fileName))
            val path = outFile.absolutePath
            // use closes both the input and the output stream, even when the copy throws.
            context.contentResolver.openInputStream(source)?.use { input ->
                outFile.outputStream().use { input.copyTo(it) }
            }
            path
        }
    }
}

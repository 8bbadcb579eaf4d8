package com.garlavio.medo.pages

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.comment.FilePathAdapter
import app.config.FileUtils2
import app.config.UriUtil
import app.device2.DeviceServerRegistry
import app.ext.showToast
import app.ui.FilePicker
import com.garlavio.data.SongParam
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.SongFileCreateViewModel
import app.binding.SongFileCreateBinding
import app.ext.getParcelableExtraCompat
import dagger.hilt.android.AndroidEntryPoint

/**
 * The song file editor of the command test page: the presets (one a track) and MIDI files picked
 * here are packed, with the song's settings, into a song file, which can then be sent to the
 * connected synthesizer; a song file picked with "load by uuid" names the song the device plays.
 */
@AndroidEntryPoint
class SongFileCreateActivity : Hilt_SongFileCreateActivity() {

    private val viewModel by viewModels<SongFileCreateViewModel>()
    private lateinit var binding: SongFileCreateBinding
    private lateinit var presetAdapter: FilePathAdapter
    private lateinit var midiAdapter: FilePathAdapter

    private val songSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getParcelableExtraCompat("song_param", SongParam::class.java)?.let { param ->
            viewModel.songParam.keyMode = param.keyMode
            viewModel.songParam.tone = param.tone
            viewModel.songParam.tempoSwitch = param.tempoSwitch
            viewModel.songParam.bpm = param.bpm
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SongFileCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleText.text = getString(R.string.song_file_create)
        binding.titleLayout.back.setOnClickListener { finish() }
        presetAdapter = FilePathAdapter(this, ArrayList())
        binding.presetList.layoutManager = LinearLayoutManager(this)
        binding.presetList.adapter = presetAdapter
        midiAdapter = FilePathAdapter(this, ArrayList())
        binding.midiList.layoutManager = LinearLayoutManager(this)
        binding.midiList.adapter = midiAdapter
        binding.chooseView.setOnClickListener {
            pick { uri -> presetAdapter.addPath(UriUtil.getFileName(this, uri) ?: uri.toString(), uri) }
        }
        binding.chooseMidiView.setOnClickListener {
            pick { uri -> viewModel.resolveSongPath(uri) { path -> if (path != null) midiAdapter.addPath(path, uri) } }
        }
        binding.songSetting.setOnClickListener {
            MedoSongSettingsActivity.create(this).setSongParam(viewModel.songParam).launch(songSettingsLauncher)
        }
        binding.sendView.setOnClickListener {
            if (presetAdapter.getPaths().isEmpty()) {
                showToast(this, getString(R.string.choose_file_tips))
                return@setOnClickListener
            }
            viewModel.importPresetAndMidi(
                presetAdapter.getPaths().map { Pair(it.first, it.second) }.toMutableList(),
                midiAdapter.getPaths().map { Pair(it.first, FileUtils2.getFileName(it.first) ?: "") }.toMutableList()
            )
        }
        viewModel.resultLiveData.observe(this) { binding.path.text = it?.path }
        binding.send2View.setOnClickListener {
            val song = viewModel.resultLiveData.value
            val device = DeviceServerRegistry.findActiveMedoServer()
            if (song?.path == null || device == null || !device.isConnected) {
                showToast(this, getString(R.string.error_occur))
                return@setOnClickListener
            }
            device.sendFile(1, song.path, "${song.uuid}-medo.song", false)
        }
        binding.loadSongByUuid.setOnClickListener { pick { uri -> viewModel.importSong(uri) } }
    }

    private fun pick(onPicked: (Uri) -> Unit) {
        FilePicker.from(this).mimeType("*/*").listener(object : FilePicker.Callback {
            override fun onUriPicked(uri: Uri?) {
                if (uri != null) {
                    onPicked(uri)
                }
            }
        }).pick()
    }
}

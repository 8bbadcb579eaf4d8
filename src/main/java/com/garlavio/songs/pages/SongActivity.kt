package com.garlavio.songs.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.ActivitySongBinding
import app.ext.showToast
import app.navigation.PracticeChallengeTypes
import app.resource.ui.LoadResourcesFragment
import com.garlavio.doriff.R
import com.garlavio.drum.pages.DrumSongActivity
import com.garlavio.data.SongDetailResult
import com.garlavio.songs.viewmodels.SongViewModel

/**
 * One song of the songs lists: its name and its sheet, loaded by id from the song detail; once its
 * files are in, it is practised or challenged in the drum song player.
 */
class SongActivity : Hilt_SongActivity() {

    companion object {
        private const val EXTRA_SONG_ID = "songId"

        fun start(context: Context, songId: Long) {
            context.startActivity(Intent(context, SongActivity::class.java).putExtra(EXTRA_SONG_ID, songId))
        }
    }

    private val viewModel: SongViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.back.setOnClickListener { finish() }
        viewModel.contentLiveData.observe(this) { result ->
            val song = (result as? SongDetailResult)?.data ?: return@observe
            binding.title.titleText.text = song.name
            song.musicImageUrl?.let { binding.imageList.loadUrl(it) }
        }
        // Download fetches the song's files through the course resource loader; once they are in,
        // the buttons for resources that are ready show.
        binding.download.setOnClickListener {
            val song = (viewModel.contentLiveData.value as? SongDetailResult)?.data ?: return@setOnClickListener
            val loader = LoadResourcesFragment()
            loader.arguments = Bundle().apply {
                putStringArrayList("urls", ArrayList((listOfNotNull(song.midiUrl, song.xmlUrl) + song.audioUrlList.orEmpty()).filter { it.isNotEmpty() }))
            }
            loader.setListener(object : LoadResourcesFragment.ResourceCallback {
                override fun onProgress(url: String, path: String, progress: Float) {}
                override fun onLoaded(url: String, path: String) {
                    binding.download.visibility = View.GONE
                    binding.buttonsWhenResourcesReady.visibility = View.VISIBLE
                }
                override fun onError(url: String, path: String) = showToast(loader, R.string.net_work_error)
            })
            supportFragmentManager.beginTransaction().add(android.R.id.content, loader).commit()
        }
        // Practice and challenge play the song in the drum song player; learn to play practises one
        // of its sections.
        val songId = intent.getLongExtra(EXTRA_SONG_ID, 0L)
        binding.practice.setOnClickListener { DrumSongActivity.start(this, songId, PracticeChallengeTypes.practiceType) }
        binding.challenge.setOnClickListener { DrumSongActivity.start(this, songId, PracticeChallengeTypes.challengeType) }
        binding.learnToPlay.setOnClickListener { DrumSongActivity.showSections(this, viewModel, songId) }
        viewModel.loadContent(songId.toString())
    }
}

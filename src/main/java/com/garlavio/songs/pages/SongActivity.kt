package com.garlavio.songs.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivitySongBinding
import com.garlavio.data.SongDetailResult
import com.garlavio.songs.viewmodels.SongViewModel

/**
 * One song of the songs lists: its name and its sheet, loaded by id from the song detail.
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
        viewModel.loadContent(intent.getLongExtra(EXTRA_SONG_ID, 0L).toString())
    }
}

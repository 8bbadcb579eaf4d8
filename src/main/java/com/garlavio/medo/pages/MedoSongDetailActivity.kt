package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.MedoSongBinding
import app.config.ImageLoader
import com.garlavio.data.MedoSong
import com.garlavio.data.SongLikeChanged
import com.garlavio.medo.viewmodels.MedoSongDetailModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import app.ext.ToastUtils

/**
 * The melody page that banner links of type MELODY open, by the melody's id; back closes it.
 * It loads the melody by its id and sid and shows its title, artist, cover and counts; the like
 * button likes or unlikes it.
 */
@AndroidEntryPoint
class MedoSongDetailActivity : Hilt_MedoSongDetailActivity() {

    companion object {
        fun createBuilder(context: Context) = Builder(context)
    }

    class Builder(private val context: Context) {
        private var melodySid: String? = null
        private var melodyId: String? = null

        fun setMelodySid(sid: String?) = apply { melodySid = sid }

        fun withMelodySid(sid: String?) = setMelodySid(sid)

        fun withMelodyId(id: String?) = apply { melodyId = id }

        fun setMelodyId(id: String?) = withMelodyId(id)

        fun start() = context.startActivity(
            Intent(context, MedoSongDetailActivity::class.java).putExtra("melody_sid", melodySid)
                .putExtra("melody_id", melodyId)
        )
    }

    internal val viewModel by viewModels<MedoSongDetailModel>()
    private lateinit var binding: MedoSongBinding
    var melodyId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MedoSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        melodyId = intent.getStringExtra("melody_id")
        viewModel.songResultLiveData.observe(this) { result ->
            val song = result.data
            if (result.isSucceed && song != null) {
                melodyId = song.melodyId
                showSong(song)
            } else {
                ToastUtils.show(this, result.msgForUi())
            }
        }
        LiveEventBus.get<SongLikeChanged>("post_like_change").observe(this) { changed ->
            val song = viewModel.songResultLiveData.value?.data
            if (song != null && changed.postId == song.melodyId && changed.isPostLike != song.isMelodyLike) {
                song.isMelodyLike = changed.isPostLike
                song.likeCount += if (changed.isPostLike) 1 else -1
                showSong(song)
            }
        }
        binding.likeLayout.setOnClickListener {
            val song = viewModel.songResultLiveData.value?.data ?: return@setOnClickListener
            val liked = !song.isMelodyLike
            viewModel.followSong(song.melodyId, liked, SongLikeCallback(song, liked, this))
        }
        viewModel.renameSong(melodyId, intent.getStringExtra("melody_sid"))
    }

    private fun showSong(song: MedoSong) {
        binding.topSongName.text = song.title
        binding.topArtistName.text = song.artist
        binding.playBottomLayout.songName.text = song.title
        binding.playBottomLayout.songArtist.text = song.artist
        ImageLoader.with(this).load(song.imageUrl).into(binding.playBottomLayout.songCover)
        binding.likeCount.text = song.likeCount.toString()
        binding.likeIcon.isSelected = song.isMelodyLike
        binding.commentCount.text = song.commentCount.toString()
    }
}

package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MedoSongBinding
import app.comment.CommentAdapter
import app.comment.SongListAdapter
import app.comment.SongTrackAdapter
import app.config.ImageLoader
import app.config.UserSession
import app.device.bridge.DeviceEventDispatcher
import app.transport.DeviceMessageSender
import app.content.action.BottomDialog
import app.content.action.ContentActions
import app.ext.ToastUtils
import com.garlavio.data.Comment
import com.garlavio.data.CommentWrapper
import com.garlavio.views.CommentEditTextLayout
import com.garlavio.data.MedoSong
import com.garlavio.data.SongLikeChanged
import com.garlavio.data.SongTrack
import com.garlavio.medo.viewmodels.MedoSongDetailModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import device.events.DeviceListener
import loading.LoadingDialogs
import java.util.UUID

/**
 * The melody page that banner links of type MELODY and the collections open, by the melody's id
 * (or sid); back closes it. It shows the melody (cover, title, artist with a follow button, tags,
 * "load into MEDO" and play), its tracks and its comments; the like button likes or unlikes it, the
 * comment field posts a comment, a long press on one's own comment deletes it, and the more menu
 * deletes the melody (its owner) or reports and blocks it (anyone else).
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
    var commentAdapter: CommentAdapter? = null
    private var songAdapter: SongListAdapter? = null
    private var trackAdapter: SongTrackAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MedoSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        melodyId = intent.getStringExtra("melody_id")
        val melodySid = intent.getStringExtra("melody_sid")
        initList()
        viewModel.songResultLiveData.observe(this) { result ->
            val song = result.data
            if (result.isSucceed && song != null) {
                if (melodyId != song.melodyId) {
                    melodyId = song.melodyId
                    viewModel.loadSong(melodyId)
                }
                showSong(song)
            } else {
                ToastUtils.show(this, result.msgForUi())
            }
        }
        viewModel.trackLiveData.observe(this) { result ->
            if (result.isSucceed) {
                commentAdapter?.appendComments(result.data?.list)
            }
        }
        // Load into medo shows the loading dialog (PlaySongHandler): it closes when the melody's
        // download fails, or once the device has taken its file or refused it.
        viewModel.loadingLiveData.observe(this) { loading -> if (!loading) LoadingDialogs.hide(this) }
        DeviceEventDispatcher.getInstance().addListener(deviceListener)
        LiveEventBus.get<SongLikeChanged>("post_like_change").observe(this) { changed ->
            val song = viewModel.songResultLiveData.value?.data
            if (song != null && changed.postId == song.melodyId && changed.isPostLike != song.isMelodyLike) {
                song.isMelodyLike = changed.isPostLike
                song.likeCount += if (changed.isPostLike) 1 else -1
                showSong(song)
            }
        }
        LiveEventBus.get<Pair<String, Boolean>>("update_follow").observe(this) { (sid, followed) ->
            val song = viewModel.songResultLiveData.value?.data ?: return@observe
            if (sid == song.melodySid) {
                setFollowState(followed)
            }
        }
        binding.likeLayout.setOnClickListener {
            val song = viewModel.songResultLiveData.value?.data ?: return@setOnClickListener
            val liked = !song.isMelodyLike
            viewModel.followSong(song.melodyId, liked, SongLikeCallback(song, liked, this))
        }
        binding.moreMenu.setOnClickListener {
            val song = viewModel.songResultLiveData.value?.data ?: return@setOnClickListener
            val mine = song.isBelongCurrentUser || UserSession.isCurrentUser(song.userId)
            ContentActions.INSTANCE.showContentMenu(
                this, mine, mine, EditSongAction(this), DeleteSongPrompt(this),
                ReportSongAction(this), BlockSongPrompt(this)
            )
        }
        binding.editTextLayout.setOnEditCallbacks(object : CommentEditTextLayout.CommentEditCallbacks {
            override fun onSubmit(text: CharSequence) = submitComment(text)
            override fun onFocusChange(view: View, hasFocus: Boolean) {}
            override fun onCommentBound(wrapper: CommentWrapper?) {}
            override fun onTextChanged2(text: CharSequence?) {}
            override fun onCancel() {}
        })
        // The melody is asked for by its id, or by its sid when a link named only that.
        viewModel.renameSong(melodyId, melodySid)
        if (!TextUtils.isEmpty(melodyId)) {
            viewModel.loadSong(melodyId)
        }
    }

    private val deviceListener = object : DeviceListener {
        override fun onFileSentComplete(server: DeviceMessageSender, sendId: Int, filePath: String) =
            LoadingDialogs.hide(this@MedoSongDetailActivity)

        override fun onFileSentFailed(server: DeviceMessageSender, sendId: Int, filePath: String, errorCode: Int) =
            LoadingDialogs.hide(this@MedoSongDetailActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
    }

    private fun initList() {
        songAdapter = SongListAdapter(
            this, mutableListOf(), FollowToggleHandler(this), {}, PlaySongHandler(this),
            ArtistProfileHandler(this), PlayToastHandler(this)
        )
        trackAdapter = SongTrackAdapter(this, mutableListOf()) { _: Int, track: SongTrack ->
            SongTrackClickHandler(this).invoke(track)
        }
        commentAdapter = CommentAdapter(this, melodyId, 1,
            { comment -> viewModel.toggleCommentLike(comment, CommentLikeHandler(comment, this)) },
            { _, _ -> },
            { comment ->
                // Only one's own comments can be deleted.
                if (UserSession.isCurrentUser(comment.commentUserId)) {
                    BottomDialog(this, CommentDeleteAction(this, comment), 0, 4, null).show()
                }
            },
            { comment -> sendComment(comment) })
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = ConcatAdapter(songAdapter!!, trackAdapter!!, commentAdapter!!)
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
        songAdapter?.let {
            it.list.clear()
            it.list.add(song)
            it.notifyDataSetChanged()
        }
        trackAdapter?.replaceTracks(song.trackList ?: emptyList())
    }

    /** Shows the follow state of the melody's author (the header's follow button). */
    fun setFollowState(followed: Boolean) {
        val song = viewModel.songResultLiveData.value?.data ?: return
        song.hasFollow = followed
        songAdapter?.notifyItemChanged(0)
    }

    /** Follows or stops following the melody's author; the result comes back through "update_follow". */
    fun toggleFollow(userId: String?, follow: Boolean) {
        val sid = viewModel.songResultLiveData.value?.data?.melodySid ?: ""
        if (follow) {
            viewModel.fetchCommentList(userId, FollowResultHandler(sid, this))
        } else {
            viewModel.fetchSongDetail(userId, UnfollowResultHandler(sid, this))
        }
    }

    fun showLoadingDialog2() {
        LoadingDialogs.show(this)
    }

    /** A blank comment is not sent; any other is shown at once as posting, then posted. */
    private fun submitComment(text: CharSequence?) {
        if (TextUtils.isEmpty(text?.toString()?.trim())) {
            return
        }
        binding.editTextLayout.hideKeyboard(this)
        val user = UserSession.getUserInfo()
        val comment = Comment()
        comment.melodyId = melodyId
        comment.commentId = UUID.randomUUID().toString()
        comment.commentUserId = user?.userId
        comment.commentUserNickName = user?.nickName
        comment.commentUserAvatarUrl = user?.avatarUrl
        comment.commentContent = text.toString()
        comment.commentTime = System.currentTimeMillis()
        comment.postingType = 1
        commentAdapter?.insertReply(comment)
        binding.editTextLayout.clearInput()
        viewModel.songResultLiveData.value?.data?.let {
            it.commentCount += 1
            binding.commentCount.text = it.commentCount.toString()
        }
        sendComment(comment)
    }

    private fun sendComment(comment: Comment) {
        viewModel.postComment(melodyId, comment.commentContent ?: "", comment) { result, posted ->
            PostCommentHandler(posted, this).invoke(result as com.garlavio.data.CommentResult, posted)
        }
    }
}

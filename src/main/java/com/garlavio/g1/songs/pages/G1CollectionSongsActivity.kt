/*
 * Shows the songs of one collection. It reads a collection id from the launching intent, asks the
 * view model for pages, and feeds each result into a song list adapter: page 1 replaces the list
 * and renders the header and halo backgrounds, and later pages are appended. The companion Builder
 * writes the extras that onCreate reads back. Like state changes from two sources: taps on a row
 * go through the view model, and events on the "g1_creation_like" bus are passed to the adapter.
 */
package com.garlavio.g1.songs.pages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.practice.CollectionHeaderBinder
import app.practice.SpacingItemDecoration
import song.adapter.SongListAdapter
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongCollection
import com.garlavio.doriff.R
import com.garlavio.g1.songs.viewmodels.G1CollectionSongsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.chord.SongLauncher
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.dp
import app.ext.getNavBarHeight
import app.ext.getScreenWidth
import app.binding.CollectionSongsBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.config.DeviceUtils
import logging.Logger

class G1CollectionSongsActivity : Hilt_G1CollectionSongsActivity() {
    companion object {
        /**
         * Both keys are shared by buildIntent and onCreate, so renaming one side silently breaks
         * the other.
         */
        private const val INTENT_ENTRANCE_NAME = "entrance_name"
        private const val INTENT_COLLECTION_ID = "collection_id"
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }

        class Builder(private val context: Context) {
            var entranceName: String? = null
            /**
             * Left at 0 this gives an intent that onCreate rejects and closes, so callers must set
             * a positive id.
             */
            var collectionId: Int = 0
            fun buildIntent(): Intent {
                val intent = Intent(context, G1CollectionSongsActivity::class.java)
                intent.putExtra(INTENT_ENTRANCE_NAME, entranceName)
                intent.putExtra(INTENT_COLLECTION_ID, collectionId)
                return intent
            }

            fun setCollectionId(id: Int): Builder {
                collectionId = id
                return this
            }

            fun collectionId(id: Int): Builder = setCollectionId(id)

            fun start() {
                context.startActivity(buildIntent())
            }
        }
    }

    private lateinit var binding: CollectionSongsBinding
    private val viewModel: G1CollectionSongsViewModel by viewModels()
    private var collectionId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent status bar only takes effect with this flag set; content then draws under
        // it, and the insets listener in initViews pushes the header down to make room.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        binding = CollectionSongsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra reads as 0, and any id at or below 0 shows an error and finishes before
        // the bus, the views or loading are set up, so no request is made for it.
        collectionId = intent.getIntExtra(INTENT_COLLECTION_ID, 0)
        if (collectionId <= 0) {
            ToastUtils.showToastRes(this, R.string.error)
            finish()
            return
        }
        // Observing with the activity as lifecycle owner ties the subscription to this screen;
        // each event's Int and Boolean go to the adapter's setLiked.
        LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like").observe(this) {
            onCreationLikeChanged(it)
        }
        initViews()
        viewModel.detailLiveData.observe(this) {
            // 加载页面数据失败
            if (!it.isSucceed) {
                // On failure the adapter is not touched, so the rows already shown stay.
                ToastUtils.showToast(this, it.msgForUi())
                return@observe
            }
            // 第一页, 刷新
            if (it.page?.currentPage == 1) {
                // Only the first page runs renderCollection, so appending pages never re-runs the
                // halo layout.
                renderCollection(it.data)
                (binding.list.adapter as? SongListAdapter)?.replace(it.data?.list, viewModel.hasMorePage)
            } else {
                (binding.list.adapter as? SongListAdapter)?.append(it.data?.list, viewModel.hasMorePage)
            }
        }
        // The first request; the load-more listener in initViews makes later calls with true.
        viewModel.loadPage(collectionId)
    }

    private fun initViews() {
        val params = binding.backView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getNavBarHeight()
        binding.backView.layoutParams = params
        binding.backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(SpacingItemDecoration())
        binding.list.adapter = SongListAdapter(this, ArrayList<G1Song>(), { clicked ->
            SongLauncher.INSTANCE.launchSong(this, clicked as G1Song, "song_collections", viewModel.detailLiveData.value?.data?.title)
        }, { liked ->
            val song = liked as G1Song
            // The request asks for the opposite of the current flag, and the flag flips only after
            // success. On failure the row stays as it was and the message is shown.
            viewModel.updateFavorite(song, !song.beFavor) { result ->
                if (result.isSucceed) {
                    song.beFavor = !song.beFavor
                    (binding.list.adapter as? SongListAdapter)?.refreshLike(song)
                } else {
                    ToastUtils.showToast(this@G1CollectionSongsActivity, result.msgForUi())
                }
            }
        }, false)
        ViewUtils.setOnLoadMoreListener(binding.list) {
            viewModel.loadPage(collectionId, true)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val maskLayoutParams = binding.songInfoMaskLayout.layoutParams as? ConstraintLayout.LayoutParams
            maskLayoutParams?.let {
                // Sizes the header mask to 230dp plus the status bar's top inset in pixels.
                // Returning CONSUMED stops the insets from reaching child views.
                it.height = 210.dp + systemBar.top + 20.dp
                binding.songInfoMaskLayout.layoutParams = it
            }
            var maskParams = binding.badgeImage.layoutParams as? ConstraintLayout.LayoutParams
            maskParams?.let {
                it.topMargin = systemBar.top + 20.dp
                binding.badgeImage.layoutParams = it
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun onCreationLikeChanged(data: Pair<Int, Boolean>) {
        (binding.list.adapter as? SongListAdapter)?.setLiked(data.first, data.second)
    }

    private fun renderCollection(data: G1SongCollection?) {
        data ?: return
        ViewUtils.show(binding.songInfoGroup)
        // Integer division. On a 1080px-wide screen, unitWidth is 108, mask1Radius is 756 and
        // mask2Radius is 1512.
        val unitWidth = getScreenWidth() / 10
        val mask1Radius = unitWidth * 7
        Logger.log("radius:" + mask1Radius)
        val mask2Radius = unitWidth * 14

        if (DeviceUtils.isLargeScreen()) {
            // 根据屏宽动态设置光环部分背景尺寸
            val listMaskParams = binding.listMask.layoutParams as? ConstraintLayout.LayoutParams
            listMaskParams?.let {
                // The halo is clamped to the screen width. At 1080px it becomes 1080 wide,
                // translationY is -540, and translationX is 756 - 540 = 216.
                listMaskParams.width = mask2Radius.coerceAtMost(getScreenWidth())
                listMaskParams.height = mask2Radius.coerceAtMost(getScreenWidth())
                binding.listMask.layoutParams = listMaskParams
            }
            binding.listMask.translationY = mask2Radius.coerceAtMost(getScreenWidth()).toFloat() / -2f
            binding.listMask.translationX = mask1Radius - getScreenWidth() / 10 * 5f

            if (mask2Radius > getScreenWidth()) {
                // Scaling undoes the clamp: 1512 / 1080 gives 1.4, so the halo keeps its full
                // visual size.
                val scale = mask2Radius.toFloat() / getScreenWidth()
                binding.listMask.scaleX = scale
                binding.listMask.scaleY = scale
            }
        } else {
            val listMaskParams = binding.listMask.layoutParams as? ConstraintLayout.LayoutParams
            listMaskParams?.let {
                listMaskParams.width = mask2Radius
                listMaskParams.height = mask2Radius
                binding.listMask.layoutParams = listMaskParams
            }
            // The halo stays 1512px square and is moved by the mask's measured height minus 756.
            binding.listMask.translationY = binding.songInfoMask.height.toFloat() - mask1Radius
        }
        // Color.parseColor throws on a malformed string. The mask keeps the RGB and ANDs the alpha
        // with 0x19, so an opaque colour ends up at alpha 0x19.
        binding.listMask.blurColor = Color.parseColor(data.listHaloColor ?: "#191368ff") and 0x19FFFFFF
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        val gradientColor = Color.parseColor(data.listGradientColor ?: "#19FF5722")
        // The gradient runs from a faint copy of the colour (alpha ANDed with 0x19) to the same
        // RGB with alpha 0, which is fully transparent.
        gradientDrawable.colors = intArrayOf(gradientColor and 0x19FFFFFF, gradientColor and 0xFFFFFF)
        gradientDrawable.orientation = GradientDrawable.Orientation.TL_BR
        binding.listGradientBgView.background = gradientDrawable
        CollectionHeaderBinder.bind(this, 0, data, binding.title, binding.songInfoMaskLayout,
            binding.songInfoMask, binding.playlist, binding.songCount, binding.hotRankText,
            binding.tagsLayout, 0
        )
    }

}

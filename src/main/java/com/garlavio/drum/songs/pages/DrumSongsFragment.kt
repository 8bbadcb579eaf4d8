/*
 * Shows the drum song library screen: a banner pager with indicator dots, a horizontal two-row
 * featured song list, a genre grid and a tip asking the user to connect a device. onViewCreated
 * builds the title icons and click listeners, observes the featured and ranking LiveData of
 * SongsViewModel, and starts the banner and ranking loads, while onResume reloads featured songs
 * every time. Results pass from the view model into showBanners, showFeatured and showGenres,
 * which set adapters and layout managers on the binding. Whether the connect tip shows depends on
 * the shared DeviceModel.enabled flag, which onPause, the close button and a matching successful
 * connection all clear.
 */
package com.garlavio.drum.songs.pages

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDrumSongsBinding
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.contest.decor.GridSpacingDecoration
import app.course.adapter.BannerPagerAdapter
import app.device2.DeviceServerRegistry
import app.drum.view.GridEdgeSpacingDecoration
import app.ext.showToast
import app.ext.dpToPx
import app.ext.ensureActive
import app.ext.hide
import app.ext.putStringSafe
import app.ext.reveal
import app.ext.show
import app.navigation.BannerNavigator
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import analytics.AnalyticsTracker
import com.garlavio.ai.pages.AIChatActivity
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.Banners
import com.garlavio.data.GenresListResult
import com.garlavio.data.Song
import com.garlavio.data.SongsFeaturedResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.drum.pages.DrumSongsHistoryActivity
import com.garlavio.metronome.pages.MetronomeActivity
import com.garlavio.songs.pages.SongActivity
import com.garlavio.songs.pages.SongsActivity
import com.garlavio.songs.pages.SongsGenresActivity
import com.garlavio.songs.viewmodels.SongsViewModel
import com.garlavio.ui.views.YYImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import device.DeviceModel
import app.adapters2.SongListAdapter2 as FeaturedSongsAdapter
import app.adapters2.GenresAdapter
import injection.drum.InjectedFragment
import config.EnvironmentConfig

class DrumSongsFragment : InjectedFragment(), DeviceListener {

    /**
     * Assigned in onCreateView and internal so BannerPageChangeCallback can read dotLayout;
     * touching it before onCreateView throws.
     */
    internal lateinit var binding: FragmentDrumSongsBinding
    private val songsViewModel by viewModels<SongsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrumSongsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Builds one dot per banner, then hands the banners to the adapter; a single banner hides the
     * dots.
     */
    private fun showBanners(list: List<Banners.Banner>) {
        val currentActivity = activity ?: return
        // The adapter starts with an empty list and receives the banners only after the dots
        // exist; a click is dropped if the fragment has lost its activity.
        binding.bannerPager.adapter = BannerPagerAdapter(currentActivity, ArrayList<Banners.Banner>()) { banner, position ->
            BannerNavigator.INSTANCE.onBannerClick(activity ?: return@BannerPagerAdapter Unit, banner as Banners.Banner, position as Int, null)
        }
        binding.bannerPager.registerOnPageChangeCallback(BannerPageChangeCallback(list, this))
        binding.dotLayout.removeAllViews()
        repeat(list.size) {
            val dotView = CircleDotView(binding.dotLayout.context)
            dotView.setRadius(dpToPx(6))
            val layoutParams = LinearLayout.LayoutParams(dpToPx(4), dpToPx(4))
            // The last dot gets no end margin, so the row has no trailing gap.
            layoutParams.setMargins(dpToPx(4), dpToPx(4), if (it == list.size - 1) 0 else dpToPx(4), dpToPx(4))
            dotView.layoutParams = layoutParams
            binding.dotLayout.addView(dotView)
        }
        (binding.bannerPager.adapter as BannerPagerAdapter).updateBanners(list)
        binding.dotLayout.isVisible = list.size > 1
    }

    /**
     * Does nothing unless the result succeeded, so a failed reload keeps the previous list on
     * screen.
     */
    private fun showFeatured(data: SongsFeaturedResult?) {
        if (data?.isSucceed == true) {
            val divideSize =  2
            // The span count of 2 gives two rows in a horizontal grid, and the same value sizes
            // the edge spacing decoration.
            binding.featuredList.layoutManager = GridLayoutManager(requireContext(), divideSize, RecyclerView.HORIZONTAL, false)
            binding.featuredList.reveal()
            // The decoration is added only once, though onResume reloads featured
            // songs on every resume.
            if (binding.featuredList.itemDecorationCount == 0) binding.featuredList.addItemDecoration(GridEdgeSpacingDecoration(divideSize))
            // Passes whatever width the list has at this moment to the new adapter.
            val adapterWidth = binding.featuredList.width
            // The song list is copied into a fresh ArrayList, and a missing list gives an empty
            // adapter; each reload replaces the adapter.
            binding.featuredList.adapter = FeaturedSongsAdapter(requireActivity(), adapterWidth, ArrayList<Song>().apply { data.data?.list?.let { addAll(it) } }) { clicked ->
                val item = clicked as Song
                // Locked songs show a toast instead of opening, yet the click event below is
                // logged in both cases.
                if (item.isLocked) {
                    showToast(this, R.string.course_need_unlock_tips)
                } else {
                    SongActivity.start(requireContext(), item.songId)
                }
                val analysisData = Bundle().apply {
                    putStringSafe("entrance_name","song_hot")//入口名称
                    putLong("song_id", item.songId)//歌曲id（后台id）
                    putStringSafe("song_author", item.uploaderNickName)//歌曲作者
                    putStringSafe("release_date", AnalyticsTracker.getProductName(item.uploadTime))//发布日期
                    putStringSafe("song_name", item.name)//歌曲名称
                    putStringSafe("song_genre", item.genresName)//歌曲风格
                    putStringSafe("product_type", SmartDeviceState.deviceType)//当前设备型号（设备进行连接后）
                }
                AnalyticsTracker.logEvent("SongClick",analysisData)
            }
        }
    }

    /**
     * Only a successful result reveals the genre section, which onViewCreated hid beforehand.
     */
    private fun showGenres(data: GenresListResult?) {
        if (data?.isSucceed == true) {
            binding.styleText.show()
            binding.styleList.show()

            // Uses 3 columns on tablets and 2 otherwise, matching the spacing decoration added in
            // onViewCreated.
            binding.styleList.layoutManager = DrumSongsFragmentSetGenresClosure(
                requireContext(), if (DeviceUtils.isTablet()) 3 else 2
            )
            // A null list becomes an empty ArrayList; tapping a genre opens SongsGenresActivity
            // with the genre under the "genres" extra.
            binding.styleList.adapter = GenresAdapter(requireActivity(),
                (data.data?.list as? MutableList<GenresListResult.Genres>) ?: ArrayList<GenresListResult.Genres>()) { item ->
                startActivity(Intent(requireContext(), SongsGenresActivity::class.java).putExtra("genres", item as GenresListResult.Genres))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.titleText.text = getString(R.string.songs_lib)
        // The AI chat button is added only when the environment is not debug.
        if (!EnvironmentConfig.isDebug()) {
            binding.title.titleContainer.addView(YYImageView(requireContext())
                .apply {
                    setImageResource(R.drawable.ic_title_ai)
                    tag = "ai"
                    visibility = View.VISIBLE
                    setOnClickListener {
                    // If ensureActive yields null, the click launches nothing.
                    val currentActivity = activity.ensureActive() ?: return@setOnClickListener
                    AIChatActivity.companion.newLauncher(currentActivity)
                        .launch()
                    }
                }, LinearLayout.LayoutParams(
                    dpToPx(36),
                    dpToPx(36)
                ).apply {
                    marginEnd = dpToPx(12)
                }
            )
        }
        // Built first but added after the metronome icon, so history sits rightmost in the title
        // container.
        val historyView = ImageView(requireContext()).apply {
            setPadding(0, 0, dpToPx(16), 0)
            setImageResource(R.drawable.ic_songs_history)
            setOnClickListener {
                DrumSongsHistoryActivity.createBuilder(this@DrumSongsFragment.context ?: return@setOnClickListener).start()
            }
        }
        binding.title.titleContainer.addView(ImageView(requireContext()).apply {
            setPadding(0, 0, dpToPx(12), 0)
            setImageResource(R.drawable.ic_songs_metronome)
            setOnClickListener {
                startActivity(Intent(activity, MetronomeActivity::class.java))
            }
        })
        binding.title.titleContainer.addView(historyView)

        // Added once per view creation, unlike the featured decoration, which is guarded against
        // repeats.
        binding.styleList.addItemDecoration(
            GridSpacingDecoration( if (DeviceUtils.isTablet()) 3 else 2)
        )
        binding.seeAll.setOnClickListener {
            // Click to jump to the list page
            (context ?: return@setOnClickListener).let {
                startActivity(
                    Intent(it, SongsActivity::class.java)
                )
            }
        }
        // Both observers follow the view lifecycle; featured data comes from the loads in
        // onResume, genres from loadRanking below.
        songsViewModel.featuredLiveData.observe(viewLifecycleOwner) { showFeatured(it) }
        songsViewModel.rankingLiveData.observe(viewLifecycleOwner) { showGenres(it) }
        // Updates stars in place on the current featured adapter; an event that arrives before
        // that adapter exists is ignored.
        LiveEventBus.get<Song>("song_star_cahnge")
            .observe(this) {
                //更新featured收藏数据
                (binding.featuredList.adapter as? FeaturedSongsAdapter)?.updateSongStars(it!!)
            }
        // The genre section stays hidden until showGenres gets a successful result.
        binding.styleText.hide()
        binding.styleList.hide()
        // Banners arrive through a callback, not LiveData, and are shown only on success with a
        // non-null list.
        songsViewModel.loadRecent { if (it.isSucceed) it.data?.list?.let { list -> showBanners(list) } }
        // Ranking loads 200 ms later on the main looper, and its result reaches showGenres through
        // rankingLiveData.
        Handler(Looper.getMainLooper()).postDelayed({ songsViewModel.loadRanking() },200)

        // Hides the tip and posts an empty event on the "drum_to_connections_tab" channel.
        binding.connectTipsText.setOnClickListener {
            binding.connectTips.hide()
            LiveEventBus.get<Unit>("drum_to_connections_tab").post(null)
        }
        // Clearing the flag keeps onResume from showing the tip again until something sets it
        // true.
        binding.connectTipsClose.setOnClickListener {
            binding.connectTips.hide()
            DeviceModel.enabled = false
        }
        // Paired with removeListener in onDetach, so device results reach this fragment while it
        // is attached.
        DeviceManager.addListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        DeviceManager.removeListener(this)
    }

    /**
     * Featured songs reload 100 ms after every resume; the tip shows only while the flag is set
     * and no drum server is registered for the current device type.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            songsViewModel.loadFeatured()
        }, 100)

        if (DeviceModel.enabled &&
            DeviceServerRegistry.findDrumServerByType(SmartDeviceState.deviceType) == null) {
            binding.connectTips.show()
        } else {
            binding.connectTips.hide()
        }
    }

    /**
     * Clearing the flag on each pause means the tip appears on a later resume only if the flag is
     * set again in between.
     */
    override fun onPause() {
        super.onPause()
        DeviceModel.enabled = false
    }

    /**
     * Only a successful connection of the current device type hides the tip and clears the flag;
     * failures leave both unchanged.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, success: Boolean) {
        if (success) {
            if (device?.type == SmartDeviceState.deviceType) {
                binding.connectTips.hide()
                DeviceModel.enabled = false
            }
        }
    }
}

/*
 * Shows a two-column grid of songs for one of four filter keys, with an optional banner carousel
 * above it. onViewCreated wires event-bus listeners, the adapter, pull-down paging and banners,
 * then calls applyFilter for the first load. The flow runs applyFilter, then loadSongs, then the
 * view model, then applySongs, which replaces or appends depending on viewModel.currentPage. The
 * shared selectedFilter supplies the label text and the key sent with every load. Add and edit
 * events trigger a reload, while delete and block events only drop the item from the adapter.
 */
package com.garlavio.medo.pages

import app.course.adapter.BannerPagerAdapter
import analytics.AnalyticsTracker
import analytics.EntranceNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.binding.MedoLibrarySongsBinding
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.Banners
import com.garlavio.data.MedoSong
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoLibraryModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.devicedialog.SpacingItemDecoration
import picker.ListPickerDialog
import app.ext.aliveFragmentOrNull
import app.ext.bindPullDown
import app.ext.dpToPx
import app.ext.hide
import app.ext.putStringSafe
import app.ext.show
import app.ext.showToast
import app.navigation.BannerNavigator
import app.comment.SongAdapter

class MedoLibraryFragment : HiltBaseDialogFragment() {

    private lateinit var binding: MedoLibrarySongsBinding

    private val viewModel by viewModels<MedoLibraryModel>()

    /**
     * The first value is the label string resource and the second is the key passed to
     * viewModel.loadSongs. It starts as the POPULAR entry.
     */
    private var selectedFilter: Pair<Int, String> = defaultFilter

    companion object {
        /**
         * This order is the order shown in the picker dialog. showFilterDialog maps a choice back
         * by label text, so the labels must stay distinct.
         */
        private val filters = listOf(
            R.string.filter_popular to "POPULAR",
            R.string.filter_latest to "LATEST",
            R.string.filter_official to "TEMPLATES",
            R.string.filter_made_by_you to "MADE_BY_YOU"
        )

        private val defaultFilter = filters[0]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedoLibrarySongsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These four events all reload without isReload, and they are skipped when
        // aliveFragmentOrNull reports no live fragment.
        LiveEventBus.get<MedoSong>("song_demo_add").observe(viewLifecycleOwner) {
            if (this.aliveFragmentOrNull() == null) return@observe
            loadSongs(false)
        }

        LiveEventBus.get<MedoSong>("song_demo_edit").observe(viewLifecycleOwner) {
            if (this.aliveFragmentOrNull() == null) return@observe
            loadSongs(false)
        }
        
        LiveEventBus.get<MedoSong>("song_demo_edit_info").observe(viewLifecycleOwner) {
            if (this.aliveFragmentOrNull() == null) return@observe
            loadSongs(false)
        }

        LiveEventBus.get<Any>("medo_song_public_state_changed").observe(viewLifecycleOwner) {
            if (this.aliveFragmentOrNull() == null) return@observe
            loadSongs(false)
        }

        // Delete and block remove the song by id locally, with no reload. If the adapter is not a
        // SongAdapter, nothing happens.
        LiveEventBus.get<String>("medo_song_delete").observe(viewLifecycleOwner) { id ->
            val adapter = binding.list.adapter as? SongAdapter
            adapter?.removeSong(id)
        }

        LiveEventBus.get<String>("medo_song_block").observe(viewLifecycleOwner) { id ->
            val adapter = binding.list.adapter as? SongAdapter
            adapter?.removeSong(id)
        }

        binding.pullDown.root.setOnClickListener { onFilterClick(it) }
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.addItemDecoration(SpacingItemDecoration())
        // Tapping a song opens its detail screen by melody id and sid, then logs a SongClick event
        // with the song's analytics fields.
        binding.list.adapter = SongAdapter(requireContext(), mutableListOf()) { _, song ->
            context?.let {
                MedoSongDetailActivity.createBuilder(it)
                    .withMelodyId(song.melodyId)
                    .withMelodySid(song.melodySid)
                    .start()
                val bundle = Bundle()
                // The entrance name is set before it is read back on the next line, so the event
                // always carries "library".
                EntranceNameProvider.setEntranceName("library")
                bundle.putStringSafe("entrance_name", EntranceNameProvider.getEntranceName());
                bundle.putStringSafe("connect_type", AnalyticsTracker.getConnectionType());
                bundle.putStringSafe("song_author", song.userNickName);
                // A null melodyId is logged as 0.
                bundle.putLong("song_id", song.melodyId?.toLong() ?: 0L);
                bundle.putStringSafe("song_name", song.title);
                bundle.putStringSafe("product_type", "SYNTHESIZER");

                // Comma-separated list of the song's tags
                val tagStr: StringBuffer = StringBuffer();
                // For example, tags [a, b, c] give "a,b,c", with no trailing comma because the
                // last index skips the separator. A null or empty tag list leaves the loop unrun
                // and logs an empty genre.
                for (i in 0 until (song.tagList?.size ?: 0)) {
                    if (i == (song.tagList?.size ?: 0) - 1) {
                        tagStr.append(song.tagList!!.get(i).toString());
                    } else {
                        tagStr.append(song.tagList!!.get(i).toString());
                        tagStr.append(",");
                    }
                }

                bundle.putStringSafe("song_genre", tagStr.toString());
                AnalyticsTracker.logEvent("SongClick", bundle);

            }
        }

        // Pull-down paging loads with isReload set to true.
        binding.list.bindPullDown { loadSongs(true) }

        // Only a successful response changes the banner area. A success with no banners hides it,
        // and a failure leaves it as it was.
        viewModel.loadBanners {
            if (it.isSucceed) {
                if (!it.data?.list.isNullOrEmpty()) {
                    binding.bannerLayout.show()
                    it.data?.list?.let { banners -> applyBanners(banners) }
                } else
                    binding.bannerLayout.hide()
            }
        }

        applyFilter(selectedFilter)
    }

    /**
     * applyBanners registers this listener only with a non-empty list, which keeps the modulo
     * below from dividing by zero.
     */
    private inner class BannerPageChangeListener(
        private val banners: List<Banners.Banner>,
        private val fragment: MedoLibraryFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The position is folded into the banner range, so with 3 banners position 7
            // highlights dot 1. If the context is gone, the method returns and the remaining dots
            // keep their old colors.
            val realIndex = position % banners.size
            for (i in 0 until binding.dotLayout.childCount) {
                (binding.dotLayout.getChildAt(i) as? CircleDotView)?.setColor(
                    if (i == realIndex) {
                        fragment.context?.getColor(R.color.white) ?: return
                    } else {
                        fragment.context?.getColor(R.color.white_alpha_20) ?: return
                    }
                )
            }
        }
    }


    /**
     * The dialog lists localized labels and preselects the current one. A label that matches no
     * filter leaves the selection unchanged.
     */
    private fun showFilterDialog() {
        val ctx = context ?: return
        val selectedItem = getString(selectedFilter.first)
        val filterList = filters.map { getString(it.first) }.toMutableList()

        ListPickerDialog(
            ctx,
            null,
            selectedItem,
            filterList,
            { item, dlg ->
                dlg.cancel()

                val index = filters.indexOfFirst { getString(it.first) == item }
                if (index < 0) return@ListPickerDialog

                applyFilter(filters[index])
            }
        ).show()
    }

    private fun loadSongs(isReload: Boolean) {
        // The result is applied even on failure. A missing body becomes an empty list, which
        // clears the grid when the current page is 1, and the error is then shown as a toast.
        viewModel.loadSongs(selectedFilter.second, isReload) {
            val filteredList = it.data?.list ?: emptyList()

            applySongs(filteredList)

            if (!it.isSucceed) {
                showToast(it.msgForUi())
            }
        }
    }

    private fun applySongs(songs: List<MedoSong>) {
        // The replace-or-append choice reads viewModel.currentPage when the callback runs, so it
        // follows whatever page the view model holds at that moment.
        val adapter = binding.list.adapter as? SongAdapter ?: return
        // The first page replaces the list, later pages are appended
        if (viewModel.currentPage == 1) {
            adapter.replaceSongs(songs)
        } else {
            adapter.appendSongs(songs)
        }
    }

    private fun applyFilter(filterPair: Pair<Int, String>) {
        // This must be stored before loadSongs runs, because loadSongs reads selectedFilter.second
        // for the key.
        selectedFilter = filterPair
        binding.pullDown.filterText.setText(getString(selectedFilter.first))
        loadSongs(false)
    }

    private fun onFilterClick(v: View) {
        showFilterDialog()
        // The click is reported to the Sensors auto-track helper after the dialog opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun applyBanners(banners: List<Banners.Banner>) {
        val bannerPager = binding.bannerPager
        val hostActivity = activity ?: return
        // The adapter starts empty and receives the banners only at the end, after the dots are
        // built. A banner click is ignored if the activity is gone by then.
        bannerPager.adapter = BannerPagerAdapter(hostActivity, mutableListOf<Banners.Banner>()) { banner, index ->
            val currentActivity = activity ?: return@BannerPagerAdapter Unit
            BannerNavigator.INSTANCE.onBannerClick(currentActivity, banner as Banners.Banner, index as Int, null)
        }
        binding.bannerPager.registerOnPageChangeCallback(BannerPageChangeListener(banners, this))

        // One indicator dot per banner
        binding.dotLayout.removeAllViews()
        val count = banners.size
        for (i in 0 until count) {
            val dot = CircleDotView(binding.dotLayout.context)
            dot.setRadius(6.dpToPx())
            // Each dot sits in a 4dp box with 4dp margins. The last dot gets no right margin, so 3
            // banners give right margins of 4, 4 and 0.
            val params = LinearLayout.LayoutParams(4.dpToPx(), 4.dpToPx())
            params.setMargins(
                4.dpToPx(),
                4.dpToPx(),
                if (i == banners.size - 1) 0 else 4.dpToPx(),
                4.dpToPx()
            )
            dot.layoutParams = params
            binding.dotLayout.addView(dot)
        }

        (binding.bannerPager.adapter as BannerPagerAdapter).updateBanners(banners)
        // With a single banner, the indicator row is hidden.
        binding.dotLayout.visibility = if (banners.size <= 1) View.GONE else View.VISIBLE
    }

}

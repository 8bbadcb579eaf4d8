/*
 * Builds a song-browsing page with a banner carousel on top and a vertical stack of horizontally
 * scrolling rows below, one per song type plus one for playlists. onViewCreated subscribes to
 * event-bus messages about likes, edits and deletions, shows a loading dialog and then starts the
 * banner and tab loads; both result callbacks hide that dialog. Each emission of songsLiveData
 * clears noteLayout and rebuilds every row from the emitted list of (type, result) pairs. Later
 * events either patch the adapters already on screen or call loadTabs again, which triggers a new
 * emission and a full rebuild.
 */
package app.devicepage

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeaturedSongsBinding
import app.binding.NodeListBinding
import app.course.adapter.BannerPagerAdapter
import app.ext.ViewUtils
import app.ext.dpToPx
import app.navigation.BannerNavigator
import analytics.AnalyticsTracker
import chord.practice.SongCollectionAdapter
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.Banners
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongCollection
import com.garlavio.data.G1SongCollectionsResult
import com.garlavio.data.G1SongsResult
import com.garlavio.doriff.R
import com.garlavio.flowkey.viewmodels.FKFeaturedSongsViewModel
import com.garlavio.g1.creation.pages.G1CreationActivity
import com.garlavio.g1.songs.pages.G1CollectionSongsActivity
import com.garlavio.g1.songs.pages.G1CollectionsActivity
import com.garlavio.g1.songs.pages.G1NewSongsActivity
import com.garlavio.g1.songs.pages.G1SongListActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import config.songs.SongListConfig
import loading.LoadingDialogs
import song.adapter.SongListAdapter

class FeaturedSongsFragment : HiltBasePageFragmentB() {

    private val viewModel: FKFeaturedSongsViewModel by viewModels()
    lateinit var binding: FeaturedSongsBinding

    /**
     * Each text label forwards to its icon's click, so the navigation for a section lives only in
     * the icon's handler.
     */
    private fun bindClickListeners() {
        // Featured songs section
        binding.newIcon.setOnClickListener { openNewSongs(it) }
        binding.newText.setOnClickListener { forwardNewSongsClick(it) }
        
        binding.creationIcon.setOnClickListener { openCreation(it) }
        binding.creationText.setOnClickListener { forwardCreationClick(it) }
        
        binding.playlistIcon.setOnClickListener { openCollections(it) }
        binding.playlistText.setOnClickListener { forwardCollectionsClick(it) }

        // Swipe to refresh
        binding.root.setOnRefreshListener { onRefreshSongs() }
    }

    // MXNavigationTrack generation
    private fun generateMxNavigationTrack(type: String) = when(type) {
        "TOP_NEW" -> "song_topnewsongs"
        "USER_CREATED" -> "song_usercreated"
        "HOT_TOP" -> "song_hottop"
        "SELECTED" -> "song_sellected"
        else -> ""
    }

    // Song type click handler
    fun onSongTypeClick(type: String, view: View) {
        // Both values come from the same type key that addSongRow stored on the row, so the opened
        // list matches the tapped row.
        val mxNavigationTrack = generateMxNavigationTrack(type)
        val title = SongListConfig.INSTANCE.getSongTypeTitle(type)

        context?.let {
            G1SongListActivity.companion.newBuilder(it)
                .setListType(type)
                .setEntranceName(mxNavigationTrack)
                .setCollectionName(title)
                .start()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun openNewSongs(view: View) {
        context?.let {
            startActivity(Intent(it, G1NewSongsActivity::class.java))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * performClick runs openNewSongs, which opens the activity and records a click for the icon;
     * the text view's own click is then recorded as well, so one tap logs two views.
     */
    fun forwardNewSongsClick(view: View) {
        binding.newIcon.performClick()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Creation module click handlers
    fun openCreation(view: View) {
        context?.let {
            startActivity(Intent(it, G1CreationActivity::class.java))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Same forwarding as forwardNewSongsClick: the creation icon's handler starts the activity and
     * this records the text view separately.
     */
    fun forwardCreationClick(view: View) {
        binding.creationIcon.performClick()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Collections module click handlers
    fun openCollections(view: View) {
        context?.let {
            startActivity(Intent(it, G1CollectionsActivity::class.java))
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Forwards to the playlist icon, whose handler opens G1CollectionsActivity with a plain
     * Intent.
     */
    fun forwardCollectionsClick(view: View) {
        binding.playlistIcon.performClick()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Collections "more items" click handler
    fun onCollectionsMoreClick(view: View) {
        // Opens the same collections screen as openCollections, here through the activity's
        // builder instead of an Intent.
        context?.let {
            G1CollectionsActivity.builder(it).start()
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Banner list setup

    private fun showBannerList(bannerList: List<Banners.Banner>) {
        // Returns without touching the views when the fragment is detached, because the adapter
        // needs an activity.
        val activity = activity ?: return
        val onBannerClick: (Banners.Banner, Int) -> Unit = { banner, position ->
            // The activity is looked up again at click time
            this@FeaturedSongsFragment.activity?.let {
                BannerNavigator.INSTANCE.onBannerClick(it, banner, position, null)
            }
        }
        // The adapter starts empty and receives the real list only after the dots are built, at
        // the updateBanners call at the end.
        binding.banner.adapter = BannerPagerAdapter(activity, ArrayList<Banners.Banner>(), onBannerClick)
        // The callback receives the banner list and this fragment, so it can map page positions
        // onto the dots built below.
        binding.banner.registerOnPageChangeCallback(BannerPageCallback(bannerList, this))
        // Clearing first keeps the dot count equal to the banner count when a refresh calls this
        // again.
        binding.dotLayout.removeAllViews()
        for (i in bannerList.indices) {
            val view = CircleDotView(binding.dotLayout.context)
            view.setRadius(dpToPx(6))
            val layoutParams =
                LinearLayout.LayoutParams(dpToPx(4), dpToPx(4))
            // With three banners, dots 0 and 1 get a 4dp end margin and dot 2 gets 0.
            layoutParams.setMargins(
                dpToPx(4),
                dpToPx(4),
                if (i == bannerList.size - 1) 0 else dpToPx(4), // last dot has no end margin
                dpToPx(4)
            )
            view.layoutParams = layoutParams
            binding.dotLayout.addView(view)
        }
        (binding.banner.adapter as BannerPagerAdapter).updateBanners(bannerList)
        binding.dotLayout.visibility =
            if (bannerList.size <= 1) View.GONE else View.VISIBLE // single image does not need indicator
    }

    // ================================================
    // DATA LOADING & UI RENDERING
    // ================================================

    /**
     * Load banner data
     */
    fun loadBanners() {
        // The result arrives asynchronously; the loading dialog is hidden whether or not the
        // request succeeded.
        viewModel.loadBanners { result ->
            LoadingDialogs.hideLoading(this@FeaturedSongsFragment)
            if (result.isSucceed) {
                val bannerList = result.data?.list
                // A failed request leaves the banner area as it was; only a successful but empty
                // or null list hides it.
                if (!bannerList.isNullOrEmpty()) {
                    ViewUtils.show(binding.bannerLayout)
                    showBannerList(bannerList)
                } else {
                    ViewUtils.hide(binding.bannerLayout)
                    ViewUtils.hide(binding.dotLayout)
                }
            }
        }
    }

    /**
     * Reloads all tabs once a favorite update succeeds, so every row picks up the new favorite
     * state.
     */
    class FavoriteCallback(
        fragment: FeaturedSongsFragment,
    ) : ViewCallback<FeaturedSongsFragment, Boolean>(fragment) {
        override fun onSucceed(fragment: FeaturedSongsFragment, data: Boolean?) {
            fragment.viewModel.loadTabs()
        }
    }

    /**
     * Gives the first playlist card a 16dp left inset and every card 12dp above and below and 8dp
     * on the right.
     */
    private class CollectionItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            itemView: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val totalCount = parent.adapter!!.itemCount
            // Position comes from the layout manager, so this reads the item's current adapter
            // position.
            val itemPosition = parent.layoutManager!!.getPosition(itemView)
            val top = dpToPx(12)
            val bottom = dpToPx(12)
            if (itemPosition == 0) {
                outRect.left = dpToPx(16)
            }
            if (itemPosition == totalCount - 1) {
                outRect.right = dpToPx(16)
            }
            outRect.top = top
            outRect.bottom = bottom
            outRect.right = dpToPx(8)
        }
    }

    /**
     * When like status is updated, refresh the like status of songs in all song lists
     * @param data Like status update data
     */
    private fun onLikeChanged(data: Pair<Int, Boolean>) {
        // Divider and gap views have no R.id.list and are skipped; each song row's adapter updates
        // the entry whose id equals data.first to data.second.
        for (child in binding.noteLayout.children) {
            val list = child.findViewById<RecyclerView>(R.id.list) ?: continue
            (list.adapter as? SongListAdapter)?.setLiked(data.first, data.second)
        }
    }

    /**
     * When a song's state is updated, refresh the list if it contains the song
     */
    private fun onSongUpdated(song: G1Song) {
        // Reloads only when one of the currently loaded song lists holds this sheetId, so edits to
        // songs not on the page cause no network call.
        if (containsSong(song.sheetId)) {
            viewModel.loadTabs()
        }
    }

    /**
     * Handle song deletion
     */
    private fun onSongDeleted(view: View, sheetId: Int) {
        // Every row's RecyclerView is asked to remove the song, so each section that lists the
        // same sheetId drops it.
        if (containsSong(sheetId)) {
            // Removes the song in place instead of reloading, so no rows are rebuilt; children
            // without a song adapter, such as playlist rows, are skipped by the safe cast.
            for (child in binding.noteLayout.children) {
                val list = child.findViewById<RecyclerView>(R.id.list) ?: continue
                (list.adapter as? SongListAdapter)?.removeBySheetId(sheetId)
            }
        }
    }

    /**
     * Handle song editing
     */
    private fun onSongEdited(song: G1Song) {
        // Same rule as onSongUpdated: an edit to a song not shown here does nothing.
        if (containsSong(song.sheetId)) {
            viewModel.loadTabs()
        }
    }

    /**
     * Refresh song data
     */
    private fun onRefreshSongs() {
        // The swipe indicator is stopped only in the songsLiveData observer, so it keeps spinning
        // until the tabs reload emits.
        loadBanners()
        viewModel.loadTabs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here before onViewCreated runs, which every other method relies
        // on because it is lateinit.
        binding = FeaturedSongsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bus observers use viewLifecycleOwner, so they stop delivering when the view is
        // destroyed and are registered again for a new view.
        super.onViewCreated(view, savedInstanceState)

        // Register event listeners
        LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like")
            .observe(viewLifecycleOwner) { onLikeChanged(it) }
        LiveEventBus.get<G1Song>("update_chord_song_state")
            .observe(viewLifecycleOwner) { onSongUpdated(it) }
        LiveEventBus.get<Int>("g1_creation_delete")
            .observe(viewLifecycleOwner) { onSongDeleted(view, it) }
        LiveEventBus.get<G1Song>("g1_creation_edit")
            .observe(viewLifecycleOwner) { onSongEdited(it) }

        bindClickListeners()

        // Initialize data
        LoadingDialogs.showLoading(this)
        loadBanners()
        // Each emission rebuilds the whole page from scratch, so rows never duplicate across
        // refreshes.
        viewModel.songsLiveData.observe(viewLifecycleOwner) { collectionMap ->
            binding.noteLayout.removeAllViews()
            LoadingDialogs.hideLoading(this)
            binding.root.isRefreshing = false

            // Find the last non-empty song collection
            val lastNonEmptySongIndex = collectionMap.indices
                .lastOrNull { index ->
                    val songData = collectionMap[index].second
                    // For [TOP_NEW with 3 songs, collection, HOT_TOP with an empty list], only
                    // index 0 matches, so the 20dp gap is placed after the TOP_NEW row.
                    songData is G1SongsResult && !songData.data?.list.isNullOrEmpty()
                } ?: -1

            // Render UI based on data
            for (i in collectionMap.indices) {
                val pair = collectionMap[i]
                val type = pair.first

                // The key "collection" marks the single playlist entry; every other key is treated
                // as a song type title.
                if (type == "collection") {
                    // Handle playlist type
                    val dataList =
                        (pair.second as? G1SongCollectionsResult)?.takeIf { it.isSucceed }?.data?.list
                    // A failed or empty result skips the row entirely rather than showing an empty
                    // section.
                    if (!dataList.isNullOrEmpty()) {
                        addCollectionRow(dataList.toMutableList())
                    }
                } else {
                    // Handle song type
                    val songData =
                        (pair.second as? G1SongsResult)?.takeIf { it.isSucceed }?.data?.list
                    if (!songData.isNullOrEmpty()) {
                        addSongRow(type, songData, lastNonEmptySongIndex == i)
                    }
                }
            }
        }

        // Called last, after the observer is attached.
        viewModel.loadTabs()
    }

    fun addSongRow(
        type: String,
        songList: List<G1Song>,
        isLast: Boolean,
    ) {
        // Bind song item
        val inflater = LayoutInflater.from(requireContext())
        // Inflated with a null parent and then added, so the row takes its layout params from
        // noteLayout.
        val row: NodeListBinding = NodeListBinding.inflate(inflater, null, false)
        binding.noteLayout.addView(row.root)

        // Add gap after song collection
        if (isLast) {
            // The gap is added right after this row, so it separates the last song row from
            // whatever follows it.
            val guideline = View(context)
            val gap = dpToPx(20)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, gap)
            binding.noteLayout.addView(guideline, layoutParams)
        }

        // Set song collection type
        row.root.tag = type

        // Set song collection title
        row.text.text = SongListConfig.INSTANCE.getSongTypeTitle(type)

        // Set song collection click listener
        row.seeAllButton.setOnClickListener { onSongTypeClick(type, it) }

        // Set song collection data
        row.list.apply {
            this@FeaturedSongsFragment.context?.let {
                // Callers pass only non-empty lists, so spanCount ranges from 1 to 3; in a
                // horizontal grid it sets the row count, e.g. 2 songs give 2 rows and 7 songs give
                // 3 rows.
                val spanCount = if (songList.size < 3) songList.size else 3
                layoutManager = GridLayoutManager(it, spanCount, RecyclerView.HORIZONTAL, false)
                ViewUtils.disableOverScroll(this)
                addItemDecoration(SongRowScrollListener())
                val listener = FeaturedSongOpener(type, this@FeaturedSongsFragment)
                val likeListener: (G1Song) -> Unit = { g1Song ->
                    viewModel.updateFavorite(g1Song, !g1Song.beFavor, FavoriteCallback(this@FeaturedSongsFragment))
                }
                // The adapter gets its own mutable copy, so removeBySheetId changes the copy and
                // not the list held by the LiveData value.
                adapter = SongListAdapter(it, songList.toMutableList(), listener, likeListener, true)
            }
        }
    }

    fun addCollectionRow(collectionList: List<G1SongCollection>?) {
        val inflater = LayoutInflater.from(requireContext())
        val row: NodeListBinding = NodeListBinding.inflate(inflater, null, false)
        binding.noteLayout.addView(row.root)

        // Add divider line
        val line = View(context).apply { setBackgroundColor(context.getColor(R.color.divider_line)) }
        val height = dpToPx(1)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height)
        layoutParams.setMargins(dpToPx(16), dpToPx(28), dpToPx(16), 0)
        binding.noteLayout.addView(line, layoutParams)

        // Set playlist "see all" button click listener
        row.seeAllButton.setOnClickListener { onCollectionsMoreClick(it) }

        // Set playlist title
        row.text.text = getString(R.string.popular_collections)

        // Set playlist data
        row.list.apply {
            // A null list yields an empty adapter instead of a crash; onViewCreated only passes
            // non-empty lists.
            val data = collectionList ?: arrayListOf()
            this@FeaturedSongsFragment.context?.let {
                layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
                addItemDecoration(CollectionItemDecoration())
                val onClick: (G1SongCollection) -> Unit = { collection ->
                    val bundle = Bundle().apply {
                        // These analytics fields are collected before navigation and are logged
                        // even when the fragment has no context at click time.
                        putInt("song_list_id", collection.collectionId)
                        putString("song_list_name", collection.title)
                        putInt("song_count", collection.listTotal)
                    }
                    AnalyticsTracker.logEvent("SongListClick", bundle)

                    this@FeaturedSongsFragment.context?.let { c ->
                        G1CollectionSongsActivity.Companion.createBuilder(c)
                            .setCollectionId(collection.collectionId)
                            .start()
                    }
                }
                adapter =
                    SongCollectionAdapter(it, data, onClick, RecyclerView.NO_POSITION)
            }
        }
    }

    /**
     * Check if song collection contains specified song
     */
    fun containsSong(sheetId: Int): Boolean {
        // Reads the latest emitted value, so before the first load it returns false; playlist
        // entries never match because of the safe cast.
        return viewModel.songsLiveData.value?.any {
            (it.second as? G1SongsResult)?.data?.list?.any { song -> song.sheetId == sheetId } == true
        } == true
    }
}

/*
 * Builds a scrollable featured-songs screen from a banner pager with dot indicators, a row of
 * fixed entry shortcuts, an easy-play grid and one horizontal section for each song list or
 * collection list the view model delivers. onViewCreated first registers event-bus observers and
 * click listeners, then the featuredSongs observer, and then starts the first loads. Each
 * featuredSongs emission clears noteLayout and rebuilds every section from scratch. Banners arrive
 * through a separate callback-based load, and pull-to-refresh reruns both loads. Like and delete
 * events patch the existing SongListAdapters in place, while edit and song-state events reload all
 * sections when the song's sheetId is currently shown.
 */
package app.injection2

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.chord.SongLauncher
import app.ext.ToastUtils
import app.ext.dpToPx
import com.garlavio.base.view.CircleDotView
import com.garlavio.data.BaseResult
import com.garlavio.data.G1Song
import com.garlavio.doriff.R
import config.songs.SongListConfig
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.binding.G1FeaturedSongsFragmentBinding
import app.binding.NodeListBinding
import app.course.adapter.BannerPagerAdapter
import app.ext.disableOverScroll
import app.ext.hide
import app.ext.show
import loading.LoadingDialogs
import app.navigation.BannerNavigator
import song.adapter.SongListAdapter
import chord.practice.EasyPlayAdapter
import chord.practice.SongCollectionAdapter
import com.garlavio.course.pages.CourseGuidesActivity
import com.garlavio.data.Banners
import com.garlavio.data.G1SongCollection
import com.garlavio.data.G1SongCollectionsResult
import com.garlavio.data.G1SongsResult
import com.garlavio.g1.creation.pages.G1CreationActivity
import com.garlavio.g1.songs.pages.G1CollectionSongsActivity
import com.garlavio.g1.songs.pages.G1CollectionsActivity
import com.garlavio.g1.songs.pages.G1NewSongsActivity
import com.garlavio.g1.songs.pages.G1SongListActivity
import com.garlavio.g1.viewmodels.G1FeaturedSongsViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeaturedFragment : HiltBaseFragmentE() {
    /**
     * Assigned in onCreateView and read by this class's methods and by DotIndicatorPageListener,
     * so none of them may run before the view is inflated.
     */
    lateinit var binding: G1FeaturedSongsFragmentBinding
    /**
     * Scoped to this fragment by the viewModels delegate. featuredSongs holds a list of (type key,
     * result) pairs, and that list decides which sections exist and in what order.
     */
    private val viewModel: G1FeaturedSongsViewModel by viewModels()

    /**
     * Reports whether any song-list result the view model holds contains a song with this sheetId.
     * Collection results never match, and a null value (no data loaded yet) yields false.
     */
    private fun containsSheet(sheetId: Int): Boolean {
        return viewModel.featuredSongs.value?.any { (_, result) ->
            if (result is G1SongsResult) {
                result.data?.list?.any {
                    it.sheetId == sheetId
                } == true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Inflates one song section, appends it to noteLayout and fills its horizontal grid. The type
     * key sets the title, the see-all target and the launch title of tapped songs, and it is also
     * stored as the root view's tag. If the fragment has lost its context, the method returns
     * before an adapter is set, leaving an empty section.
     */
    private fun buildSongSection(type: String, songs: List<G1Song>, isFirstSection: Boolean) {
        val nodeListLayout = NodeListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.noteLayout.addView(nodeListLayout.root)

        // spacer below the flagged song section
        if (isFirstSection) {
            binding.noteLayout.addView(
                View(context),
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(20))
            )
        }

        nodeListLayout.root.tag = type

        nodeListLayout.text.text = SongListConfig.INSTANCE.getSongTypeTitle(type)
        nodeListLayout.seeAllButton.setOnClickListener { v -> this.onSongListHeaderClick(type, v) }

        // The span count is min(size, 3) rows laid out horizontally, so 2 songs give 2 rows and 7
        // songs give 3 rows filled column by column. A span of 0 is not allowed by
        // GridLayoutManager, so songs must be non-empty, which the featuredSongs observer ensures.
        nodeListLayout.list.layoutManager = GridLayoutManager(
            context ?: return, if (songs.size < 3) songs.size else 3, GridLayoutManager.HORIZONTAL, false
        )
        nodeListLayout.list.disableOverScroll()
        nodeListLayout.list.addItemDecoration(StartColumnItemDecoration())
        // Song taps go to SongSelectHandler. The favorite toggle sends the inverted beFavor to the
        // view model, and ShowErrorOnFailure shows a toast only when that update fails.
        nodeListLayout.list.adapter =
            SongListAdapter(context ?: return, songs.toMutableList(), SongSelectHandler(type, this), { item ->
                val song = item as G1Song
                viewModel.updateFavorite(song, !song.beFavor, ShowErrorOnFailure(this))
            }, true)
    }

    /**
     * Maps the section key to an analytics entrance name (empty for unknown keys), then opens the
     * full list for that key under the section title. The click is tracked even when no context is
     * available and nothing opens.
     */
    private fun onSongListHeaderClick(type: String, view: View) {
        val eventName = when (type) {
            "HOT_TOP" -> {
                "song_hottop"
            }

            "TOP_NEW" -> {
                "song_topnewsongs"
            }

            "SELECTED" -> {
                "song_sellected"
            }

            "USER_CREATED" -> {
                "song_usercreated"
            }

            else -> {
                ""
            }
        }
        val title: String = SongListConfig.INSTANCE.getSongTypeTitle(type)
        context?.let { ctx ->
            G1SongListActivity.companion.newBuilder(ctx).setListType(type).setEntranceName(eventName)
                .setCollectionName(title).start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Each text label forwards to its icon's performClick, so icon and label open the same screen,
     * and a label tap records both its own click and the icon's. The easy-play grid uses two
     * columns. A missing context returns early, before the grid adapter is set and before
     * pull-to-refresh is bound.
     */
    private fun setupClickListeners() {
        binding.newIcon.setOnClickListener { onNewSongsClick(it) }
        binding.newText.setOnClickListener { onNewSongsEntryClick(it) }
        binding.creationIcon.setOnClickListener { onCreationClick(it) }
        binding.creationText.setOnClickListener { onCreationEntryClick(it) }
        binding.playedIcon.setOnClickListener { onCourseGuideClick(it) }
        binding.playedText.setOnClickListener { onCourseGuideEntryClick(it) }
        binding.playlistIcon.setOnClickListener { onCollectionsClick(it) }
        binding.playlistText.setOnClickListener { onCollectionsEntryClick(it) }

        binding.easyPlayList.layoutManager = GridLayoutManager(context ?: return, 2)
        binding.easyPlayList.addItemDecoration(TopPaddingItemDecoration())
        val easyPlays = SongListConfig.INSTANCE.getEasyPlays(context ?: return)
        binding.easyPlayList.adapter = EasyPlayAdapter(easyPlays)

        // The root view is the refresh container. onRefresh starts both loads, and only the
        // featuredSongs observer clears isRefreshing.
        binding.root.setOnRefreshListener { this.onRefresh() }

    }

    private fun onNewSongsClick(view: View) {
        context?.let { ctx -> startActivity(Intent(ctx, G1NewSongsActivity::class.java)) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Keeps navigation in one place, the icon handler; the same pattern is used by the other three
     * label handlers below.
     */
    private fun onNewSongsEntryClick(view: View) {
        binding.newIcon.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCreationClick(view: View) {
        context?.let { ctx -> startActivity(Intent(ctx, G1CreationActivity::class.java)) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCreationEntryClick(view: View) {
        binding.creationIcon.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCourseGuideClick(view: View) {
        context?.let { ctx -> startActivity(Intent(ctx, CourseGuidesActivity::class.java)) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCourseGuideEntryClick(view: View) {
        binding.playedIcon.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCollectionsClick(view: View) {
        context?.let { ctx -> startActivity(Intent(ctx, G1CollectionsActivity::class.java)) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onCollectionsEntryClick(view: View) {
        binding.playlistIcon.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Runs the same two loads as the initial setup, but without showing the loading dialog.
     */
    private fun onRefresh() {
        loadBanners()
        viewModel.loadFeaturedSongs()
    }

    /**
     * The loading dialog is dismissed for every result. On success with a non-empty list the
     * banner is shown and rebuilt; on success with an empty or null list both the banner and the
     * dots are hidden. On failure the banner views keep their current state.
     */
    private fun loadBanners() {
        viewModel.loadBanners { bannersResult ->
            LoadingDialogs.dismiss(this)
            if (bannersResult.isSucceed) {
                if (bannersResult.data?.list?.isNotEmpty() == true) {
                    binding.bannerLayout.show()
                    bannersResult.data?.list?.let { showBannerList(it) }
                } else {
                    binding.bannerLayout.hide()
                    binding.dotLayout.hide()
                }
            }
        }
    }

    /**
     * n.first is the sheet id and n.second the new liked state. Every child of noteLayout that has
     * a RecyclerView with id list and a SongListAdapter receives the update, whether or not it
     * holds that song; collection rows are skipped by the type check.
     */
    private fun onSongLikeChanged(n: Pair<Int, Boolean>) {
        binding.noteLayout.children.forEach { child ->
            child.findViewById<RecyclerView>(R.id.list)?.adapter?.let { adapter ->
                if (adapter is SongListAdapter) {
                    adapter.setLiked(n.first, n.second)
                }
            }
        }
    }

    /**
     * Reloads all sections only when the changed song is currently shown. Otherwise the event is
     * ignored, because no visible row would change.
     */
    private fun onSongUpdated(song: G1Song) {
        if (containsSheet(song.sheetId)) {
            viewModel.loadFeaturedSongs()
        }
    }

    private fun onSongDeleted(view: View, integer: Int) {
        // The id is first checked against the view model's data. Every song section adapter is
        // changed only if that check matches.
        if (containsSheet(integer)) {
            binding.noteLayout.children.forEach { child ->
                child.findViewById<RecyclerView?>(R.id.list)?.adapter?.let {
                    if (it is SongListAdapter) {
                        // Unlike the edit and update events, deletion changes the adapters
                        // directly and does not call the view model.
                        it.removeBySheetId(integer)
                    }
                }
            }
        }
    }

    /**
     * Uses the same check-then-reload as onSongUpdated, triggered by the edit event.
     */
    private fun onSongEdited(song: G1Song) {
        if (containsSheet(song.sheetId)) {
            viewModel.loadFeaturedSongs()
        }
    }

    /**
     * Creates a new BannerPagerAdapter holding an empty list, attaches a dot page listener,
     * rebuilds one dot per banner, and only then passes the banners to the adapter. Banner taps
     * are forwarded to BannerNavigator with the tapped position. Without an activity the method
     * returns before any change.
     */
    private fun showBannerList(list: List<Banners.Banner>) {
        binding.banner.adapter = BannerPagerAdapter(activity ?: return, ArrayList<Banners.Banner>(),
            { bannerBean, position ->
                activity?.let { BannerNavigator.INSTANCE.onBannerClick(it, bannerBean as Banners.Banner, position as Int, null) }
            })
        binding.banner.registerOnPageChangeCallback(DotIndicatorPageListener(list, this))
        binding.dotLayout.removeAllViews()
        // Each dot is 4dp square with 4dp margins, except that the last dot has a right margin of
        // 0. For example, 3 dots take 32dp: a 4dp start margin, then each dot with 8dp between
        // neighbours.
        for (index in 0 until list.size) {
            binding.dotLayout.addView(CircleDotView(binding.dotLayout.context).apply {
                setRadius(dpToPx(6))
                layoutParams = LinearLayout.LayoutParams(dpToPx(4), dpToPx(4)).apply {
                    setMargins(
                        dpToPx(4),
                        dpToPx(4),
                        if (index == list.size - 1) 0 else dpToPx(4),
                        dpToPx(4)
                    )
                }
            })
        }
        (binding.banner.adapter as BannerPagerAdapter).updateBanners(list)
        // The indicator appears only for two or more banners. A single banner shows no dots.
        binding.dotLayout.visibility = if (list.size > 1) View.VISIBLE else View.GONE
    }

    //用户歌单 key:collection
    private fun showCollectionList(list: MutableList<G1SongCollection>?) {
        // The collection row is appended first, then a 1dp divider inset 16dp on both sides and
        // 28dp from above, so the divider sits under the collection row.
        val featuredViewGroup = NodeListBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.noteLayout.addView(featuredViewGroup.root)
        val divider = View(context).apply {
            setBackgroundColor(context.getColor(R.color.divider_line))
        }
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            dpToPx(1)
        )
        layoutParams.setMargins(dpToPx(16), dpToPx(28), dpToPx(16), 0)
        binding.noteLayout.addView(divider, layoutParams)

        featuredViewGroup.seeAllButton.setOnClickListener {
            onMoreCollectionsClick(it)
        }

        featuredViewGroup.text.text = getString(R.string.popular_collections)
        // Horizontal list of collection cards. PaddingItemDecoration gives 16dp outer edges and
        // 12dp between cards.
        featuredViewGroup.list.layoutManager =
            LinearLayoutManager(context ?: return, RecyclerView.HORIZONTAL, false)
        featuredViewGroup.list.addItemDecoration(PaddingItemDecoration())
        // A tapped collection logs its id, title and song count, then opens that collection's
        // songs. A null list becomes an empty adapter.
        featuredViewGroup.list.adapter =
            SongCollectionAdapter(context ?: return, list ?: mutableListOf(), { collection ->
                AnalyticsTracker.logEvent(
                    "SongListClick", Bundle().apply {
                        putInt("song_list_id", collection.collectionId)
                        putString("song_list_name", collection.title)
                        putInt("song_count", collection.listTotal)
                    })
                context?.let { G1CollectionSongsActivity.createBuilder(it).setCollectionId(collection.collectionId).start() }
            }, -1)
    }

    private fun onMoreCollectionsClick(view: View) {
        context?.let { ctx ->
            G1CollectionsActivity.builder(ctx).start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The binding must be set here, because onViewCreated and every handler after it read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = G1FeaturedSongsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These bus observers, like the sections observer below, are tied to
        // viewLifecycleOwner.
        LiveEventBus.get<Pair<Int, Boolean>>("g1_creation_like").observe(viewLifecycleOwner) { pair: Pair<Int, Boolean> ->
            onSongLikeChanged(pair)
        }
        LiveEventBus.get<G1Song>("update_chord_song_state").observe(viewLifecycleOwner) { song: G1Song ->
            onSongUpdated(song)
        }
        // The deletion handler searches every song section list for the deleted song.
        LiveEventBus.get<Int>("g1_creation_delete").observe(viewLifecycleOwner) { integer: Int ->
            onSongDeleted(view, integer)
        }
        LiveEventBus.get<G1Song>("g1_creation_edit").observe(viewLifecycleOwner) { song: G1Song ->
            onSongEdited(song)
        }

        setupClickListeners()

        // This dialog is closed by whichever arrives first: the banner callback or the first
        // featuredSongs emission.
        LoadingDialogs.show(this)

        loadBanners()

        // Each emission rebuilds noteLayout from empty. The first pass finds which section gets
        // the spacer, and the second adds sections in list order. The key collection yields a
        // collection row and any other key yields a song section; failed or empty results add
        // nothing. For [HOT_TOP with songs, collection, TOP_NEW empty], the index is 0, so HOT_TOP
        // gets the spacer and TOP_NEW is skipped.
        viewModel.featuredSongs.observe(viewLifecycleOwner) { songSectionList ->
            binding.noteLayout.removeAllViews()
            LoadingDialogs.dismiss(this)
            binding.root.isRefreshing = false;
            // index of the last non-empty song section
            var hotTopSectionIndex = -1
            var number = 0
            for (n in songSectionList) {
                val result = n.second
                // Only song-list results count here, and isSucceed is not checked. Collection
                // results never move the index.
                if (result is G1SongsResult && result.data?.list?.isNotEmpty() == true) {
                    hotTopSectionIndex = number
                }
                number += 1
            }

            for (index in songSectionList.indices) {
                val n = songSectionList[index]
                if (n.first == "collection") {
                    val result = n.second as? G1SongCollectionsResult
                    if (result?.isSucceed == true && result.data?.list?.isNotEmpty() == true) {
                        showCollectionList(result.data?.list?.toMutableList())
                    }
                } else {
                    val songsResult = n.second as? G1SongsResult
                    if (songsResult?.isSucceed == true && songsResult.data?.list?.isNotEmpty() == true) {
                        // The !! is reached only after the non-empty check on the line above has
                        // passed.
                        buildSongSection(n.first, songsResult.data?.list!!, hotTopSectionIndex == index)
                    }
                }
            }
        }

        // The first section load. Its result arrives through the observer registered just above.
        viewModel.loadFeaturedSongs()
    }

    /**
     * Returns the extras producer's result when the producer exists and gives one. Otherwise it
     * returns the owner's default creation extras, or CreationExtras.Empty when the owner has no
     * defaults. Reading owner.value forces the lazy owner.
     */
    private class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<CreationExtras> {

        override fun invoke(): CreationExtras {
            extrasProducer?.invoke()?.let { return it }
            return owner.value.let { viewModelStoreOwner ->
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    }

    /**
     * Returns the same fragment instance it was built with on every call.
     */
    private class FragmentProvider(private val fragment: Fragment) : kotlin.jvm.functions.Function0<Fragment> {

        override fun invoke(): Fragment = fragment
    }

    /**
     * Resolves the lazy owner on first use and returns its ViewModelStore.
     */
    private class ViewModelStoreProvider(
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    /**
     * Every item gets 16dp on its right. In a horizontal grid of at most three rows filled column
     * by column, positions 0 to 2 form the first column, so only that column is inset from the
     * start edge.
     */
    private class StartColumnItemDecoration : RecyclerView.ItemDecoration() {
        private val itemGapPx = 12.dpToPx()
        private val edgePaddingPx = 16.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            outRect.right = edgePaddingPx
            // Only the first three items get a leading padding.
            outRect.left = if (position < 3) edgePaddingPx else 0
        }
    }

    /**
     * First item 16dp at the start, last item 16dp at the end, and 6dp on each inner side, so
     * neighbours sit 12dp apart. A single item gets 16dp on both sides, because position 0 is also
     * the last position.
     */
    private class PaddingItemDecoration : RecyclerView.ItemDecoration() {
        private val edgePaddingPx = 16.dpToPx()
        private val itemGapPx = 12.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            outRect.left = if (position == 0) edgePaddingPx else itemGapPx / 2
            outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                edgePaddingPx
            } else {
                itemGapPx / 2
            }
        }
    }

    /**
     * Same horizontal spacing as PaddingItemDecoration, plus 16dp above every item. In the
     * two-column easy-play grid, positions count across the whole adapter, so only position 0 gets
     * the 16dp left inset and only the final item gets the 16dp right inset.
     */
    private class TopPaddingItemDecoration : RecyclerView.ItemDecoration() {
        private val edgePaddingPx = 16.dpToPx()
        private val itemGapPx = 12.dpToPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            outRect.top = edgePaddingPx
            outRect.left = if (position == 0) edgePaddingPx else itemGapPx / 2
            outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                edgePaddingPx
            } else {
                itemGapPx / 2
            }
        }
    }

    /**
     * Recolors the dots on each page change: the selected dot turns white and all others turn 20%
     * white. If the fragment loses its context, recoloring stops at that dot.
     */
    private class DotIndicatorPageListener(
        private val items: List<*>,
        private val fragment: FeaturedFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The pager loops, so map the page to its real item index.
            val realIndex = position % items.size
            for (i in 0 until fragment.binding.dotLayout.childCount) {
                val view = fragment.binding.dotLayout.getChildAt(i) as? CircleDotView
                view?.color = if (i == realIndex) {
                    fragment.context?.getColor(R.color.white) ?: return
                } else {
                    fragment.context?.getColor(R.color.white_alpha_20) ?: return
                }
            }
        }
    }

    /**
     * Casts whatever the provider returns to a nullable ViewModelStoreOwner. A non-null value of
     * any other type throws ClassCastException.
     */
    private class OwnerProvider(private val provider: () -> Any?) : kotlin.jvm.functions.Function0<ViewModelStoreOwner?> {

        override fun invoke(): ViewModelStoreOwner? = provider() as ViewModelStoreOwner?
    }

    /**
     * Uses the owner's default factory when the owner supplies one, and falls back to the
     * fragment's own default factory otherwise.
     */
    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: kotlin.Lazy<ViewModelStoreOwner>
    ) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {

        override fun invoke(): ViewModelProvider.Factory {
            return owner.value.let { viewModelStoreOwner ->
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelProviderFactory
                } else {
                    null
                }
            } ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Launches the tapped song with the source song_featured and the title for the section's
     * activityCode. Does nothing when the fragment has no context.
     */
    private class SongSelectHandler(
        private val activityCode: String,
        private val fragment: FeaturedFragment
    ) : (G1Song) -> Unit {

        override fun invoke(song: G1Song) {
            when (activityCode) {
                "TOP_NEW", "USER_CREATED", "HOT_TOP", "SELECTED" -> Unit
                else -> Unit
            }
            val displayTitle = SongListConfig.INSTANCE.getSongTypeTitle(activityCode)
            val ctx = fragment.context ?: return
            SongLauncher.INSTANCE.launchSong(
                ctx,
                song,
                "song_featured",
                displayTitle
            )
        }
    }

    /**
     * Used as the favorite-update callback. A failed result shows its user message as a toast;
     * success produces no feedback.
     */
    private class ShowErrorOnFailure(private val fragment: FeaturedFragment) : (BaseResult) -> Unit {

        override fun invoke(result: BaseResult) {
            if (!result.isSucceed()) {
                ToastUtils.showText(fragment, result.msgForUi())
            }
        }
    }
}

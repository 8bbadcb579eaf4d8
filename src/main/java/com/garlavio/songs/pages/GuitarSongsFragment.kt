/*
 * Builds the guitar songs page: a featured song list, a genre grid, a horizontal contest strip,
 * and title-bar buttons for AI chat and song history. onViewCreated sets up the title bar,
 * subscribes to three view-model streams and a song-star event, and hides the genre section before
 * asking the view model to load. Each result is passed to a setter that ignores failed results and
 * otherwise installs a new adapter. onResume schedules a reload and may show a tip popup under the
 * history button. The popup is closed after four seconds by a message to the fragment's handler.
 */
package com.garlavio.songs.pages

import adapters.ContestsAdapter
import app.adapters2.GenresAdapter
import app.adapters2.SongListAdapter
import analytics.AnalyticsTracker as Analytics
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.garlavio.doriff.R
import com.garlavio.ai.pages.AIChatActivity
import com.garlavio.data.ContestListResult
import com.garlavio.data.GenresListResult
import com.garlavio.data.Song
import com.garlavio.data.SongContest
import com.garlavio.data.SongsFeaturedResult
import com.garlavio.songs.viewmodels.SongsViewModel
import com.garlavio.ui.views.YYImageView
import com.garlavio.views.BadgeImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.PopupTextBinding
import app.binding.SongsFragmentBinding
import decoration.HorizontalSpacingDecoration
import app.contest.decor.GridSpacingDecoration
import app.ext.activeOrNull
import app.ext.aliveOrNull
import app.ext.dp
import app.ext.dpSize
import app.ext.gone
import app.ext.putParam
import app.ext.showToast
import app.ext.visible
import config.AiGate
import java.lang.ref.WeakReference

class GuitarSongsFragment : BaseFragment() {
    private lateinit var binding: SongsFragmentBinding
    /**
     * The tip popup anchored under the history button; it is created in onResume and closed
     * through dismissPopup.
     */
    private var popupWindow: PopupWindow? = null

    private val viewModel: SongsViewModel by viewModels({ this }, null)
    /**
     * Receives the delayed dismiss message posted in onResume; it holds the fragment only through
     * a WeakReference, so a pending message does not stop the fragment from being garbage
     * collected.
     */
    private val handler = FragmentHandler(this)

    // Dismisses the tip popup of the fragment when a message arrives
    class FragmentHandler(fragment: GuitarSongsFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<GuitarSongsFragment>? = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the fragment has already been collected, the message is ignored; otherwise
            // activeOrNull decides whether dismissPopup is reached.
            fragmentRef?.get()?.activeOrNull()?.dismissPopup()
        }
    }

    /**
     * Null or failed results return early and leave any earlier list in place. On success the
     * songs are copied into a new ArrayList, which is empty when the data or list is absent.
     * Tapping a locked song shows a toast; any other song opens SongActivity with its id.
     */
    private fun setFeatured(result: SongsFeaturedResult?) {
        if (result == null || !result.isSucceed()) {
            return
        }

        binding.featuredList.layoutManager = GuitarSongsFragmentSetFeaturedClosure(requireContext())
        binding.featuredList.adapter = SongListAdapter(requireActivity(), ArrayList<Song>().apply {
            addAll(result.getData()?.getList() ?: ArrayList())
        }) { item: Any? ->
            val song = item as Song
            if (song.isLocked()) {
                showToast(R.string.song_is_lock_toast)
            } else {
                SongActivity.start(requireContext(), song.getSongId())
            }
        }
    }

    /**
     * The genre header and list are made visible only here, so they stay hidden after a failed
     * load. If the list is not a MutableList, the `as?` cast gives an empty adapter.
     */
    private fun setGenres(result: GenresListResult?) {
        if (result == null || !result.isSucceed()) {
            return
        }

        binding.styleText.visible()
        binding.styleList.visible()

        binding.styleList.layoutManager = GuitarSongsFragmentSetGenresClosure(requireContext())
        binding.styleList.adapter = GenresAdapter(
            requireActivity(),
            (result.getData()?.getList() as? MutableList<GenresListResult.Genres>) ?: ArrayList<GenresListResult.Genres>()
        ) {
            SongsGenresActivity.Companion().start(requireContext(), null, it as GenresListResult.Genres)
        }
    }

    /**
     * Does nothing when no popup exists or it is already hidden, so the delayed handler message
     * can arrive at any time.
     */
    fun dismissPopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * A failed result or an empty list returns early and keeps the current contests. Taps are
     * reported to analytics with a 1-based position, so the first card logs position_number 1. The
     * second callback opens the full contests screen.
     */
    fun setContests(result: ContestListResult) {
        if (!result.isSucceed()) {
            return
        }

        val list = result.getData()?.getList()
        if (list.isNullOrEmpty()) {
            return
        }
        binding.contestList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Each call adds exactly one spacing decoration below, so this drops the one added by an
        // earlier call and spacing does not stack when results arrive again.
        binding.contestList.run {
            for (index in 0 until itemDecorationCount) {
                removeItemDecorationAt(index)
            }
        }
        binding.contestList.addItemDecoration(HorizontalSpacingDecoration())
        binding.contestList.adapter = ContestsAdapter(
            requireActivity(), result.getData()!!.getList() as MutableList<SongContest>,
            { it: SongContest, position: Int ->
                context?.let { it1 ->
                    ContestActivity.start(it1, it.getContestId())
                    val bundle = Bundle()
                    bundle.putParam("contest_name", it.getTitle())
                    bundle.putParam("contest_id", it.getContestId())
                    bundle.putInt("position_number", (position + 1))
                    Analytics.logEvent("ContestClick", bundle, true)
                }
            }, {
                context?.let {
                    startActivity(Intent(it, ContestsActivity::class.java))
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SongsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The reload runs 100 ms later on a separate main-looper Handler, not the popup handler. The
     * history icon is found by the tag set in onViewCreated. Its badge follows needShowRemark, and
     * a popup is shown only when needPopup is true.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.reload() }, 100L)
        viewModel.loadContestIconAction { result ->
            if (result.isSucceed()) {
                binding.titleBar.menuContainer.findViewWithTag<BadgeImageView?>("history")?.let {
                    it.setShowBadge(result.getData()?.getNeedShowRemark() == true)
                    if (result.getData()?.getNeedPopup() == true) {
                        popupWindow = PopupWindow(
                            PopupTextBinding.inflate(LayoutInflater.from(context)).root,
                            250.dp, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        popupWindow!!.isOutsideTouchable = true
                        // The x offset is -250 + 12 + 24 = -214 dp. The popup's right edge (250 -
                        // 214) therefore lands 36 dp right of the anchor's left edge, which
                        // matches the 36 dp icon width.
                        popupWindow!!.showAsDropDown(it, (-250).dp + 12.dp + 24.dp, 0)
                        // Auto-dismiss the popup after 4 seconds
                        handler.sendEmptyMessageDelayed(1, 4000)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.title.text = getString(R.string.songs_menu_guitar)
        val divideLayoutParams = LinearLayout.LayoutParams(36.dpSize, 36.dpSize).apply {
            marginEnd = 16.dpSize
        }
        // The AI button is added only when AiGate does not disable AI. It uses the same 36 dp size
        // and 16 dp end margin as the history button.
        if (!AiGate.isAiDisabled()) {
            binding.titleBar.menuContainer.addView(YYImageView(requireContext()).apply {
                setImageResource(R.drawable.selector_mine_ai)
                tag = "ai"
                visibility = View.VISIBLE
                setOnClickListener {
                    activity.aliveOrNull()?.let { it1 ->
                        AIChatActivity.companion.newLauncher(it1).launch()
                    }
                }
            }, divideLayoutParams)
        }
        binding.titleBar.menuContainer.addView(BadgeImageView(requireContext()).apply {
            // onResume looks up this tag to find where to attach the badge and the popup.
            tag = "history"
            setImageResource(R.drawable.selector_song_history)
            setOnClickListener {
                this@GuitarSongsFragment.context?.let { it1 ->
                    startActivity(Intent(it1, SongsHistoryActivity::class.java))
                }
            }
        }, divideLayoutParams)

        // Added once per view, unlike the contest list's decoration, which is replaced on every
        // result.
        binding.styleList.addItemDecoration(GridSpacingDecoration(2))

        binding.moreSongs.setOnClickListener {
            context?.let {
                startActivity(Intent(it, SongsActivity::class.java))
            }
        }
        viewModel.featuredSongs().observe(viewLifecycleOwner) { result -> setFeatured(result) }
        viewModel.genresList().observe(viewLifecycleOwner) { result -> setGenres(result) }
        viewModel.contestList().observe(viewLifecycleOwner) { result -> setContests(result!!) }

        // Observed with the fragment, not viewLifecycleOwner, as owner. Before featured songs load
        // the adapter is not a SongListAdapter, so the safe cast skips the update.
        LiveEventBus.get<Song>("song_star_cahnge").observe(this) {
            (binding.featuredList.adapter as? SongListAdapter)?.updateSong(it!!)
        }

        // Genres stay hidden until they are loaded
        binding.styleText.gone()
        binding.styleList.gone()
        viewModel.loadData()
    }
}

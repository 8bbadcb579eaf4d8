/*
 * Shows songs in a RecyclerView. Each row has a blurred background and a sharp cover, the title,
 * the artist, a description with an optional "more" link, key and BPM chips, hashtags and a follow
 * button. The constructor supplies a mutable list that the adapter owns and reads by position,
 * plus callbacks that receive the tapped song. onCreateViewHolder inflates a row and wires its
 * listeners once, and bind fills the row on every full rebind. setFirstSongFollowed updates item 0
 * and posts a "follow_changed" payload, which the payload overload turns into an
 * updateFollowButton call instead of a full bind.
 */
package app.comment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garlavio.data.MedoSong
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import app.config.ImageLoader
import app.config.UserSession

import androidx.core.content.ContextCompat

import app.binding.MedoSongBinding2

import app.content.action.BottomSheetMessageDialog

import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.getNavBarHeight
import app.ext.hide
import app.ext.numberDpToPx
import app.ext.refreshFontOf
import app.ext.show

import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

class SongListAdapter(
    val context: Context,
    val list: MutableList<MedoSong>,
    val whenFollowClicked: (MedoSong) -> Unit,
    val whenItemClicked: (MedoSong) -> Unit,
    val whenLoadClicked: (MedoSong) -> Unit,
    val whenUserClicked: (MedoSong) -> Unit,
    private val whenPlayClicked: (MedoSong) -> Unit
) : RecyclerView.Adapter<SongListAdapter.SongViewHolder>() {

    /**
     * Each bind sets this to that row's name view, so it holds the name view of whichever row was
     * bound last. It stays null until the first bind.
     */
    var headerView: View? = null

    inner class SongViewHolder(val binding: MedoSongBinding2) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are attached once per holder and look up the position at click time, so a
         * recycled holder reports the song it currently shows. The range check skips clicks while
         * the position is -1 (no position, e.g. during a pending removal) or past the end of a
         * list that shrank. The click is tracked either way.
         */
        init {
            binding.root.setOnClickListener { v ->
                val position = this@SongViewHolder.getBindingAdapterPosition()
                if (position >= 0 && position < list.size) {
                    whenItemClicked(this@SongListAdapter.list[position])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.topFollow.setOnClickListener { view ->
                val position = this@SongViewHolder.getBindingAdapterPosition()
                if (position >= 0 && position < list.size) {
                    whenFollowClicked(this@SongListAdapter.list[position])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.loadIntoMedo.setOnClickListener { view ->
                val position = this@SongViewHolder.getBindingAdapterPosition()
                if (position >= 0 && position < list.size) {
                    whenLoadClicked(this@SongListAdapter.list[position])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding.artistName.setOnClickListener { view ->
                val position = this@SongViewHolder.getBindingAdapterPosition()
                if (position >= 0 && position < list.size) {
                    whenUserClicked(this@SongListAdapter.list[position])
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        /**
         * Loads the same url twice: a copy blurred with radius 25 fills the background image, and
         * an untransformed copy with a placeholder fills the cover.
         */
        fun loadCover(url: String?) {
            ImageLoader.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
                .into(binding.bgImage)
            ImageLoader.with(context)
                .load(url)
                .placeholder(R.drawable.ic_banner_placeholder)
                .into(binding.songImage)
        }

        fun bind(song: MedoSong) {
            headerView = binding.name
            (binding.songImage.layoutParams as ConstraintLayout.LayoutParams).run {
                // Pushes the cover down by getNavBarHeight() plus 52 dp. The params object is
                // assigned back so the view applies the changed margin.
                topMargin = getNavBarHeight() + dpToPx(52)
                binding.songImage.layoutParams = this
            }
            binding.name.text = song.title
            loadCover(song.imageUrl)
            binding.name.text = song.title
            binding.artistName.text = song.artist

            // TextUtils.isEmpty treats null and "" alike, so either one hides the description.
            if (TextUtils.isEmpty(song.description)) {
                binding.desc.hide()
                binding.more.hide()
            } else {
                binding.desc.show()
                binding.more.hide()
                binding.desc.text = song.description
                // Line count and widths are only known after layout, so the check waits for the
                // next global layout pass. The listener unregisters itself first, so it runs once
                // per bind.
                binding.desc.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.desc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Offer "more" when the second line of the description is wider than the view
                        if (binding.desc.lineCount >= 2) {
                            // Takes the characters of the second laid-out line (index 1) from the
                            // description and measures their drawn width with the view's own
                            // paint.
                            val s = song.description?.subSequence(
                                binding.desc.layout.getLineStart(1),
                                binding.desc.layout.getLineEnd(1)
                            ).toString()
                            val moreSpace = binding.desc.paint.measureText(s)
                            // "more" is only ever made visible here; both description branches
                            // hide it first, so a recycled row that showed it does not keep it
                            // shown.
                            if (moreSpace > binding.desc.width) {
                                binding.more.visibility = View.VISIBLE
                            }
                        }
                    }
                })
            }
            // Set again on each bind so the dialog shows this row's current song, not the song the
            // holder first displayed.
            binding.more.setOnClickListener { v ->
                showSongInfo(song, v)
            }

            // BPM is always added, so bindTags gets one or two entries and always shows the chip
            // row. The key entry only appears when tonalityKey is non-null.
            val elements = mutableListOf<Pair<String, String>>()
            if (song.tonalityKey != null) {
                elements.add(
                    Pair(
                        context.getString(R.string.song_key),
                        song.tonalityKey ?: ""
                    )
                )
            }
            elements.add(Pair(context.getString(R.string.bpm), song.bpmSet.toString()))
            bindTags(elements)

            // The layout is cleared first because rows are recycled. A 12 dp wide Space goes
            // before every tag except the first, so three tags give five children: tag, space,
            // tag, space, tag.
            binding.tagsLayout.removeAllViews()
            for (i in 0 until (song.tagList?.size ?: 0)) {
                if (i > 0) {
                    val space = Space(context)
                    val param = ViewGroup.LayoutParams(numberDpToPx(12), 0)
                    binding.tagsLayout.addView(space, param)
                }
                val tag = TextView(context)
                tag.refreshFontOf()
                tag.setTextColor(context.getColor(R.color.white_alpha_60))
                tag.textSize = 16f
                tag.text = "# ${song.tagList?.get(i)?.tagName}"
                binding.tagsLayout.addView(tag)
            }

            updateFollowButton(song, song.hasFollow)
        }

        fun updateFollowButton(song: MedoSong, hasFollow: Boolean) {
            // The owner id is userId, falling back to artistId when userId is null. The button is
            // hidden when the song is already followed, when that id belongs to the current user,
            // or when the id is null or empty. Otherwise the text and icon are set again, since
            // the view may be recycled.
            val isMine = UserSession.isCurrentUser(song.userId ?: song.artistId)
            val shouldShowFollow = !isMine && !TextUtils.isEmpty(
                song.userId ?: song.artistId
            )
            if (hasFollow || !shouldShowFollow) {
                binding.topFollow.hide()
            } else {
                binding.topFollow.show()
                binding.topFollow.text = context.getString(R.string.follow)
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_add_follow)
                binding.topFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        /**
         * Rebuilds the chip row from scratch. A null or empty list hides the whole scroll view
         * instead of leaving an empty strip.
         */
        fun bindTags(tags: List<Pair<String, String>>?) {
            binding.someElementsLayout.removeAllViews()
            if (tags.isNullOrEmpty()) {
                binding.tagsScrollview.hide()
                return
            }
            binding.tagsScrollview.show()
            tags?.forEach {
                val tv = TextView(context)
                tv.applyFontTo()
                tv.textSize = 14f
                tv.setPadding(numberDpToPx(8), numberDpToPx(2), numberDpToPx(8), numberDpToPx(2))
                tv.setTextColor(context.getColor(R.color.white_alpha_60))
                val background = GradientDrawable()
                background.setStroke(numberDpToPx(1), context.getColor(R.color.white_alpha_20))
                background.cornerRadius = dpToPx(4).toFloat()
                background.shape = GradientDrawable.RECTANGLE
                tv.background = background

                // Each pair becomes "first: second", e.g. ("Key", "C") gives "Key: C". Chips are
                // separated by an 8 dp end margin.
                val s = String.format("%s: %s", it.first, it.second)
                tv.text = s

                binding.someElementsLayout.addView(
                    tv, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = numberDpToPx(8)
                    })
            }
        }

        /**
         * Opens a bottom sheet with the title and the full description, showing null values as
         * empty text.
         */
        private fun showSongInfo(song: MedoSong, v: View) {
            val dialog = BottomSheetMessageDialog(
                context, song.title ?: "",
                song.description ?: "", R.style.BottomSheetDialog
            )
            dialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int, payloads: List<Any>) {
        // With no payloads, the base implementation calls the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A "follow_changed" payload refreshes only the follow button
            payloads.forEach { payload ->
                if (payload == "follow_changed") {
                    // Reads hasFollow from the list, which setFirstSongFollowed updates before it
                    // notifies.
                    holder.updateFollowButton(list[position], list[position].hasFollow)
                } else {
                    // Any other payload triggers a full rebind through the base implementation.
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding =
            MedoSongBinding2.inflate(LayoutInflater.from(context), parent, false)
        return SongViewHolder(binding)
    }

    /**
     * Copies the given songs into the adapter's own list and redraws every row, because no
     * per-item change is computed.
     */
    fun replaceSongs(list: List<MedoSong>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Does nothing on an empty list. Otherwise it updates item 0 in place and notifies with the
     * payload, so only that row's follow button is redrawn.
     */
    fun setFirstSongFollowed(hasFollow: Boolean) {
        if (list.isNotEmpty()) {
            list[0].hasFollow = hasFollow
            notifyItemChanged(0, "follow_changed")
        }
    }
}

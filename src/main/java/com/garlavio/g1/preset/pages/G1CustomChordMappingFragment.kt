/*
 * Shows a preset's chord list as rows of three buttons, lets the user edit any chord through a
 * picker dialog, and writes edits back to the connected G1 preset device. Chords are kept in the
 * flat chordLabels list, where entry i sits in row i / 3 and column i % 3. ChordAdapter receives
 * that list through setData, which cuts it into RowItem rows and diffs them into per-column
 * updates. Highlights use the same flat index and come either from a tap (onChordSelected) or from
 * PlayedInfo events pushed by G1SessionBroadcaster. The host activity, when it implements
 * ParamChangeListener, is told when a chord is pressed and when it is released.
 */
package com.garlavio.g1.preset.pages

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.BaseCustomChordMappingFragment
import app.callback2.ParamChangeListener
import chord.theory.ChordTheory
import com.garlavio.g1.data.G1Chord
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import app.binding.G1CustomChordMappingBinding
import app.binding.G1CustomChordMappingListItemBinding
import ui.decoration.DividerDecoration
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import dialog.ChordPickerDialog
import app.ext.ViewUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.refreshFontOf
import app.ext.toRoman
import logging.Logger
import device.g1.PlayedInfo
import app.device2.DeviceServerRegistry
import app.transport.DeviceMessageSender
import app.device.preset.G1ParseListenerAdapter as ParseAdapter

/**
 * G1 自定义和弦映射 Fragment
 */
class G1CustomChordMappingFragment : BaseCustomChordMappingFragment() {

    /**
     * Root of this binding is the RecyclerView itself, which is why layout manager, decorations
     * and adapter are all set on binding.root.
     */
    private lateinit var binding: G1CustomChordMappingBinding

    /**
     * Stays null until setupRecyclerView runs with a non-null context; every use goes through ?.
     * so highlight and data updates are skipped until then.
     */
    private var adapter: ChordAdapter? = null

    // 扁平列表（3 个一行）
    private val chordLabels = mutableListOf<String>()

    // 当前选中的和弦 index
    private var selectedIndex = -1

    /**
     * Connected G1 server looked up in onViewCreated; when none is connected this is null, no
     * chords are loaded and every write to the device is skipped.
     */
    private var presetEditor: PresetDevice? = null

    /**
     * Registered in onViewCreated and removed in onDestroy, so device events reach this fragment
     * only while it is attached to the broadcaster.
     */
    private val serverListener = object : ParseAdapter() {
        override fun onPlayedInfo(server: DeviceMessageSender, info: PlayedInfo) {
            super.onPlayedInfo(server, info)
            // Events that arrive while the fragment is paused are dropped, so neither the activity
            // nor the highlight is updated.
            if (isPause()) return
            // Only a state of exactly 1 is reported as a press; any other value, including 0, is
            // reported as a release for that index.
            notifyChordSelection(info.fingerKeyIdx.toInt(), info.fingerKeySta.toInt() == 1)
            // Any positive state highlights the reported key, while 0 clears the highlight. A
            // state of 2 therefore highlights the key yet is reported to the activity as a
            // release.
            if (info.fingerKeySta > 0) {
                highlightChord(info.fingerKeyIdx.toInt())
            } else {
                highlightChord(-1)
            }
        }

        override fun onListReceived(server: DeviceMessageSender, stage: Int, action: Byte, msg: MutableList<*>?) {
            super.onListReceived(server, stage, action, msg)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = G1CustomChordMappingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        G1SessionBroadcaster.instance.removeListener(serverListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        G1SessionBroadcaster.instance.addListener(serverListener)
        presetEditor = DeviceServerRegistry.findConnectedG1Server()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The custom manager stretches rows to fill the list, recomputing the height each time a
        // layout pass completes.
        binding.root.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                val count = binding.root.adapter?.itemCount ?: 0
                if (count <= 0) return

                // 1. 获取外部 RecyclerView 的总高度（减去 Padding）
                val RecyclerView_height = binding.root.height - binding.root.paddingTop - binding.root.paddingBottom
                var dividerHeight = 0
                if (binding.root.itemDecorationCount > 0) {
                    // Index 0 is the only decoration, because setupRecyclerView removes all
                    // decorations before adding one DividerDecoration; one divider height is
                    // counted per row.
                    val lineDecoration = binding.root.getItemDecorationAt(0) as DividerDecoration
                    dividerHeight = lineDecoration.dividerHeight * count
                }
                val rvHeight = RecyclerView_height - dividerHeight
                if (rvHeight > 0) {
                    // Example: 640 px of inner height, 4 rows and 10 px dividers give 640 - 40 =
                    // 600, so each row gets 150 px. When nothing is left after the dividers, row
                    // heights stay as inflated.
                    val result = rvHeight / count
                    for (v in binding.root.children) {
                        val params = v.layoutParams
                        params.height = result
                        v.layoutParams = params
                    }
                }
            }
        }
        // With no item animator, the notifyItemChanged calls from highlights and payloads update
        // rows in place without a change animation.
        binding.root.itemAnimator = null
        ViewUtils.removeAllItemDecorations(binding.root)
        binding.root.addItemDecoration(DividerDecoration(dpToPx(10), 0))
        // A detached fragment returns here before the adapter exists, so labels are not loaded
        // either.
        val context = context ?: return
        adapter = ChordAdapter(context) { index -> onChordSelected(index) }
        binding.root.adapter = adapter
        loadChordLabels()
    }

    /**
     * Binds one RowItem per row and keeps a flat highlighted index; it owns no chord data beyond
     * the rows built in setData.
     */
    class ChordAdapter(
        context: Context,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ChordAdapter.ChordViewHolder>() {

        class ChordViewHolder(
            val binding: G1CustomChordMappingListItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Maps a column 0..2 to its button, used by payload binds; other columns give null and
             * are ignored.
             */
            fun getButton(pos: Int): YYButton? {
                return when (pos) {
                    0 -> binding.name0
                    1 -> binding.name1
                    2 -> binding.name2
                    else -> null
                }
            }
        }

        private var rows: List<RowItem> = mutableListOf()
        /**
         * Flat chord index, where -1 means nothing is highlighted; row = index / 3 and column =
         * index % 3.
         */
        private var highlightedIndex: Int = -1

        private val cornerRadius = dpToPx(CORNER_RADIUS_DP).toFloat()
        /**
         * Shared idle backgrounds for columns 0, 1 and 2: the left button rounds its left corners,
         * the middle one is square, and the right one rounds its right corners. The cornerRadii
         * arrays run top-left, top-right, bottom-right, bottom-left and take precedence over
         * cornerRadius.
         */
        private val defaultBackgrounds = listOf(
            GradientDrawable().apply {
                setColor("#272931".toColorInt())
                this.cornerRadius = dpToPx(CORNER_RADIUS_DP).toFloat()
                this.cornerRadii = floatArrayOf(
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius, 0f, 0f, 0f, 0f,
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius
                )
            },
            GradientDrawable().apply {
                setColor("#272931".toColorInt())
            },
            GradientDrawable().apply {
                setColor("#272931".toColorInt())
                this.cornerRadii = floatArrayOf(
                    0f, 0f, this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius,
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius, 0f, 0f
                )
            }
        )
        private val selectedTextColor = context.getColor(R.color.button4)
        private val defaultTextColor = "#D7E5FF".toColorInt()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChordViewHolder {
            val binding = G1CustomChordMappingListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ChordViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChordViewHolder, position: Int) {
            bindItem(holder, position)
        }

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ChordViewHolder, position: Int, payloads: MutableList<Any>) {
            bindItemPayloads(holder, position, payloads)
        }

        fun bindItem(holder: ChordViewHolder, position: Int) {
            // Rows are labelled with Roman numerals starting at 1, so position 0 shows toRoman(1).
            holder.binding.index.text = position.plus(1).toRoman()
            val row = rows[position]
            holder.binding.name0.text = row.items[0]
            holder.binding.name1.text = row.items[1]
            holder.binding.name2.text = row.items[2]

            val highlightedIndex = highlightedIndex

            // Example: highlightedIndex 7 lies in row 7 / 3 = 2 and column 7 % 3 = 1, so in row 2
            // only the middle button gets the row colour and selected font, and the other two are
            // reset.
            if (highlightedIndex != -1 && highlightedIndex / 3 == position) {
                holder.binding.names.children.filter { it is YYButton }.forEachIndexed { index, view ->
                    if (view is YYButton) {
                        if (index == highlightedIndex % 3) {
                            view.background = buildBackgrounds(position)[index]
                            view.setTextColor(selectedTextColor)
                            view.applyFontTo()
                        } else {
                            view.background = defaultBackgrounds[index]
                            view.setTextColor(defaultTextColor)
                            view.refreshFontOf()
                        }
                    }
                }
            } else {
                holder.binding.names.children.filter { it is YYButton }.forEachIndexed { index, view ->
                    if (view is YYButton) {
                        view.background = defaultBackgrounds[index]
                        view.setTextColor(defaultTextColor)
                        view.refreshFontOf()
                    }
                }
            }

            // 点击弹出编辑
            holder.binding.name0.setOnClickListener {
                // The position is read at click time, not at bind time, so the flat index follows
                // the row's current place. With no position (-1) the result is negative, and
                // onChordSelected rejects it.
                onItemClick(holder.getBindingAdapterPosition() * 3)
            }
            holder.binding.name1.setOnClickListener {
                onItemClick(holder.getBindingAdapterPosition() * 3 + 1)
            }
            holder.binding.name2.setOnClickListener {
                onItemClick(holder.getBindingAdapterPosition() * 3 + 2)
            }
        }

        fun bindItemPayloads(holder: ChordViewHolder, position: Int, payloads: List<Any>) {
            // With no payloads, or with exactly three payload entries, the whole row is rebound,
            // which also reapplies highlight styling. Otherwise only the text of the columns named
            // in each payload list changes.
            if (payloads.isEmpty() || payloads.size == 3) {
                bindItem(holder, position)
            } else {
                val row = rows[position]
                payloads.forEach { payload ->
                    (payload as List<Int>).forEach { s ->
                        holder.getButton(s)?.text = row.items[s]
                    }
                }
            }
        }

        /**
         * Creates fresh drawables on each call, coloured by ChordTheory.keyColors for the row,
         * with the same corner layout as defaultBackgrounds.
         */
        fun buildBackgrounds(row: Int): List<GradientDrawable> {
            val Drawable_item0 = ChordTheory.keyColors[row]
            val Drawable_item0_drawable = GradientDrawable().apply {
                setColor(Drawable_item0)
                this.cornerRadius = dpToPx(CORNER_RADIUS_DP).toFloat()
                this.cornerRadii = floatArrayOf(
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius, 0f, 0f, 0f, 0f,
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius
                )
            }
            val Drawable_item1 = ChordTheory.keyColors[row]
            val Drawable_item1_drawable = GradientDrawable().apply {
                setColor(Drawable_item1)
            }
            val Drawable_item2 = ChordTheory.keyColors[row]
            val Drawable_item2_drawable = GradientDrawable().apply {
                setColor(Drawable_item2)
                this.cornerRadii = floatArrayOf(
                    0f, 0f, this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius,
                    this@ChordAdapter.cornerRadius, this@ChordAdapter.cornerRadius, 0f, 0f
                )
            }
            return listOf(Drawable_item0_drawable, Drawable_item1_drawable, Drawable_item2_drawable)
        }

        fun setData(dataList: List<String>) {
            // Row ids are the chunk positions, so rows are matched by position. Example: 21 labels
            // give rows 0..6 with three labels each.
            val flatList = dataList.chunked(3)
                .mapIndexed { i, items ->
                    RowItem(i, items)
                }.toMutableList()
            val diff = DiffUtil.calculateDiff(ChordDiffCallback(rows, flatList))
            // Rows are replaced before dispatch, so binds triggered by the diff read the new data.
            rows = flatList
            diff.dispatchUpdatesTo(this)
        }

        /**
         * Both the previous and the new row are refreshed. Example: moving from 4 to 8 rebinds
         * rows 1 and 2, and clearing from 8 rebinds only row 2.
         */
        fun setHighlight(index: Int) {
            val oldIndex = this.highlightedIndex
            this.highlightedIndex = index
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex / 3)
            }
            if (highlightedIndex != -1) {
                notifyItemChanged(highlightedIndex / 3)
            }
        }
    }

    class ChordDiffCallback(
        private val oldList: List<RowItem>,
        private val newList: List<RowItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Ids equal row positions, so each row is compared with the row at the same position in
         * the other list.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].items.joinToString(",") == newList[newItemPosition].items.joinToString(
                ","
            )
        }
        /**
         * Lists the changed columns. Example: old row C, Dm, Em and new row C, D7, Em give [1], so
         * only name1's text is rewritten.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            val payloads = mutableListOf<Int>()
            for (i in 0 until 3) {
                if (oldItem.items[i] != newItem.items[i]) {
                    payloads.add(i)
                }
            }
            return payloads.distinct()
        }
    }

    /**
     * One displayed row: id is its position and items holds up to three chord labels.
     */
    data class RowItem(
        var id: Int,
        val items: List<String>
    )

    // 辅助：从和弦名中分离根音（含 ♯/♭ 时为前两个字符）与其余部分
    fun splitChordName(s: String): Pair<String, String> {
        /**
         * Example: "F♯m7" splits into "F♯" and "m7", and "Am" splits into "A" and "m".
         */
        return if (s.contains("♯") || s.contains("♭")) {
            val s1 = s.substring(0, 2)
            val s2 = s.substring(2)
            s1 to s2
        } else {
            val s1 = s.substring(0, 1)
            val s2 = s.substring(1)
            s1 to s2
        }
    }

    fun onChordSelected(index: Int) {
        Logger.info("onChordSelected:$index")
        // Out-of-range indices, including negatives from unbound holders, are ignored before any
        // state changes.
        if (index !in chordLabels.indices) return
        // Must be set before showSolvaRa, which reads it to pick the root.
        selectedIndex = index
        notifyChordSelection(index, true)
        highlightChord(index)
        showSolvaRa(index)

    }

    /**
     * Pushes the full ChordTheory chord list to the device when one is connected, then rebuilds
     * the labels from the preset data.
     */
    fun resetToDefaultChords() {
        val chords = ChordTheory.allChordNames()
        presetEditor?.run {
            setPlayList(chords)
        }
        loadChordLabels()
    }

    /**
     * The note passed to the dialog comes from the row, not from the label. Example: index 10 is
     * row 3, so "F" is passed along with the split root and remainder of chordLabels[10].
     */
    fun showSolvaRa(index: Int) {
        val chordName = chordLabels[index]

        // 拆分出根音与其余部分，传给 ChordPickerDialog
        val name = splitChordName(chordName)
        val context = context ?: return
        val dlg = ChordPickerDialog(
            context,
            NOTE_NAMES[selectedIndex / 3],
            name.first,
            name.second,
            { _, actualRoot, actualQuality ->
                if (selectedIndex != -1) {
                    // 保证重新设置 chordLabels （和 adapter 内部数据）
                    chordLabels[selectedIndex] = actualRoot + actualQuality
                    saveChordsToPreset()
                }
            }
        )
        // Closing the dialog always clears the selection and highlight and reports the release for
        // the index that was opened, whether or not a chord was chosen.
        dlg.setOnDismissListener {
            selectedIndex = -1
            highlightChord(-1)
            notifyChordSelection(index, false)
        }
        dlg.show()
    }

    /**
     * Does nothing unless the host activity implements ParamChangeListener; a press maps to
     * onSwitchChanged and a release to onValueReset.
     */
    private fun notifyChordSelection(i: Int, sel: Boolean) {
        val listener = activity
        if (listener is ParamChangeListener) {
            if (sel) {
                listener.onSwitchChanged(i)
            } else {
                listener.onValueReset(i)
            }
        }
    }

    private fun highlightChord(index: Int) {
        adapter?.setHighlight(index)
    }

    /*** 保存修改回 PresetDevice */
    private fun saveChordsToPreset() {
        // The device is written first, then the adapter diffs the same labels so only changed
        // buttons update.
        presetEditor?.setPlayList(chordLabels)
        adapter?.setData(chordLabels)
    }

    /** 加载 labels（分行） */
    private fun loadChordLabels() {
        chordLabels.clear()
        val rootCandidates = ChordTheory.noteNames
        val layOut = ChordTheory.INSTANCE.chordTypes
        // Null when there is no device or no preset data, in which case the label list stays
        // empty.
        val currentList = presetEditor?.presetInfo?.generalSettings?.chordList as List<G1Chord>?
        currentList?.forEach {
            // A root or chord type beyond the lookup tables makes the whole list be replaced by
            // defaults. The reset then reloads the labels itself, so this pass stops here.
            if (it.root > rootCandidates.size - 1 || it.chordType > layOut.size - 1) {
                Logger.debug("和弦数据有问题，重设一下")
                resetToDefaultChords()
                return
            }
        }
        val labels: List<String>? = currentList?.map {
            // Type "M" shows the root alone; other types are appended. Example: root 2 with type
            // "m7" gives noteNames[2] followed by "m7".
            if (layOut[it.chordType.toInt()] == "M") {
                rootCandidates[it.root.toInt()]
            } else {
                rootCandidates[it.root.toInt()] + layOut[it.chordType.toInt()]
            }
        }
        chordLabels.addAll(labels ?: mutableListOf())

        adapter?.setData(chordLabels)
    }

    companion object {
        /**
         * Button corner radius in dp, shared by the idle and highlighted backgrounds.
         */
        private const val CORNER_RADIUS_DP = 8
        /**
         * Seven natural notes, indexed by row in showSolvaRa.
         */
        private val NOTE_NAMES = arrayOf("C", "D", "E", "F", "G", "A", "B")
    }
}

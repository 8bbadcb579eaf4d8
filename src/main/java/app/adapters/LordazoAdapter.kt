/*
 * Groups lordazo notes into rows keyed by note index modulo 21 and shows each row as one
 * RecyclerView item, with one view per note. regroupNotes rebuilds noteGroups and must run before
 * rows bind, because positions, fret labels and tap handling all read that list. A tap on a note
 * view either writes selectedColor into that one note or, when no colour is chosen, goes through
 * applyColorAround, which rewrites a block sized by wipeHelper.selectedRange. Changes reach the
 * screen through partial rebinds whose payload is either the changed groups or the name-display
 * marker. whenOnItemClicked fires only when some note's colour actually changed.
 */
package app.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.LightChordItemBinding
import app.binding.LightSetFretItemBinding
import app.ext.dpToPx
import app.devicedialog.ColorHexFormatter
import com.garlavio.data.LordazoNote
import com.garlavio.doriff.R
import com.garlavio.smartguitar.data.LightColor
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import fretboard.SpanHelper
import logging.Logger

/**
 * Shows the lordazo as one row per fret, each holding that fret's notes, and lets a tap paint
 * one note or a block of notes around it.
 */
class LordazoAdapter(
    private val wipeHelper: SpanHelper,
    private var displayMode: Int,
    notes: MutableList<LordazoNote>,
    val whenOnItemClicked: (LordazoNote) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Colour written by taps. While it is null, a tap goes through applyColorAround, which then
     * writes a null colour into the whole block.
     */
    private var selectedColor: LightColor? = null
    var notes: MutableList<LordazoNote> = notes
        private set
    /**
     * Rows in display order, each pairing a fret key (index % 21) with that fret's notes. Adapter
     * positions index straight into this list.
     */
    private val noteGroups = arrayListOf<Pair<Int, MutableList<LordazoNote>>>()

    init {
        // Builds the rows from the constructor list so getItemCount is correct before the first
        // bind.
        regroupNotes(notes)
    }

    fun selectColor(color: LightColor?) {
        selectedColor = color
    }

    /**
     * Groups are built from the list after it is sorted, so group order and the order of notes
     * inside a group follow index order.
     */
    fun regroupNotes(notes: MutableList<LordazoNote>) {
        noteGroups.clear()
        if (notes.size > 1) {
            notes.sortWith(NoteIndexComparator())
        }
        notes.forEachIndexed { _, note ->
            val fret = note.index % 21
            // Example: indices 2 and 23 both give key 2 and share one row. A new key appends a
            // row, so rows follow the sorted order in which keys first appear.
            val group = noteGroups.firstOrNull { it.first == fret }
                ?: (fret to arrayListOf<LordazoNote>()).apply {
                    noteGroups.add(this)
                }
            group.second.add(note)
        }

        // sortWith reorders the list in place, so the caller's list ends up sorted too.
        this.notes = notes

        // A full refresh is needed because rows may have been added, removed or reordered.
        notifyDataSetChanged()
    }

    fun setDisplayMode(mode: Int) {
        this.displayMode = mode
        // Starts at position 0 and covers noteGroups.size items, so every row is refreshed.
        notifyItemRangeChanged(0, noteGroups.size, NAME_DISPLAY_CHANGED_STATUS)
    }

    /**
     * Recolours a rectangle of notes centred on the tapped one. selectedRange.end sets how many
     * rows it covers and selectedRange.start how many notes per row.
     */
    private fun applyColorAround(
        group: Pair<Int, MutableList<LordazoNote>>,
        note: LordazoNote
    ) {
        val index = noteGroups.indexOf(group)
        val span = wipeHelper.selectedRange
        val chunk = arrayListOf<Pair<Int, MutableList<LordazoNote>>>()
        var changed = false
        // Writes the selected colour into the same note positions of every row in chunk. It sets
        // changed only for notes whose colour differed.
        fun collectNotes(colorRange: IntRange) {
            for (n in chunk) {
                for (j in colorRange) {
                    val item = n.second[j]
                    if (item.color != selectedColor?.hexColor) {
                        n.second[j].color = selectedColor?.hexColor
                        n.second[j].appShowColor = selectedColor?.appShowColor
                        changed = true
                    }
                }
            }
        }

        // 以点击的品为中心，取 span 覆盖的品组
        val listStart = Math.max(index - (span.end - 1) / 2, 0)
        // Example: tapped row 5 with span.end 3 gives rows 4..6, while span.end 4 gives rows 4..7,
        // with the extra row on the higher side. Both ends are clamped to existing rows.
        val listEnd =
            Math.min(
                index + (span.end - 1) / 2 + if (span.end % 2 == 0) 1 else 0,
                noteGroups.size - 1
            )
        for (i in listStart..listEnd) {
            chunk.add(noteGroups[i])

        }

        // noteSpan 为 6 时覆盖整组 0..5
        val colorIndex = group.second.indexOf(note)
        // The same centring applies inside the row: colorIndex 2 with span.start 3 gives notes
        // 1..3. The upper end is clamped at 5.
        val colorStart =
            if (span.start == 6) 0 else Math.max(colorIndex - (span.start - 1) / 2, 0)
        val colorEnd = if (span.start == 6) 5 else Math.min(
            colorIndex + (span.start - 1) / 2 + (if (span.start % 2 == 0) 1 else 0),
            5
        )
        collectNotes(colorStart..colorEnd)

        // Passes chunk itself as the payload so these rows only refresh their colour views instead
        // of rebuilding.
        notifyItemRangeChanged(
            listStart, listEnd - listStart + 1, chunk
        )
        // The callback receives only the tapped note, once, even when several notes changed.
        if (changed) {
            whenOnItemClicked.invoke(note)
        }
    }

    override fun getItemCount(): Int = noteGroups.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind, which the base class routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Each payload is either a chunk of (fret, notes) pairs, whose notes are matched
            // against this row's views by tag, or the name-display marker.
            payloads.forEach { payload ->
                if (holder is NoteViewHolder) {
                    (payload as? List<*>)?.forEach {
                        (it as? Pair<*, *>)?.second?.let { it as? MutableList<LordazoNote> }
                            ?.let { holder.refreshColorViews(it) }
                    }
                    if (payload == NAME_DISPLAY_CHANGED_STATUS) {
                        holder.refreshNameViews()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 加载布局
        val binding = LightSetFretItemBinding.inflate(inflater, parent, false)
        return NoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first row draws a shorter top line (30dp against 72dp for the others).
        if (holder is NoteViewHolder) {
            (holder.binding.topLine.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.width = if (position == 0) 30.dpToPx() else 72.dpToPx()
                holder.binding.topLine.layoutParams = params
            }
            holder.bindGroup(noteGroups[position])
        }
    }

    /**
     * Views for one fret row; every colour and name view carries its LordazoNote as its tag.
     */
    inner class NoteViewHolder(val binding: LightSetFretItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Recolours each view in this row whose tag equals a note in changedList. Views with no
         * match are left untouched, so one row can receive the notes of other rows.
         */
        fun refreshColorViews(changedList: List<LordazoNote>) {
            binding.list.children.forEach { item ->
                val colorView = item.findViewById<View>(R.id.color_view)
                colorView?.let { view ->
                    for (i in 0 until changedList.size) {
                        if (view.tag == changedList[i]) {
                            applyNoteColor(view, changedList[i])
                            break
                        }
                    }
                }
            }
        }

        private fun bindNameView(view: View, note: LordazoNote) {
            // The tag is set only once, so a name view keeps the note it was first bound to.
            if (view.tag == null) {
                view.tag = note
            }
            (view as? TextView)?.apply {
                // displayMode holds a string resource id. selected_only shows names of coloured
                // notes only, show_all shows every name, and any other value hides them all.
                val name: String = when (displayMode) {
                    R.string.selected_only -> {
                        if (note.color != null) note.name else ""
                    }

                    R.string.show_all -> {
                        note.name
                    }

                    else -> {
                        ""
                    }
                }

                // An empty name hides the view (GONE) instead of showing blank text.
                if (TextUtils.isEmpty(name)) {
                    visibility = View.GONE
                } else {
                    text = name
                    visibility = View.VISIBLE
                }
            }
        }

        fun refreshNameViews() {
            binding.list.children.forEach { item ->
                val nameView = item.findViewById<View>(R.id.name_view)
                // Name views without a LordazoNote tag are skipped.
                val note = nameView?.tag as? LordazoNote
                note?.let {
                    nameView?.let {
                        bindNameView(it, note)
                    }
                }
            }
        }

        fun bindGroup(data: Pair<Int, MutableList<LordazoNote>>) {
            // The position in noteGroups, not the fret key, drives the label and the last-row
            // margin.
            val index = noteGroups.indexOf(data)
            // Example: rows 0 to 2 and every even row show no number, while row 5 shows "5".
            binding.fret.text = if (index < 3 || index % 2 == 0) "" else index.toString()
            // Clears the row first because a recycled holder still holds the previous row's note
            // views.
            binding.list.removeAllViews()
            data.second.forEach { note ->
                val itemBinding = LightChordItemBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    null,
                    false
                )
                // Zero size with weight 1 gives each note an equal share of binding.list.
                itemBinding.root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                ).apply { weight = 1f }


                itemBinding.rightLine.layoutParams =
                    (itemBinding.rightLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Only the last row gets a 2dp end margin on its right line.
                        marginEnd = if (index == noteGroups.size - 1) 2.dpToPx() else 0
                    }

                itemBinding.colorView.tag = note
                // With no colour selected, the tap recolours a block via applyColorAround.
                // Otherwise only this note changes, and only if its colour differs, before the
                // callback runs.
                itemBinding.colorView.setOnClickListener { view ->
                    val curNote = view.tag as? LordazoNote
                    curNote?.let {
                        if (selectedColor == null) {
                            applyColorAround(data, curNote)
                        } else {
                            if (curNote.color != selectedColor?.hexColor) {
                                curNote.color = selectedColor?.hexColor
                                curNote.appShowColor = selectedColor?.appShowColor
                                applyNoteColor(view, curNote)
                                whenOnItemClicked.invoke(curNote)
                            } else {
                                Logger.log("click colorView :color 相同")
                            }
                        }
                    }
                    // Click tracking runs on every tap, whether or not anything changed.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                applyNoteColor(itemBinding.colorView, note)
                binding.list.addView(itemBinding.root)

            }
        }

        /**
         * The background comes from appShowColor, formatted by ColorHexFormatter. A null value
         * falls back to fully transparent.
         */
        private fun applyNoteColor(view: View, note: LordazoNote) {
            view.setBackgroundColor(
                Color.parseColor(
                    note.appShowColor?.let {
                        ColorHexFormatter.INSTANCE.formatHexColor(
                            it
                        )
                    } ?: "#00000000")
            )

            (view.parent as View).findViewById<View>(R.id.name_view).let {
                // The name view sits beside the colour view in the same note item, so in
                // selected_only mode it shows or hides according to the note's new colour.
                bindNameView(it, note)
            }
        }
    }

}

/**
 * Payload marker from setDisplayMode. Rows that receive it rebind only their name views.
 */
private const val NAME_DISPLAY_CHANGED_STATUS = "name_display_changed"

/*
 * Shows a vertical list of chord names, one button per row, that changes colour while pressed and
 * reports presses and releases to the hosting activity. Names come from
 * ChordTheory.commonChordNames through refreshChords into ChordAdapter.submitList, and bindItem
 * attaches the touch handler to each row. Presses come from real touches or from device
 * played-info messages. The device messages become synthetic MotionEvents sent to the row's
 * button, so both kinds go through onHolderTouch. onCreateView must inflate the binding before
 * onViewCreated registers the listener and builds the list.
 */
package com.garlavio.g1.preset.pages

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.G1BasicChordMappingBinding
import app.binding.G1BasicChordMappingItemBinding
import app.callback2.BaseChordMappingFragment
import app.callback2.ParamChangeListener
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import app.ext.ViewUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.firstNonNull
import app.ext.refreshFontOf
import app.ext.toRoman
import app.transport.DeviceMessageSender
import chord.theory.ChordTheory
import ui.decoration.DividerDecoration
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYButton
import device.g1.PlayedInfo

class G1BasicChordMappingFragment : BaseChordMappingFragment() {
    private lateinit var binding: G1BasicChordMappingBinding
    /**
     * Stays null when setupRecyclerView finds no context, and submitChords then does nothing.
     */
    private var adapter: ChordAdapter? = null
    /**
     * Holds the connected G1 server looked up in onViewCreated, or null when the registry returns
     * none.
     */
    private var presetMode: PresetDevice? = null

    private val serverInfoListener = object : G1ParseListenerAdapter() {
        override fun onPlayedInfo(server: DeviceMessageSender, info: PlayedInfo) {
            super.onPlayedInfo(server, info)
            if (isPause()) return
            // Turns the device's finger key index into a row position, which the simulate methods
            // use as the adapter position.
            val fingerIdx = ChordTheory.levelFromIndex(info.fingerKeyIdx.toInt())
            // A positive fingerKeySta is handled as a press; zero or a negative value is handled
            // as a release.
            if (info.fingerKeySta > 0) {
                simulateTouchDown(fingerIdx)
            } else {
                simulateTouchUp(fingerIdx)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.root.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            // Stretches the rows so that together they fill the list's height.
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                // With no adapter attached the count is 0, and no row is resized.
                val itemCount = firstNonNull(binding.root.adapter?.itemCount, 0)
                if (itemCount > 0) {
                    // Counts one divider per row. Only decoration 0 is read, and it is cast to
                    // DividerDecoration, which holds because setupRecyclerView clears all
                    // decorations before adding that one.
                    val dividerHeightSum = when {
                        binding.root.itemDecorationCount > 0 -> {
                            val decoration = binding.root.getItemDecorationAt(0)
                            itemCount * (decoration as DividerDecoration).dividerHeight
                        }

                        else -> 0
                    }
                    // Example: height 1000, padding 20 top and 20 bottom, 7 rows, divider 30 gives
                    // 1000 - 40 - 210 = 750, and each row is 750 / 7 = 107 px, with the remainder
                    // dropped.
                    val contentHeight = binding.root.height -
                            binding.root.paddingTop - binding.root.paddingBottom - dividerHeightSum
                    if (contentHeight > 0 && itemCount > 0) {
                        val perItemHeight = contentHeight / itemCount
                        // Only attached child views are resized, and reassigning layoutParams asks
                        // for another layout pass.
                        binding.root.children.forEach {
                            val layoutParams = it.layoutParams
                            layoutParams.height = perItemHeight
                            it.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
        // Clearing first makes the divider added next sit at index 0, where onLayoutCompleted
        // reads it. Without this, repeated setup would stack dividers.
        ViewUtils.removeAllItemDecorations(binding.root)
        binding.root.addItemDecoration(
            DividerDecoration(
                dpToPx(10),
                Color.TRANSPARENT
            )
        )

        // When the fragment has no context, no adapter is created and the list stays empty.
        val context = context ?: return

        ChordAdapter(
            context = context,
            whenItemTouched = ::notifyChordTouched,
            whenItemTouchCanceled = ::notifyChordTouchCanceled
        ).also {
            adapter = it
            binding.root.adapter = it
        }
        refreshChords()
    }

    private fun submitChords(nameList: List<String>) {
        adapter?.submitList(nameList)
    }

    /**
     * A press goes to onTitleChanged. If the activity does not implement ParamChangeListener, the
     * event is dropped.
     */
    private fun notifyChordTouched(index: Int, name: String) {
        val activity = activity as? ParamChangeListener ?: return
        activity.onTitleChanged(index, name)
    }

    /**
     * A release or cancel goes to onNameChanged on the same listener.
     */
    private fun notifyChordTouchCanceled(index: Int, name: String) {
        val activity = activity as? ParamChangeListener ?: return
        activity.onNameChanged(index, name)
    }

    /** Sends a synthetic press to the chord button in row [index]. */
    private fun simulateTouchDown(index: Int) {
        // findViewByPosition returns null for rows that are not laid out, so a device press on
        // such a row is ignored.
        val viewHolder = binding.root.layoutManager?.findViewByPosition(index) ?: return
        val chordNameButton = viewHolder.findViewById<View>(R.id.g1_basic_chord_mapping_list_item_name) ?: return
        // The event is placed at the button's centre with no meta state. It is recycled after
        // dispatch to return it to the MotionEvent pool.
        val nat = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
            chordNameButton.width / 2f, chordNameButton.height / 2f, 0
        )
        chordNameButton.dispatchTouchEvent(nat)
        nat.recycle()
    }

    /** Sends a synthetic release to the chord button in row [index]. */
    private fun simulateTouchUp(index: Int) {
        // The release follows the same path as the press, so onHolderTouch's ACTION_UP branch
        // restores the colours and calls onNameChanged.
        val viewHolder = binding.root.layoutManager?.findViewByPosition(index) ?: return
        val chordNameButton = viewHolder.findViewById<View>(R.id.g1_basic_chord_mapping_list_item_name) ?: return
        val nat = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
            chordNameButton.width / 2f, chordNameButton.height / 2f, 0
        )
        chordNameButton.dispatchTouchEvent(nat)
        nat.recycle()
    }

    /**
     * Public, so other code can reload the names. The adapter diff then updates only the rows that
     * changed.
     */
    fun refreshChords() = submitChords(ChordTheory.commonChordNames())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding.root is the RecyclerView itself, and setupRecyclerView configures it directly.
        binding = G1BasicChordMappingBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Removal here pairs with the registration in onViewCreated, so the broadcaster stops calling
     * into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        G1SessionBroadcaster.instance.removeListener(serverInfoListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        G1SessionBroadcaster.instance.addListener(serverInfoListener)
        // May be null when no G1 server is connected.
        this.presetMode = DeviceServerRegistry.findConnectedG1Server()
        setupRecyclerView()
    }

    /**
     * Keeps its own copy of the names in items, which submitList replaces in place.
     */
    class ChordAdapter(
        context: Context,
        private var whenItemTouched: (Int, String) -> Unit,
        private var whenItemTouchCanceled: (Int, String) -> Unit,
    ) : RecyclerView.Adapter<ChordAdapter.ChordViewHolder>() {
        private val items: MutableList<String> = mutableListOf()

        companion object {
            // Index i of ChordTheory.keyColors colours row i, so keyColors needs at least as many
            // entries as there are rows.
            private fun onHolderTouch(
                viewHolder: ChordViewHolder,
                adapter: ChordAdapter,
                view: View,
                motionEvent: MotionEvent
            ): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // adapterPosition is read when the event arrives, not when the row was
                        // bound, so it stays correct after the list moves rows.
                        val position = viewHolder.adapterPosition
                        (view as YYButton).let { yyButton ->
                            yyButton.setYYBackgroundNormalColor(
                                ChordTheory.keyColors[position]
                            )
                            view.applyFontTo()
                            yyButton.setTextColor(yyButton.context.getColor(R.color.button1))
                        }
                        adapter.whenItemTouched(position, adapter.items[position])
                    }

                    // The callback runs before the normal background, font and text colour are
                    // restored. ACTION_CANCEL does the same.
                    MotionEvent.ACTION_UP -> {
                        val position = viewHolder.adapterPosition
                        adapter.whenItemTouchCanceled(position, adapter.items[position])
                        (view as YYButton).let { yyButton ->
                            yyButton.setYYBackgroundNormalColor(
                                Color.parseColor("#272931")
                            )
                            view.refreshFontOf()
                            yyButton.setTextColor(Color.parseColor("#D7E5FF"))
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        val position = viewHolder.adapterPosition
                        adapter.whenItemTouchCanceled(position, adapter.items[position])
                        (view as YYButton).let { yyButton ->
                            yyButton.setYYBackgroundNormalColor(
                                Color.parseColor("#272931")
                            )
                            view.refreshFontOf()
                            yyButton.setTextColor(Color.parseColor("#D7E5FF"))
                        }
                    }
                }
                // Returning true consumes every event, including moves, so the button keeps
                // getting the gesture until its release.
                return true
            }
        }

        private fun bindItem(viewHolder: ChordViewHolder, index: Int) {
            viewHolder.binding.indexText.text = (index + 1).toRoman()
            viewHolder.binding.nameButton.text = items[index]
            // A recycled holder may still carry a pressed colour, so binding resets the
            // background.
            viewHolder.binding.nameButton.setYYBackgroundNormalColor(Color.parseColor("#272931"))
            viewHolder.binding.nameButton.setOnTouchListener { view, motionEvent ->
                onHolderTouch(
                    viewHolder,
                    this,
                    view,
                    motionEvent
                )
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ChordViewHolder {
            val inflat = LayoutInflater.from(parent.context)
            val binding =
                G1BasicChordMappingItemBinding.inflate(inflat, parent, false)
            return ChordViewHolder(binding)
        }


        /**
         * The diff is computed synchronously against items before they are cleared.
         * ChordDiffCallback holds that same list as oldList, so reversing these steps would
         * compare the new list with itself.
         */
        fun submitList(dataList: List<String>) {
            val diffCB = ChordDiffCallback(items, dataList)
            val diffResult = DiffUtil.calculateDiff(diffCB)
            items.clear()
            items += dataList
            diffResult.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ChordViewHolder, position: Int) {
            bindItem(holder, position)
        }

        class ChordViewHolder(val binding: G1BasicChordMappingItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    class ChordDiffCallback(
        private val oldList: List<String>,
        private val newList: List<String>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        /**
         * The name is both the row's identity and its whole content, so duplicate names cannot be
         * told apart.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}

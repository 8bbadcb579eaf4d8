package app.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LightSampleColorItemBinding
import app.devicedialog.ColorHexFormatter
import com.garlavio.data.SampleColor
import com.garlavio.doriff.R

/**
 * The rows of the fretboard editor's sample pages (notes, intervals): a row's name paints the
 * notes it names in its colour, its colour dot opens the colour picker for the row, and its wipe
 * icon clears those notes.
 */
class SampleColorAdapter(
    private val list: List<SampleColor>,
    private val changeColorListener: (SampleColor) -> Unit,
    private val chooseColorListener: (SampleColor) -> Unit,
    private val onIntonationChange: (SampleColor) -> Unit
) : RecyclerView.Adapter<SampleColorAdapter.Holder>() {

    class Holder(val binding: LightSampleColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LightSampleColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.binding.nameButton.text = item.name
        holder.binding.colorView.setColor(item.appShowColor?.let {
            Color.parseColor(ColorHexFormatter.INSTANCE.formatHexColor(it))
        } ?: Color.TRANSPARENT)
        holder.binding.wipeIcon.setImageResource(R.drawable.ic_wipe)
        holder.binding.nameButton.setOnClickListener { changeColorListener(item) }
        holder.binding.colorView.setOnClickListener { chooseColorListener(item) }
        holder.binding.wipeIcon.setOnClickListener { onIntonationChange(item) }
    }

    /** Redraws the row of [note] after its colours were changed in place. */
    fun updateColor(note: SampleColor) {
        val index = list.indexOf(note)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }
}

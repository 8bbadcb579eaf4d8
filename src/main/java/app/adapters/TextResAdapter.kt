package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LightChordsItemBinding
import com.garlavio.doriff.R

/**
 * Rows named by string resources (the chord page's scale degrees): a row's name calls
 * onItemClick with its index, its wipe icon onWipeClick.
 */
class TextResAdapter(
    private val resIds: List<Int>,
    private val onItemClick: (Int) -> Unit,
    private val onWipeClick: (Int) -> Unit
) : RecyclerView.Adapter<TextResAdapter.Holder>() {

    class Holder(val binding: LightChordsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LightChordsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = resIds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.name.setText(resIds[position])
        holder.binding.wipe.setImageResource(R.drawable.ic_wipe)
        holder.binding.name.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
        holder.binding.wipe.setOnClickListener { onWipeClick(holder.bindingAdapterPosition) }
    }
}

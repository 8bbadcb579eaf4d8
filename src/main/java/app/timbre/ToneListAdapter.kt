package app.timbre

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListUpdater
import app.binding.ToneItemBinding
import app.config.ImageLoader
import app.ext.ViewUtils
import com.garlavio.data.G1TimbreRes
import com.garlavio.doriff.R

/**
 * List of chord, drum or bass styles. A row tap reports the item; the like icon reports the item
 * with the favourite state it should change to. isDrum and instrumentType tell which kind of
 * style list the adapter shows.
 */
class ToneListAdapter(
    val context: Context,
    val isDrum: Boolean,
    val instrumentType: String?,
    val onItemClick: (G1TimbreRes) -> Unit,
    val onFavoriteChange: (G1TimbreRes, Boolean) -> Unit
) : ListUpdater(mutableListOf<G1TimbreRes>()) {

    private var hasMore = false

    @Suppress("UNCHECKED_CAST")
    private val tones: MutableList<G1TimbreRes>
        get() = list as MutableList<G1TimbreRes>

    /**
     * Replaces the rows with a first page. Paging is driven by the fragment, so no loading row is
     * added; localHistory says the rows come from the saved apply history.
     */
    fun setItems(list: List<G1TimbreRes>?, localHistory: Boolean) {
        updateList(list?.toMutableList(), false)
    }

    fun updateList(list: MutableList<G1TimbreRes>?, hasMore: Boolean) {
        this.hasMore = hasMore
        replaceItems(list, hasMore)
    }

    fun addTones(list: List<G1TimbreRes>?) {
        appendItems(list, hasMore)
    }

    /**
     * Unchecks any other checked entry and copies the tone's checked flag onto its own entry,
     * matching entries by resId.
     */
    fun selectTone(tone: G1TimbreRes) {
        tones.forEachIndexed { index, res ->
            if (res.isChecked && res.resId != tone.resId) {
                res.isChecked = false
                notifyItemChanged(index)
            }
        }
        val index = tones.indexOfFirst { it.resId == tone.resId }
        if (index >= 0) {
            tones[index].isChecked = tone.isChecked
            notifyItemChanged(index)
        }
    }

    fun updateFavorite(resId: Int, favor: Boolean) {
        val index = tones.indexOfFirst { it.resId == resId }
        if (index >= 0) {
            tones[index].beFavor = favor
            notifyItemChanged(index)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ToneViewHolder(ToneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ToneViewHolder).bind(tones[position])
    }

    inner class ToneViewHolder(val binding: ToneItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                val position = bindingAdapterPosition
                if (position >= 0 && position < tones.size) {
                    onItemClick(tones[position])
                }
            }
            binding.likeIcon.setOnClickListener {
                val position = bindingAdapterPosition
                if (position >= 0 && position < tones.size) {
                    val item = tones[position]
                    onFavoriteChange(item, !item.beFavor)
                }
            }
        }

        fun bind(item: G1TimbreRes) {
            binding.nameText.text = item.fileNameOnUI
            binding.bpmText.text = item.bpm.toString()
            binding.signatureText.text = item.timeSignature ?: ""
            binding.likeIcon.setImageResource(if (item.beFavor) R.drawable.ic_like_selected else R.drawable.ic_like_normal)
            ImageLoader.with(binding.midiImageView).load(item.imageUrl).into(binding.midiImageView)
            if (item.isChecked) {
                ViewUtils.show(binding.checkBgView)
            } else {
                ViewUtils.hide(binding.checkBgView)
            }
        }
    }
}

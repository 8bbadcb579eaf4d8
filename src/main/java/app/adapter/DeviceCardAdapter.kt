package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.binding.DeviceImageItemBinding
import app.config.ImageLoader

import com.garlavio.device.data.SmartDeviceInfo

/**
 * The device cards of the connect pages' ViewPager2: one page per device of the chosen type,
 * showing its background image with the device picture over it.
 */
class DeviceCardAdapter(
    val activity: FragmentActivity,
    val list: MutableList<SmartDeviceInfo>
) : RecyclerView.Adapter<DeviceCardAdapter.CardViewHolder>() {

    class CardViewHolder(val binding: DeviceImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = DeviceImageItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val device = list[position]
        ImageLoader.with(activity).load(device.backgroundImageUrl).into(holder.binding.bgImage)
        ImageLoader.with(activity).load(device.imageUrl).into(holder.binding.image)
    }

    override fun getItemCount(): Int = list.size
}

package com.garlavio.medo.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import app.binding.PresetSynthGestureItemBinding
import app.binding.PresetSynthGestureItemBinding2
import app.comment.ParameterAdapter
import com.garlavio.medo.viewmodels.PresetSynthSettingsViewModel

/**
 * One gesture of the synth preset editor (its "type": PRESS, RADIATE, TILT or MOVE): a row a
 * filter parameter that the gesture drives, with a seek bar that sets it in the editor's view
 * model.
 */
class PresetSynthSettingsFragment2 : HiltFragmentBaseD() {

    private val viewModel by activityViewModels<PresetSynthSettingsViewModel>()
    private lateinit var binding: PresetSynthGestureItemBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PresetSynthGestureItemBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString("type") ?: return
        viewModel.loadPreset("Filter") { items -> showItems(type, items) }
    }

    private fun showItems(type: String, items: MutableList<ParameterAdapter.ParameterItem>) {
        binding.listLayout.removeAllViews()
        for (item in items) {
            val row = PresetSynthGestureItemBinding.inflate(layoutInflater, binding.listLayout, false)
            row.filterType.text = item.name
            row.seekBar.max = item.max - item.min
            row.seekBar.progress = item.value - item.min
            row.progressText.text = item.value.toString()
            row.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    item.value = item.min + progress
                    row.progressText.text = item.value.toString()
                    if (fromUser) {
                        viewModel.updateItem(type, items, item)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            binding.listLayout.addView(row.root)
        }
    }
}

package com.garlavio.medo.pages

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.SynthSettingsBinding
import app.ext.show
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.PresetSynthSettingsViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The synth preset editor of the command test page: one tab a section of the synth's parameters
 * (its pages and the gesture tab share the activity's view model); the title's menu saves the
 * edited values as a preset file, whose path then shows.
 */
@AndroidEntryPoint
class PresetSynthSettingsActivity : Hilt_PresetSynthSettingsActivity() {

    /** The sections PresetSynthSettingsViewModel builds pages for, then the gestures. */
    private val sections = listOf(
        "Global", "OSC1", "OSC2", "Envelope VCA1", "Envelope VCA2", "Filter", "Wave Guide", "Output", "Gesture"
    )
    private val viewModel by viewModels<PresetSynthSettingsViewModel>()
    private lateinit var binding: SynthSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SynthSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleText.text = getString(R.string.preset_synth_settings)
        binding.titleLayout.titleBack.setOnClickListener { finish() }
        binding.titleLayout.menu.text = getString(R.string.save)
        binding.titleLayout.menu.show()
        binding.titleLayout.menu.setOnClickListener { viewModel.fetchPresetInfo() }
        viewModel.infoLiveData.observe(this) { binding.pathView.text = it?.path }
        binding.pages.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = sections.size

            override fun createFragment(position: Int): Fragment {
                val fragment = if (sections[position] == "Gesture") PresetTabFragment() else PresetSynthSettingsFragment()
                fragment.arguments = Bundle().apply { putString("type", sections[position]) }
                return fragment
            }
        }
        TabLayoutMediator(binding.tabs, binding.pages) { tab, position -> tab.text = sections[position] }.attach()
    }
}

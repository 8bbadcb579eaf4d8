/*
 * Hosts three studio pages in a ViewPager2 whose tabs are built by a TabLayoutMediator. It also
 * listens to device track-state callbacks and broadcasts recording and pitching progress over
 * LiveEventBus. initTab, called from onViewCreated after the binding is inflated, builds the
 * adapter from list, wires the tab listeners and a before-select guard that can veto leaving the
 * sample page while recording, then jumps to the tab_index argument. The two activity-scoped view
 * models are shared with the child pages, so fields reset here change what those pages see. Device
 * callbacks collect states in two lists and fire events once the expected states have arrived.
 */
package com.garlavio.medo.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.binding.FragmentMedoStudioBinding
import app.binding.TabItemWithImageBinding
import app.config.AppPreferences
import app.config.SmartDeviceState
import app.device.bridge.DeviceEventDispatcher
import app.device2.DeviceServerRegistry
import app.ext.aliveFragmentOrNull
import app.ext.setImageTint
import app.cylarix.SampleTrackHelper
import app.transport.DeviceMessageSender
import com.garlavio.data.MedoSong
import com.garlavio.doriff.R
import com.garlavio.medo.studio.pages.SampleRecordMainFragment
import com.garlavio.medo.studio.pages.StudioTabFragment
import com.garlavio.medo.studio.viewmodels.DemoRecordModel
import com.garlavio.medo.studio.viewmodels.SampleRecordModel
import com.garlavio.views.YYTabLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import device.events.DeviceListener
import logging.Logger
import androidx.lifecycle.Observer
import app.bottomsheet.SampleExitHelper

class MedoStudioPagesFragment : HiltFragmentBaseA(), DeviceListener {
    /**
     * Position of the most recently selected tab; onTrackStateChanged uses it to report whether
     * recording started while index 1 was showing.
     */
    private var currentIndex = 0

    /**
     * The order of these string ids sets both page order and tab order: 0 demo, 1 sample, 2
     * collections. Several checks below compare against the literal index 1, so reordering this
     * list changes which page those checks guard.
     */
    val list = listOf(
        R.string.demo_record, R.string.sample_record, R.string.creation_collections
    )

    /**
     * Scoped to the activity, so the sample page created at index 1 shares this instance and sees
     * the reset and recording flags written here.
     */
    internal val mainSampleVm: SampleRecordModel by activityViewModels()
    internal val demoVm: DemoRecordModel by activityViewModels()

    internal lateinit var binding: FragmentMedoStudioBinding

    /**
     * Holds the record states seen so far, which are only 3 and 4. State 8 clears it, but only
     * once 4 is in it and the pitching set has matched.
     */
    private var trackRecordStates = mutableListOf<Int>()
    /**
     * Collects 5, 6 and 7 for track 5, with duplicates allowed. State 8 compares it as a set
     * against {5,6,7}, so [5,5,6,7] matches, while [5,6] does not and is kept for later.
     */
    private var trackPitchingTuneStates = mutableListOf<Int>()

    private fun initTab() {
        // Local helper used both by the exit dialog's discard branch and by the plain leave-page
        // path, so both mark the shared model for reset.
        fun exitSample() { //是否可以封装成 viewpager 的视图协议
            mainSampleVm.reset = true
        }

        // Swiping is off, so every page change goes through the tabs and their before-select
        // guard.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Pages are chosen by the string id at each position rather than by the index, so
                // list order alone decides where each page appears.
                return when (list[position]) {
                    R.string.demo_record -> {
                        DemoRecordHostFragment()
                    }

                    R.string.sample_record -> {
                        SampleRecordMainFragment().apply {
                            // Values are taken from the shared model at the moment the page is
                            // created, not when the tab is shown.
                            arguments = Bundle().apply {
                                putLong("track_id", mainSampleVm.trackId)
                                putString("audio_path", mainSampleVm.fileName)
                                putParcelable("track", mainSampleVm.track)
                            }
                        }
                    }

                    else -> {
                        StudioTabFragment()
                    }
                }
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to 0.
                currentIndex = tab?.position ?: 0
                updateTabCustomView(tab, true)
                // A tab's id equals its position because the mediator callback sets it, so this is
                // the sample page. The preference starts true and is set false on first entry, so
                // the guide dialog event is posted only that one time.
                if (tab?.id == 1){
                    if (AppPreferences.prefs.getBoolean("medo_studio_sample_record_never_in", true)) {
                        AppPreferences.prefs.putBoolean("medo_studio_sample_record_never_in", false)
                        LiveEventBus.get<Any>("shwo_medo_studio_sample_record_guide_dialog")
                            .post(null)
                    }
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabCustomView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Runs before each tab switch; returning false cancels the switch.
        binding.tabs.setOnBeforeSelectTabCallback(object : YYTabLayout.OnBeforeSelectTabListener {
            override fun onBeforeSelect(tab: TabLayout.Tab?): Boolean {
                // The guard applies only when an active server is found; otherwise flow goes
                // straight to the shared exit step below.
                if (DeviceServerRegistry.findActiveMedoServer() != null) {
                    when (tab?.position) {
                        // Moving to the sample page is never blocked here.
                        1 -> {
                        }

                        else -> {
                            // Blocking needs all three: record state 3, the sample page on screen,
                            // and the recording flag set. If any of them fails, flow drops to the
                            // exit step and the switch goes ahead.
                            if (mainSampleVm.recordState.value == 3) {
                                if (binding.viewPager.currentItem == 1) {
                                    if (mainSampleVm.recording) {
                                        // Without a context the switch is allowed. Otherwise the
                                        // dialog is shown and false is returned at once, so the
                                        // tab stays put until the user answers.
                                        SampleExitHelper.INSTANCE.show(context ?: return true) {
                                            // Choosing save only posts an event for the sample
                                            // page to handle; the tab does not change.
                                            if (it) {
                                                //自己解决如何点击保存
                                                LiveEventBus.get<Any>("medo_sample_2_save")
                                                    .post(null)
                                            } else {
                                                // Recording is cleared first so that selectTab on
                                                // the next line passes this guard instead of
                                                // reopening the dialog. That second pass also runs
                                                // exitSample, because the pager is still on page 1.
                                                mainSampleVm.recording = false
                                                binding.tabs.selectTab(tab)
                                                DeviceServerRegistry.findMedoServer()
                                                    ?.setRecordState(5)
                                                // When busy, the sample fields in the shared model
                                                // are wiped and the page is told to reload, so a
                                                // partial recording is dropped.
                                                if (mainSampleVm.busy) {
                                                    SampleTrackHelper.INSTANCE.clearSample()
                                                    mainSampleVm.hasMusicFile = false
                                                    mainSampleVm.track?.wavPath = null
                                                    mainSampleVm.trackId = 0
                                                    mainSampleVm.presetUuid = null
                                                    mainSampleVm.fileName = null
                                                    mainSampleVm.updateRecordState()
                                                    mainSampleVm.busy = false
                                                    LiveEventBus.get<Int>("medo_sample_record_reload")
                                                        .post(0)
                                                }
                                                exitSample()
                                            }
                                        }
                                        return false
                                    }
                                }
                            }
                        }
                    }
                }
                // Any switch allowed while the sample page is showing resets the shared model.
                if (binding.viewPager.currentItem == 1) {
                    //如果是返回 清除状态已经参数
                    exitSample()
                }
                return true
            }
        })
        // For each position the callback stores the position as the tab id, builds the custom
        // view, and paints only position 0 as selected. The actual starting page is set below.
        TabLayoutMediator(binding.tabs, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.id = position
            setTabCustom(tab, position)
            updateTabCustomView(tab, position == 0)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.log("onPageSelected position:$position")
                super.onPageSelected(position)
                // The page index is pushed into the model's countdown value on each page change.
                mainSampleVm.countdown.value = position
            }
        })
        // With no arguments or no tab_index key, the first page is shown. The model's countdown is
        // also set directly to match.
        val tabIndex = arguments?.getInt("tab_index", 0) ?: 0
        binding.viewPager.setCurrentItem(tabIndex)
        mainSampleVm.countdown.value = tabIndex
    }

    /**
     * A null position, which is the default, sets no custom view; a missing context also leaves
     * the tab unchanged.
     */
    private fun setTabCustom(tab: TabLayout.Tab?, position: Int? = null) {
        if (position == null) return
        val context = this@MedoStudioPagesFragment.context ?: return
        val itemBinding = TabItemWithImageBinding.inflate(LayoutInflater.from(context), null, false)
        itemBinding.text.text = getString(list[position])
        // The custom view fills the whole tab, so the background color set in updateTabCustomView
        // covers all of it.
        itemBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        itemBinding.image.setImageResource(
            when (list[position]) {
                R.string.creation_collections -> R.drawable.ic_collection
                R.string.sample_record -> R.drawable.ic_sample
                else -> R.drawable.ic_demo
            }
        )
        tab?.customView = itemBinding.root
    }

    /**
     * Only marks the shared model as having a music file.
     */
    private fun songSaved(song: MedoSong) {
        mainSampleVm.hasMusicFile = true
    }

    private fun updateTabCustomView(tab: TabLayout.Tab?, selected: Boolean) {
        // Works only on tabs that setTabCustom gave a LinearLayout custom view; other tabs are
        // left untouched.
        val layout = tab?.customView as? LinearLayout ?: return
        val tabLayoutCount = binding.tabs.tabCount
        val toColor = if (selected) R.color.text_9 else R.color.text_4
        val text = layout.findViewById<TextView>(R.id.text)
        // If the fragment has no context, the method stops here, before the image and background
        // are touched.
        text.setTextColor(context?.getColor(toColor) ?: return)
        val image = layout.findViewById<ImageView>(R.id.image)
        image.setImageTint(toColor)
        // Selected tabs get a transparent background, and unselected ones get the navigation
        // color.
        layout.setBackgroundColor(
            context?.getColor(if (selected) R.color.transparent else R.color.navigation) ?: return
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is set only here, so initTab and the observers must run after
        // this.
        binding = FragmentMedoStudioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        // This observer is bound to the view's lifecycle, and it also checks that the fragment
        // is still alive before touching the binding.
        LiveEventBus.get<Pair<Int, *>>("go_to_main_medo_studio").observe(viewLifecycleOwner) { pair ->
            if (aliveFragmentOrNull() != null) {
                binding.viewPager.setCurrentItem(pair.first)
                // A song loaded into the device comes as the second value: the studio shows it.
                (pair.second as? MedoSong)?.let { demoVm.loadCachedSong(it) }
            }
        }
        LiveEventBus.get<MedoSong>("song_demo_add_2_collection")
            .observe(viewLifecycleOwner, object : Observer<MedoSong> {
                override fun onChanged(value: MedoSong) {
                    // Jumps to the collections page by its place in list, which is 2 as ordered,
                    // then flags the model.
                    binding.viewPager.setCurrentItem(list.indexOf(R.string.creation_collections))
                    songSaved(value)
                }
            })
        LiveEventBus.get<MedoSong>("song_demo_edit")
            .observe(viewLifecycleOwner, object : Observer<MedoSong> {
                override fun onChanged(value: MedoSong) {
                    songSaved(value)
                }
            })
        // The listener stays registered from view creation until onDestroy, not onDestroyView.
        DeviceEventDispatcher.getInstance().addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceEventDispatcher.getInstance().removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Ends the StudioExit timer started in onResume, so each resume and pause pair measures
        // one visible stretch, tagged with connection and device type.
        AnalyticsTracker.trackTimerEnd(
            "StudioExit", Bundle().apply {
                putString("connect_type", AnalyticsTracker.getConnectionType())
                putString("product_type", SmartDeviceState.getDeviceType())
            }
        )
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackTimerStart("StudioExit")
    }

    override fun onTrackStateChanged(server: DeviceMessageSender, track: Byte, state: Byte) {
        super.onTrackStateChanged(server, track, state)
        Logger.log("onTrackStateChanged $track, $state")
        // Only track 5 is handled; states for other tracks are logged and ignored.
        if (track == 5.toByte()) {
            // Collected before the when block, so state 5 is both stored here and checked below.
            if (state.toInt() in arrayOf(5, 6, 7)) {
                trackPitchingTuneStates.add(state.toInt())
            }
            when (state) {
                4.toByte() -> {
                    //录音结束
                    trackRecordStates.add(state.toInt())
                    LiveEventBus.get<Any>("medo_record_finished").post(null)
                }

                5.toByte() -> {
                    // The pitching event fires only if state 3 has been seen since the last clear.
                    if (trackRecordStates.toSet().contains(3)) {
                        LiveEventBus.get<Any>("medo_pitching").post(null)
                    }
                }

                3.toByte() -> {
                    trackRecordStates.add(state.toInt())
                    // True only when the sample tab, index 1, was the last one selected.
                    LiveEventBus.get<Boolean>("medo_recording").post(if(currentIndex == 1) true else false)
                }

                8.toByte() -> {
                    Logger.log("TS_READY: trackPitchingTuneStates: $trackPitchingTuneStates")
                    // Example: after 3, 4, 5, 6 and 7 arrive, state 8 finds {5,6,7} and clears it,
                    // then posts pitch-finished. It then finds 4, clears the record list, signals
                    // mic-record ready and tracks a SampleMake event. If 7 never came, both lists
                    // are kept.
                    if (trackPitchingTuneStates.toSet() == listOf(5, 6, 7).toSet()) {
                        trackPitchingTuneStates.clear()
                        LiveEventBus.get<Any>("medo_pitch_finished").post(null)
                        Logger.log("TS_READY: trackRecordStates: $trackRecordStates")
                        if (trackRecordStates.toSet().contains(4)) {
                            trackRecordStates.clear()
                            SampleTrackHelper.INSTANCE.onMicRecordReady()
                            LiveEventBus.get<Any>("medo_sample_record_mic_rec_ready").post(null)
                            AnalyticsTracker.track(
                                "SampleMake", Bundle().apply {
                                    putString("connect_type", AnalyticsTracker.getConnectionType())
                                    putString("sample_source", "MedoRecord")
                                }
                            )
                        }
                    }
                    // Posted on every state 8 whether or not the sets matched, so record-finished
                    // listeners can hear it twice in one cycle, after 4 and again after 8.
                    LiveEventBus.get<Any>("medo_record_finished").post(null)
                }
            }
        }
    }
}

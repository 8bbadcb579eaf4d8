/*
 * Shows a pager of device cards for the current smart device type, with a row of coloured dots and
 * buttons that open the scan, drum tools, MIDI USB and device selection screens. In onViewCreated
 * the fragment sets up its views, observes the view model's device list and starts the fetch. Each
 * successful result goes to showDevices, which rebuilds the dots, adapter and page callback. Page
 * changes then move the selected dot and update the name and detail button. The fragment registers
 * with DeviceManager for connection callbacks in onViewCreated and unregisters in onDestroy.
 */
package com.garlavio.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.DeviceDotItemBinding
import app.binding.DrumDisconnectBinding
import app.ble.DeviceLabelMapper
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.ext.ViewUtils
import app.ext.dpToPx
import app.midi.DeviceTypes
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import analytics.AnalyticsTracker
import com.garlavio.ded260.pages.InjectableDkFragment
import com.garlavio.deddrum.pages.DrumToolsActivity
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import app.adapter.DeviceCardAdapter
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import com.garlavio.user.pages.SmartDeviceSelectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DeviceGuideFragment : InjectableDkFragment(), DeviceListener {

    private val viewModel: DeviceViewModel by viewModels()

    private lateinit var binding: DrumDisconnectBinding

    /**
     * Read from the "is_from_guide" argument in onViewCreated and passed to the MIDI screen, so it
     * is false until the view is created.
     */
    var fromGuide = false

    /**
     * Written by onCurrentDeviceChanged each time DeviceManager reports a new current device.
     */
    var currentDevice: QuarolioDevice? = null
    /**
     * Holds the callback registered by the latest showDevices call, so the next call can
     * unregister it before adding its own.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Click tracking runs at once, while the analytics event and scan launch wait inside
     * runWhenInjected. If the fragment has no activity by then, the launch is skipped but the
     * event is still logged.
     */
    private val onScanButtonClick = View.OnClickListener onClick@{ view ->
        runWhenInjected {
            val bundle = Bundle()
            bundle.putString("entrance_name", "connection_connect")
            AnalyticsTracker.logEvent("BluetoothConnect", bundle)
            DeviceScanActivity.newBuilder(activity ?: return@runWhenInjected)
                .setEntranceName("connection_connect")
                .setDeviceType(SmartDeviceState.getDeviceType())
                .launch()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Closes the host activity only when a launched screen returns RESULT_OK; any other result
     * code leaves it open.
     */
    private val callbackForLauncher = fun(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    /**
     * Without a context, for example once the fragment is detached, no screen opens but the click
     * is still tracked.
     */
    private val onDrumToolsClick = View.OnClickListener onClick@{ view ->
        val context = this.context
        if (context != null) {
            startActivity(Intent(context, DrumToolsActivity::class.java))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private val onMidiClick = View.OnClickListener onClick@{ view ->
        val activity = this.activity
        if (activity != null) {
            val builder = MidiUSBConnectActivity.newBuilder(activity)
                .setFromGuide(fromGuide)
                .setDeviceType(SmartDeviceState.getDeviceType())
            // Only SMART_DRUM_2 passes a model, taken from the card currently shown; it is null
            // when the list has not loaded yet or is shorter than the pager position.
            if (SmartDeviceState.getDeviceType() == "SMART_DRUM_2") {
                builder.setModel(
                    (viewModel.deviceListLiveData.value)?.data?.list?.getOrNull(binding.viewPager.currentItem)?.model
                )
            }
            builder.launch()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private val onSmartDeviceSelectClick = View.OnClickListener onClick@{ view ->
        val activity = this.activity
        if (activity != null) {
            SmartDeviceSelectActivity.createBuilder(activity)
                .setEntranceName("connection_select")
                .start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * An empty or null detail URL hides the title bar's detail button, and any other value shows
     * it.
     */
    private fun updateDetailButton(deviceInfo: SmartDeviceInfo) {
        if (TextUtils.isEmpty(deviceInfo.deviceDetailUrl)) {
            binding.titleBar.detailButton.visibility = View.GONE
        } else {
            binding.titleBar.detailButton.visibility = View.VISIBLE
        }
    }

    @SuppressLint("InflateParams")
    fun showDevices(devices: List<SmartDeviceInfo>?) {
        if (devices.isNullOrEmpty()) {
            return
        }
        val dp5 = dpToPx(5)
        val dp6 = dpToPx(6)
        // Clears the previous call's dots so the row never holds more dots than there are devices.
        binding.dotLayout.removeAllViews()
        devices.forEachIndexed { index, device ->
            val dotBinding = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(dp5, 0, dp5, 0)
            dotBinding.root.layoutParams = lp
            ViewUtils.setCornerRadius(dotBinding.colorView, dp6)
            var colorStr = device.color
            // A color without a leading "#" gets one, so "FF0000" becomes "#FF0000"; a null or
            // malformed color leaves the dot's background unset.
            if (colorStr?.startsWith("#") != true) {
                colorStr = "#" + device.color
            }
            runCatching { Color.parseColor(colorStr) }.getOrNull()?.let { dotBinding.colorView.setBackgroundColor(it) }
            // The first device's dot starts selected; after that, onPageSelected moves the
            // selection as pages change.
            dotBinding.selectView.visibility =
                if (devices.indexOf(device) == 0) View.VISIBLE else View.INVISIBLE
            dotBinding.root.setOnClickListener { view ->
                onDotClicked(index, view)
            }
            binding.dotLayout.addView(dotBinding.root)
        }
        // The adapter receives the same list that the dot loop and page callback index by
        // position.
        binding.viewPager.adapter = DeviceCardAdapter(requireActivity(), devices as MutableList<SmartDeviceInfo>)
        // Each call to showDevices replaces the dots and the page callback of the previous call.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Walks every dot and shows the select view only on the one whose index equals
                    // the new page. With three devices and position 2, dots 0 and 1 hide it and
                    // dot 2 shows it.
                    val childCount = binding.dotLayout.childCount
                    for (i in 0 until childCount) {
                        val dot = binding.dotLayout.getChildAt(i)
                        if (dot is ViewGroup) {
                            dot.findViewById<View>(R.id.select_view).visibility =
                                if (position == i) View.VISIBLE else View.INVISIBLE
                        }
                    }
                    binding.nameView.text =
                        devices[position].name
                    updateDetailButton(devices[position])
                }
            }.also { pageCallback = it }
        )
        binding.viewPager.currentItem = 0

        ViewUtils.show(binding.dotLayout)
        // Sets the detail button for the first card directly, matching currentItem 0.
        updateDetailButton(devices[0])
        binding.titleBar.detailButton.setOnClickListener { view ->
            devices[binding.viewPager.currentItem].deviceDetailUrl?.let { DeviceUtils.openUrl(it) }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun onDotClicked(index: Int, view: View) {
        // Changing the pager's item triggers onPageSelected, which updates the dots, name and
        // detail button; this method only sets the position and tracks the click.
        binding.viewPager.currentItem = index
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DrumDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        this.currentDevice = device
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
    }

    /**
     * Narrows the result to a successful Smart Drum 3 connection; none of the nested branches
     * changes state.
     */
    override fun onQuarolioDeviceConnectStateResult(
        device: QuarolioDevice?, isSuccess: Boolean
    ) {
        if (device != null) {
            if (DeviceTypes.isSmartDrum3(device)) {
                if (isSuccess) {
                    // A successful USB connection needs no handling on this screen.
                    if (device.isUsb) {
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or key both leave fromGuide false.
        fromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (fromGuide) {
            ViewUtils.show(binding.skip)
            // Casts to LinearLayout.LayoutParams, so bottomLayout must sit inside a LinearLayout.
            // In guide mode it adds a 56dp bottom margin.
            binding.bottomLayout.layoutParams = (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = dpToPx(56)
            }
            // In guide mode the name starts as the device type's display name until a selected
            // page replaces it.
            binding.nameView.text = DeviceLabelMapper.INSTANCE.getDisplayName(SmartDeviceState.getDeviceType())
        } else {
            ViewUtils.hide(binding.skip)
        }
        binding.titleBar.titleText.text = DeviceLabelMapper.INSTANCE.getDisplayName(SmartDeviceState.getDeviceType())
        ViewUtils.hide(binding.titleBar.info)
        // Registers the result callback during onViewCreated, before the fragment is started.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callbackForLauncher)
        // Bound to the view lifecycle, so results stop reaching showDevices once the view is
        // destroyed. Failed or null results are ignored.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { listResult ->
            if (listResult != null && listResult.isSucceed) {
                val info = listResult.data?.list
                showDevices(info)
            }
        }
        binding.connectButton.setOnClickListener(onScanButtonClick)
        binding.toolButton.setOnClickListener(onDrumToolsClick)
        binding.otgButton.setOnClickListener(onMidiClick)
        binding.titleBar.deviceSelectButton.setOnClickListener(onSmartDeviceSelectClick)
        // Registration here pairs with unregister in onDestroy.
        DeviceManager.register(this)
        // Called after the observer is attached, so the fetched list arrives through the observer
        // above.
        viewModel.fetchAllDevices()
    }
}

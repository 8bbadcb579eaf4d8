/*
 * Shows a device-selection screen with a swipeable card pager and a row of colored dots, both
 * built from the device list the view model fetches, plus Bluetooth, USB and skip actions.
 * onViewCreated reads the guide flag, registers the scan result launcher, observes the device
 * list, wires the buttons, subscribes to DeviceManager and then requests all devices. Each
 * successful result is passed to bindDevices, which rebuilds the dots and the pager. A page
 * callback keeps the selected dot and the host activity's detail button in step with the current
 * card. The host activity finishes when the scan returns RESULT_OK, when a synthesizer reports
 * connected, or when the user skips.
 */
package com.garlavio.medo.pages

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
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import com.garlavio.data.DeviceListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.NewUserConnectActivity
import app.binding.MedoNewUserConnectBinding
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.config.SmartDeviceState
import app.config.openUrl
import app.midi.DeviceTypes.isSynthesizer
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.ext.gone
import app.ext.setSize
import app.binding.DeviceDotItemBinding
import analytics.AnalyticsTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.adapter.DeviceCardAdapter
import androidx.viewpager2.widget.ViewPager2

class MedoConnectFragment2 : BaseFragment(), DeviceListener {
    /**
     * Scoped to this fragment rather than the activity; it supplies the device list LiveData and
     * the user-info request used on skip.
     */
    private val viewModel by viewModels<MedoModel>()
    /**
     * Read from the "is_from_guide" argument in onViewCreated and passed on to the USB connect
     * screen.
     */
    private var isFromGuide = false
    private lateinit var binding: MedoNewUserConnectBinding
    private var currentDevice: QuarolioDevice? = null
    /**
     * Kept so that a later rebuild can unregister the previous callback before registering a new
     * one; otherwise old callbacks would keep indexing into a stale list.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Registered in onViewCreated, which must run before the Bluetooth button can launch the scan
     * screen through it.
     */
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>

    private fun bindDevices(
        list: List<SmartDeviceInfo>?
    ) {
        // A missing or empty list leaves the previously built dots and pager as they were.
        if (list.isNullOrEmpty()) return

        binding.dotLayout.removeAllViews()
        // Each dot is a 6dp square with 5dp margins on both sides, so it takes 5 + 6 + 5 = 16dp of
        // row width.
        val dp5 = dpToPx(5)
        val dp6 = dpToPx(6)
        list.forEachIndexed { index, deviceInfo ->
            DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false).apply {
                root.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(dp5, 0, dp5, 0)
                }
                colorView.setSize(dp6)
                // A color without a leading hash gets one added, so "FF0000" is parsed as
                // "#FF0000"; a null color leaves the dot's default background.
                deviceInfo.color?.let { color ->
                    this.colorView.setBackgroundColor(
                        Color.parseColor(
                            if (color.startsWith("#")) {
                                color
                            } else {
                                "#$color"
                            }
                        )
                    )
                }
                // Only the first dot starts highlighted, which matches the pager being reset to
                // item 0 further down.
                this.selectView.visibility = if (list.indexOf(deviceInfo) == 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // Tapping a dot moves the pager to that card, and the resulting page selection
                // then moves the highlight.
                root.setOnClickListener {
                    onColorTabClick(index, it)
                }

                // Dots are appended to the row cleared at the start of this call.
                binding.dotLayout.addView(root)
            }
        }

        binding.viewPager.adapter = DeviceCardAdapter(requireActivity(), list as MutableList<SmartDeviceInfo>)
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dots are matched to pages by position, so the row must hold exactly one dot per
                // list item, in list order.
                val count = binding.dotLayout.childCount
                for (i in 0 until count) {
                    (binding.dotLayout.getChildAt(i) as? ViewGroup)?.let { child ->
                        child.findViewById<View>(R.id.select_view).visibility = if (position == i) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                }
                // Shows or hides the host's detail button for the device on the newly visible
                // card.
                updateDetailButton(list[position])
            }
        }
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
        // The detail button is set directly for the first device below rather than left to a
        // page-selection event.
        binding.viewPager.currentItem = 0
        updateDetailButton(list[0])
        (activity as? NewUserConnectActivity)?.let { host ->
            host.binding.titleHeader.detailButton.setOnClickListener {
                onDetailClick(list, it)
            }
        }
    }

    private fun onColorTabClick(index: Int, view: View) {
        binding.viewPager.currentItem = index
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDetailClick(list: List<SmartDeviceInfo>, view: View) {
        // A device with no detail URL opens nothing; updateDetailButton normally hides the button
        // for such a device.
        list[binding.viewPager.currentItem].deviceDetailUrl?.let { openUrl(it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onConnectResult(result: ActivityResult) {
        // Only a successful scan result closes the host; a cancelled scan leaves the user on this
        // screen.
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    private fun onBluetoothClick(v: View) {
        // A Bluetooth tap logs two events: a generic connect event carrying the current device
        // type, and a Bluetooth-specific one.
        AnalyticsTracker.logEvent("ConnectMedo", Bundle().apply {
            putString("connect_type", "bluetooth")
            putString("product_type", SmartDeviceState.deviceType)
            putString("entrance_name", "register_connect")
            putBoolean("is_first_time", false)
        })
        AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply {
            putString("entrance_name", "register_connect")
        })

        // The scan screen opens only after the permission check calls back, and not at all if the
        // fragment has been detached by then.
        checkBluetoothPermission {
            val activity = activity ?: return@checkBluetoothPermission
            DeviceScanActivity.newBuilder(activity)
                .setProductType("SYNTHESIZER")
                .setEntranceName("register_connect")
                .launch(scanLauncher)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onUsbClick(v: View) {
        AnalyticsTracker.logEvent("ConnectMedo", Bundle().apply {
            putString("connect_type", "USB")
            putString("product_type", SmartDeviceState.deviceType)
            putString("entrance_name", "register_connect")
            putBoolean("is_first_time", false)
        })

        // When the fragment is detached, the tap is still tracked before returning, so both paths
        // record it.
        val activity = activity ?: kotlin.run {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        MidiUSBConnectActivity.newBuilder(activity)
            .setFromGuide(isFromGuide)
            .setProductType("SYNTHESIZER")
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onNotNowClick(v: View) {
        AnalyticsTracker.logEvent("ConnectMedoNotnow", Bundle().apply {
            putString("entrance_name", "register_connect")
            putString("product_type", SmartDeviceState.deviceType)
        })
        // The user-info request is sent with an empty callback, and the device type is set to
        // SYNTHESIZER only after its earlier value has been logged.
        viewModel.fetchUserInfoByCode("SYNTHESIZER") {}
        SmartDeviceState.deviceType = "SYNTHESIZER"
        finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Hides the host's detail button when the device's detail URL is null or empty; does nothing
     * when the host is any other activity.
     */
    private fun updateDetailButton(deviceInfo: SmartDeviceInfo) {
        (activity as? NewUserConnectActivity)?.let { host ->
            host.binding.titleHeader.detailButton.visibility = if (TextUtils.isEmpty(deviceInfo.deviceDetailUrl)) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MedoNewUserConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the latest device reported by DeviceManager.
     */
    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        this.currentDevice = device
    }

    /**
     * Pairs with addListener in onViewCreated, so connection events stop reaching this fragment
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connect: Boolean) {
        // Only a successful connection of a synthesizer counts; disconnects, null devices and
        // other device types are ignored.
        if (device != null && isSynthesizer(device) && connect) {
            AnalyticsTracker.logEvent("ConnectMedoSuccess", Bundle().apply {
                putString("entrance_name", "register_connect")
                putBoolean("is_first_time", false)
            })
            finishHostActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle and a missing key both give false.
        isFromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (isFromGuide) {
            binding.skip.gone()
            // In guide mode the skip button is hidden and the bottom area gets a 56dp bottom
            // margin; the cast requires its layout params to be LinearLayout params.
            binding.bottomLayout.layoutParams = (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = dpToPx(56)
            }
            binding.name.text = getString(R.string.medo)
        }

        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onConnectResult(it)
        }
        // Null or failed results are ignored, so the list shown last stays on screen.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner, object : Observer<DeviceListResult?> {
            override fun onChanged(result: DeviceListResult?) {
                if (result != null && result.isSucceed) {
                    bindDevices(result.data?.list)
                }
            }
        })
        binding.connect.setOnClickListener(::onBluetoothClick)
        binding.otg.setOnClickListener(::onUsbClick)
        binding.skip.setOnClickListener(::onNotNowClick)

        DeviceManager.addListener(this)
        // Starts the request whose result reaches bindDevices through the observer registered
        // above.
        viewModel.fetchAllDevices()
    }
}

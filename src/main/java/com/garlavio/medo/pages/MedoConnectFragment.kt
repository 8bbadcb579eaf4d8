/*
 * Shows the Medo device types fetched by MedoModel as a row of colored dots paired with a
 * ViewPager2 of cards, and keeps the selected dot, device name and detail button in step whether
 * the user taps a dot or swipes. In guide mode the screen offers a skip button; otherwise it shows
 * a titled header with an info dialog. Connect buttons log analytics and open the Bluetooth scan
 * or USB MIDI flow for product type "SYNTHESIZER". The fragment registers with DeviceManager in
 * onViewCreated and unregisters in onDestroy, and each click handler also reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.garlavio.medo.pages

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.DeviceDotItemBinding
import app.binding.FragmentMedoDisconnectBinding
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.content.action.SimpleDialog
import app.ext.finishHostActivity
import app.ext.ViewUtils
import app.ext.dpToPx
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import analytics.AnalyticsTracker
import com.garlavio.data.DeviceListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.SmartDeviceSelectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.lifecycle.Observer
import app.adapter.DeviceCardAdapter

/**
 * Medo 连接设备 Fragment
 */
class MedoConnectFragment : HiltBaseFragment(), DeviceListener {

    /**
     * Set in onCreateView, so every later callback assumes the view has already been created.
     */
    private lateinit var binding: FragmentMedoDisconnectBinding
    private val viewModel by viewModels<MedoModel>()
    /**
     * Holds the latest device reported by DeviceManager through onCurrentDeviceChanged.
     */
    private var device: QuarolioDevice? = null
    /**
     * Read from the "is_from_guide" argument, which defaults to false when absent; it picks the
     * header layout and is passed on to the USB connect flow.
     */
    private var fromGuide = false
    /**
     * Kept so that each repopulation can remove the previous page listener, leaving a single
     * callback to drive the dots.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMedoDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reaches this fragment because it is registered with DeviceManager in onViewCreated.
     */
    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        this.device = device
    }

    override fun onQuarolioDeviceConnectStateResult(
        device: QuarolioDevice?,
        isConnected: Boolean,
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (fromGuide) {
            ViewUtils.show(binding.skip)
            (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams)
                .run {
                    // The edited params are assigned back to the view so the new 56dp bottom
                    // margin is applied.
                    bottomMargin = 56.dpToPx()
                    binding.bottomLayout.layoutParams = this
                }
        } else {
            binding.title.titleText.text = getString(R.string.medo)
            ViewUtils.show(binding.title.info)
            binding.title.info.setOnClickListener(::onInfoClick)
            ViewUtils.hide(binding.skip)
        }

        // Bound to viewLifecycleOwner; only successful results rebuild the dots and pager, so a
        // failed fetch leaves the current content in place.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner, object : Observer<DeviceListResult> {
            override fun onChanged(kResult: DeviceListResult) {
                if (kResult != null && kResult.isSucceed) {
                    populateDevices(kResult.data?.list)
                }
            }
        })

        binding.connect.setOnClickListener(::onBluetoothConnectClick)
        binding.otg.setOnClickListener(::onUsbConnectClick)
        binding.title.select.setOnClickListener(::onSelectDeviceClick)
        binding.skip.setOnClickListener(::onSkipClick)
        DeviceManager.register(this)
        // 加载设备列表
        viewModel.fetchAllDevices()
    }

    /**
     * Pairs with DeviceManager.register in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
    }

    private fun populateDevices(devices: List<SmartDeviceInfo>?) {
        // A null or empty list returns before anything is cleared, so the previously shown dots
        // and pages stay.
        if (devices.isNullOrEmpty()) return
        val marginInPx = 5.dpToPx()
        val cornerPx = 6.dpToPx()
        // Clears old dots so that a repeated result replaces the row rather than appending to it.
        binding.dotLayout.removeAllViews()
        // One dot per device, in list order; for three devices the row gets three dots, with only
        // the first marked as selected.
        devices.forEachIndexed { index, it ->
            DeviceDotItemBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            ).also { itemBinding ->
                itemBinding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(marginInPx, 0, marginInPx, 0) }
                ViewUtils.setCornerRadius(itemBinding.colorView, cornerPx)
                // Colors may arrive with or without a leading "#". "ff8800" becomes "#ff8800", and
                // "#ff8800" is passed through unchanged, so parseColor always sees a hash prefix.
                // A null color leaves the dot's background unset.
                if (it.color != null) itemBinding.colorView.setBackgroundColor(
                    Color.parseColor(if (it.color?.startsWith("#") == true) it.color else "#${it.color}")
                )
                // Marks the first dot so that it matches page 0, which is selected at the end of
                // this method.
                itemBinding.selectView.visibility = if (devices.indexOf(it) == 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // The captured index ties each dot to the pager page with the same position.
                itemBinding.root.setOnClickListener { view ->
                    onDeviceTabClick(index, view)
                }
                binding.dotLayout.addView(itemBinding.root)
            }
        }
        binding.viewPager.adapter =
            DeviceCardAdapter(requireActivity(), devices as MutableList<SmartDeviceInfo>)
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dot child i corresponds to page i, so selecting position 2 shows the marker only
                // on the third dot.
                for (i in 0 until binding.dotLayout.childCount) {
                    val view = binding.dotLayout.getChildAt(i)
                    if (view is ViewGroup) {
                        view.findViewById<View>(R.id.select_view).visibility =
                            if (position == i) View.VISIBLE else View.INVISIBLE
                    }
                }
                // Keeps the detail button and the name label matched to the page that is now
                // showing.
                updateDetailButton(devices[position])
                binding.name.text = devices[position].name
            }
        }.also { pageCallback = it })
        binding.viewPager.currentItem = 0
        // Sets the detail button for the first device directly, because it starts on page 0.
        updateDetailButton(devices[0])
        // Captures this list and reads the pager's current item only when clicked, so it follows
        // later swipes.
        binding.title.detail.setOnClickListener { onDetailClick(devices, it) }
    }

    private fun onDeviceTabClick(index: Int, view: View) {
        binding.viewPager.currentItem = index
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDetailClick(devices: List<SmartDeviceInfo>, view: View) {
        // A null URL opens nothing, but the click is still tracked.
        devices[binding.viewPager.currentItem].deviceDetailUrl?.let {
            DeviceUtils.openUrl(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun updateDetailButton(deviceInfo: SmartDeviceInfo) {
        binding.title.detail.visibility =
            if (TextUtils.isEmpty(deviceInfo.deviceDetailUrl)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    private fun onInfoClick(view: View) {
        // When the fragment is detached, the click is still tracked but no dialog is shown.
        val context = context ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        SimpleDialog(context).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBluetoothConnectClick(view: View) {
        // This event is logged before withBluetoothPermission is called, so it is recorded
        // whatever the permission outcome.
        val params = Bundle().apply {
            putString("connect_type", "bluetooth")
            putString("product_type", SmartDeviceState.getDeviceType())
            putString("entrance_name", "connection_connect")
            putBoolean("is_first_time", false)
        }
        AnalyticsTracker.logEvent("ConnectMedo", params)
        withBluetoothPermission {
            val bluetoothParams = Bundle().apply {
                putString("entrance_name", "connection_connect")
            }
            AnalyticsTracker.logEvent("BluetoothConnect", bluetoothParams)
            // A missing activity returns only from the permission block; the click tracking below
            // still runs.
            val activity2 = activity ?: return@withBluetoothPermission
            DeviceScanActivity.newBuilder(activity2)
                .setEntranceName("connection_connect")
                .setProductType("SYNTHESIZER")
                .start()
        }
        // Runs right after withBluetoothPermission is called, not after the scan screen opens.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onUsbConnectClick(view: View) {
        val params = Bundle().apply {
            putString("connect_type", "USB")
            putString("product_type", SmartDeviceState.getDeviceType())
            putString("entrance_name", "connection_connect")
            putBoolean("is_first_time", false)
        }
        AnalyticsTracker.logEvent("ConnectMedo", params)
        // Unlike the Bluetooth path, this opens the USB flow with no permission gate.
        val activity = activity ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Forwards fromGuide so that the USB flow knows it was entered from the guide.
        MidiUSBConnectActivity.newBuilder(activity)
            .setFromGuide(fromGuide)
            .setProductType("SYNTHESIZER")
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSelectDeviceClick(view: View) {
        val activity = activity ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        SmartDeviceSelectActivity.createBuilder(activity)
            .setEntranceName("connection_select")
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSkipClick(view: View) {
        // Fetches user info for "SYNTHESIZER" with an empty callback, so nothing here waits on the
        // result.
        viewModel.fetchUserInfoByCode("SYNTHESIZER") {
        }
        // Stores the device type before the host activity finishes.
        SmartDeviceState.setDeviceType("SYNTHESIZER")
        finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

/*
 * Shows a device-setup screen that loads a list of smart devices through DrumViewModel and
 * presents them as swipeable cards in a ViewPager2. A row of colored indicator dots, the title
 * text and the host activity's detail button all follow the selected card. Buttons start a
 * Bluetooth scan, a MIDI USB flow, or a skip. The fragment registers with DeviceManager in
 * onViewCreated and unregisters in onDestroy, and it closes the host when a smart drum reports
 * connected or the scan returns RESULT_OK. An "is_from_guide" argument of true shows the skip
 * button and raises the bottom layout.
 */
package app.course

import analytics.AnalyticsTracker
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
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DeviceCardAdapter
import app.binding.DeviceDotItemBinding
import app.binding.NewUserConnectBinding2
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.midi.DeviceTypes.isSmartDrum
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.ext.gone
import app.ext.hide
import app.ext.setCornerRadius
import app.ext.show
import androidx.lifecycle.Observer
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import androidx.activity.result.contract.ActivityResultContracts
import com.garlavio.data.DeviceListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.drum.pages.HiltBaseFragmentAlt
import com.garlavio.drum.viewmodels.DrumViewModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.NewUserConnectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DeviceSetupFragment : HiltBaseFragmentAlt(), DeviceListener {
    private lateinit var binding: NewUserConnectBinding2
    private val viewModel: DrumViewModel by viewModels()
    private var isFromGuide = false
    private var currentDevice: QuarolioDevice? = null
    /**
     * Holds the last registered page callback so that a later bindDeviceList can unregister it
     * first; otherwise every delivered list would stack another callback on the pager.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Assigned in onViewCreated and used by onConnectClick to start the scan screen; onScanResult
     * receives the result.
     */
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewUserConnectBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle and a missing key both give false, which hides the name and
        // skip views.
        isFromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (isFromGuide) {
            binding.skip.show()
            val params = binding.bottomLayout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dpToPx(56)
            binding.bottomLayout.layoutParams = params
            binding.name.text = getString(R.string.back_beat)
        } else {
            binding.name.gone()
            binding.skip.gone()
        }

        // The Activity Result API requires registration before the fragment is started, which
        // onViewCreated satisfies.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onScanResult(it) }

        // Null or failed results are ignored, so the cards and dots from an earlier successful
        // result stay in place.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner, Observer<DeviceListResult> {
                if (it != null && it.isSucceed) {
                    bindDeviceList(it.data?.list)
                }
        })
        binding.connect.setOnClickListener { onConnectClick(it) }
        binding.otg.setOnClickListener { onMidiClick(it) }
        binding.skip.setOnClickListener { onSkipClick(it) }
        DeviceManager.addListener(this)
        // The observer is attached above before the fetch, so the result can reach bindDeviceList.
        viewModel.fetchDeviceList()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        currentDevice = device
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        // Only a connected smart drum closes the host; disconnects, nulls and other device types
        // are ignored.
        if (device != null && isSmartDrum(device) && connected) {
            finishHostActivity(this)
        }
    }

    private fun bindDeviceList(deviceList: List<SmartDeviceInfo>?) {
        // A null or empty list returns before any view changes, leaving the previous dots, pages
        // and title.
        if (deviceList.isNullOrEmpty()) {
            return
        }
        val margin = dpToPx(5)
        val cornerRadius = dpToPx(6)
        // One indicator dot per device, tinted with the device color
        binding.dotLayout.removeAllViews()
        deviceList.forEachIndexed { index, info ->
            val itemBinding = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
            itemBinding.root.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            }
            itemBinding.colorView.setCornerRadius(cornerRadius)
            // A color that doesn't start with "#" gets one prefixed, so "FF0000" becomes
            // "#FF0000". A null or malformed color leaves the dot's background unset.
            val color = info.color.takeIf { c ->
                c?.startsWith("#") ?: false
            } ?: "#${info.color}"
            runCatching { Color.parseColor(color) }.getOrNull()?.let { itemBinding.colorView.setBackgroundColor(it) }
            // Only the first device's dot starts selected, which matches setCurrentItem(0) further
            // down.
            itemBinding.selectView.visibility = if (deviceList.indexOf(info) == 0) View.VISIBLE else View.INVISIBLE
            itemBinding.root.setOnClickListener {
                // Each dot captures its own index, so tapping the third dot moves the pager to
                // page 2.
                onDeviceTabClick(index, it)
            }
            binding.dotLayout.addView(itemBinding.root)
        }

        val deviceCardAdapter = DeviceCardAdapter(requireActivity(), deviceList as MutableList<SmartDeviceInfo>)
        binding.viewPager.adapter = deviceCardAdapter
        // Removes the callback from a previous list before registering the new one.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Walks the dots in list order; selecting page 1 of 3 makes dot 1 visible and dots
                // 0 and 2 invisible. This relies on the dot order matching the adapter's page
                // order.
                for (index in 0 until binding.dotLayout.childCount) {
                    val child = binding.dotLayout.getChildAt(index)
                    if (child is ViewGroup) {
                        child.findViewById<View>(R.id.select_view).visibility =
                            if (position == index) View.VISIBLE else View.INVISIBLE
                    }
                }
                binding.name.text = deviceList[position].name
                updateDetailButton(deviceList[position])
            }
        }.also { pageCallback = it })
        // The title and detail button for the first card are also set directly below, instead of
        // relying only on the page callback.
        binding.viewPager.setCurrentItem(0)
        binding.name.text = deviceList[0].name
        // With a single device the dot row is hidden, since there is nothing to switch between.
        if (deviceList.size <= 1) {
            binding.dotLayout.hide()
        } else {
            binding.dotLayout.show()
        }
        updateDetailButton(deviceList[0])
        (activity as? NewUserConnectActivity)?.binding?.titleHeader?.detailButton?.setOnClickListener {
            onDeviceDetailClick(deviceList, it)
        }
    }

    private fun onDeviceTabClick(position: Int, view: View) {
        binding.viewPager.setCurrentItem(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSkipClick(view: View) {
        "SMART_DRUM".let {
            // The lookup is started with an empty callback, and the device type is set to
            // SMART_DRUM before the host is finished.
            viewModel.fetchUserInfoByCode(it) {

            }
            SmartDeviceState.setDeviceType(it)
        }
        AnalyticsTracker.logEvent("ConnectDrumNotnow", Bundle().apply {
            putString("entrance_name", "register_connect")
        })
        AnalyticsTracker.logEventWithFlag("ConnectNotnow")
        finishHostActivity(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMidiClick(view: View) {
        (activity ?: let {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }).also {
            MidiUSBConnectActivity.newBuilder(it)
                .setFromGuide(isFromGuide)
                .setDeviceType("SMART_DRUM")
                .start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onConnectClick(view: View) {
        // The scan screen opens only inside the permission callback. The analytics events below
        // are logged whether or not permission is granted.
        withBluetoothPermission {
            // Leaves only the permission lambda when the fragment is detached, so no scan is
            // launched.
            DeviceScanActivity.newBuilder(activity ?: return@withBluetoothPermission)
                .entrance("register_connect")
                .deviceType("SMART_DRUM")
                .launch(scanLauncher)
        }
        AnalyticsTracker.logEvent("BluetoothConnectDrum", Bundle().apply {
            putString("entrance_name", "register_connect")
        })
        AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply {
            putString("entrance_name", "register_connect")
        })
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onScanResult(activityResult: ActivityResult) {
        // Only RESULT_OK closes the host; a cancelled scan returns the user to this screen.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    private fun onDeviceDetailClick(
        deviceList: List<SmartDeviceInfo>,
        view: View
    ) {
        // Uses the pager's current page; a card with no detail URL makes the click do nothing
        // beyond tracking.
        val selectDeviceInfo = deviceList[binding.viewPager.currentItem]
        selectDeviceInfo.deviceDetailUrl?.let { DeviceUtils.openUrl(it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun updateDetailButton(info: SmartDeviceInfo) {
        (activity as? NewUserConnectActivity)?.apply {
            binding.titleHeader.detailButton.visibility =
                if (TextUtils.isEmpty(info.deviceDetailUrl)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }
}

/*
 * Shows a device connection page whose layout depends on whether the fragment was opened from the
 * guide. It fills a pager of device cards once the view model delivers a successful device list.
 * `showDevices` builds one coloured dot per device and a `ViewPager2` callback that keeps the
 * dots, the name text and the detail button in step with the current page. The buttons open the
 * Bluetooth scanner (behind `runWithBluetoothPermission`), the MIDI USB screen or the smart device
 * selector, or skip, which stores the entrance name and finishes the host activity. Every click is
 * also reported to `SensorsDataAutoTrackHelper`.
 */
package app.device.guide

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.binding.BasicDisconnectBinding
import app.binding.DeviceDotItemBinding
import app.ble.DeviceLabelMapper
import app.config.DeviceUtils
import app.config.SmartDeviceState
import analytics.AnalyticsTracker
import com.garlavio.data.DeviceListResult
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import com.garlavio.user.pages.SmartDeviceSelectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.lifecycle.Observer
import app.adapter.DeviceCardAdapter

abstract class DeviceConnectFragment : ActivityHiltFragment() {
    /**
     * Assigned in `onCreateView`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: BasicDisconnectBinding
    val viewModel by viewModels<DeviceViewModel>()
    /**
     * Stays false until `onViewCreated` reads it from the arguments.
     */
    private var fromGuide = false
    /**
     * Remembers the dots this fragment added, so the next `showDevices` call removes exactly these
     * and no other children of the dot layout.
     */
    private val dotViews = mutableListOf<View>()
    /**
     * Kept so the old callback can be unregistered before a new one is added; otherwise callbacks
     * from earlier lists would stack up.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    val isFromGuide: Boolean
        get() = fromGuide

    /**
     * Falls back to an empty string when no device type is stored; the scanner, MIDI screen and
     * skip all receive this value.
     */
    open val entranceName
        get() = SmartDeviceState.deviceType ?: ""

    open val pageTitle: String
        get() = DeviceLabelMapper.INSTANCE.getDisplayName(entranceName)


    /**
     * Builds one dot per device plus the card pager; an empty or null list leaves the page
     * untouched. Each call replaces the dots and page callback from the previous call.
     */
    private fun showDevices(devices: List<SmartDeviceInfo>?) {
        if (devices.isNullOrEmpty()) {
            return
        }
        dotViews.forEach { binding.dotLayout.removeView(it) }
        dotViews.clear()
        // Drops the previous callback so it cannot index into an old device list.
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        // A margin of 5dp on each side puts 10dp between neighbouring 6dp dots.
        val margin = dpToPx(5)
        val dotSize = dpToPx(6)
        for (index in devices.indices) {
            val item = devices[index]
            val dotBinding = DeviceDotItemBinding.inflate(
                LayoutInflater.from(context), null, false
            )
            dotBinding.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also { it.setMargins(margin, 0, margin, 0) }

            // Set dot color
            val dot = dotBinding.colorView
            ViewUtils.setSize(dot, dotSize)
            // A color stored without a leading '#' gets one added so Color.parseColor accepts it;
            // a null or malformed color leaves the dot's background unset.
            val dotColor = if (item.color?.startsWith("#") == true) {
                item.color
            } else {
                "#${item.color}"
            }
            runCatching { Color.parseColor(dotColor) }.getOrNull()?.let { dot.setBackgroundColor(it) }

            // Indicator visibility
            val indicatorView = dotBinding.selectView
            // Only the first device's dot starts selected, matching the pager being set to page 0
            // below.
            indicatorView.visibility = if (devices.indexOf(item) == 0) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Click listener
            dotBinding.root.setOnClickListener { onPageDotClick(index, it) }

            // Add dot to layout
            binding.dotLayout.addView(dotBinding.root)
            dotViews.add(dotBinding.root)
        }
        binding.viewPager.adapter =
            DeviceCardAdapter(requireActivity(), devices as MutableList<SmartDeviceInfo>)
        pageCallback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selection is matched by child position, so page 2 lights the indicator of the
                // dot layout's third child.
                for (index in 0 until binding.dotLayout.childCount) {
                    // Only dot item layouts carry a selection indicator
                    val child = binding.dotLayout.getChildAt(index) as? ViewGroup
                    if (child != null) {
                        child.findViewById<View>(R.id.select_view)
                            .visibility =
                            if (position == index) View.VISIBLE else View.INVISIBLE
                    }
                }
                // Refreshes the detail button and the name for the device now shown.
                updateDetailLink(devices[position])
                binding.nameText.text = devices[position].name
            }
        }
        pageCallback?.let { binding.viewPager.registerOnPageChangeCallback(it) }
        binding.viewPager.currentItem = 0

        // A single device collapses the dot row; two or more show it.
        if (devices.size <= 1) {
            ViewUtils.collapse(binding.dotLayout)
        } else {
            ViewUtils.show(binding.dotLayout)
        }
        updateDetailLink(devices[0])
        // Reads the page at click time, so the URL opened belongs to whichever card is showing. A
        // null URL opens nothing, but the click is still tracked.
        binding.title.detailButton.setOnClickListener {
            val info = devices[binding.viewPager.currentItem]
            val url = info.deviceDetailUrl
            if (url != null) {
                DeviceUtils.openUrl(url)
            }
            onConnectClick(it)
        }
    }

    private fun onConnectClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPageDotClick(pageIndex: Int, view: View) {
        binding.viewPager.currentItem = pageIndex
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Logs the event with entrance `connection_connect`, then hands the scan action to the
     * permission helper; the scanner opens only when that action is invoked.
     */
    private fun onBluetoothClick(view: View) {
        val params = Bundle()
        params.putString("entrance_name", "connection_connect")
        AnalyticsTracker.logEvent("BluetoothConnect", params)
        runWithBluetoothPermission(ScanDeviceAction(this))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A function object holding the fragment, so the permission helper can run it later.
     */
    internal class ScanDeviceAction(val fragment: DeviceConnectFragment) : () -> Unit {

        override fun invoke() {
            openScanner()
        }

        fun openScanner() {
            // If the fragment is no longer attached to an activity, nothing opens.
            val activity = fragment.activity ?: return
            DeviceScanActivity.newBuilder(activity)
                .setEntranceName("connection_connect")
                .setCurrentEntrance(fragment.entranceName)
                .start()
        }
    }

    private fun onMidiClick(view: View) {
        val activity = activity
        // The click is tracked on both paths, even when the fragment has no activity.
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Passes the guide flag and entrance name so the MIDI screen knows where it was opened
        // from.
        MidiUSBConnectActivity.newBuilder(activity)
            .setFromGuide(fromGuide)
            .setEntranceName(entranceName)
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSmartSelectClick(view: View) {
        val activity = activity
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        SmartDeviceSelectActivity.createBuilder(activity)
            .setEntranceName("connection_select")
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSkipClick(view: View) {
        // The request is started with an empty callback, and the activity finishes right away
        // without waiting for it.
        viewModel.fetchUserInfoByCode(entranceName) {
            // Do nothing
        }
        // Stores the entrance name as the current device type before the host activity closes.
        SmartDeviceState.deviceType = entranceName
        finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun updateDetailLink(info: SmartDeviceInfo) {
        val url = info.deviceDetailUrl
        // A null or empty URL hides the button completely (`GONE`); any other URL shows it.
        binding.title.detailButton.visibility =
            if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Not attached to `container` here; the fragment manager adds the returned root.
        binding = BasicDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both yield false.
        fromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (fromGuide) {
            ViewUtils.show(binding.skip)
            // Assumes the bottom layout sits in a `LinearLayout`. Guide mode sets its bottom
            // margin to 56dp.
            binding.bottomLayout.layoutParams = binding.bottomLayout.layoutParams.let {
                (it as LinearLayout.LayoutParams).also { params ->
                    params.bottomMargin = dpToPx(56)
                }
            }
        } else {
            // Outside the guide, hide info and skip
            ViewUtils.hide(binding.title.info)
            ViewUtils.hide(binding.skip)
            // Outside the guide, the bottom layout instead gets 36dp start and end margins.
            binding.bottomLayout.layoutParams = binding.bottomLayout.layoutParams.let {
                (it as LinearLayout.LayoutParams).also { params ->
                    params.marginStart = dpToPx(36)
                    params.marginEnd = dpToPx(36)
                }
            }
        }
        binding.title.titleText.text = pageTitle

        // Bound to the view lifecycle, so updates stop when the view is destroyed. Null or failed
        // results are ignored, and the previously shown devices stay on screen.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner, object : Observer<DeviceListResult> {
            override fun onChanged(t: DeviceListResult) {
                if (t == null || !t.isSucceed()) {
                    return
                }
                showDevices(t.data?.list)
            }
        })

        binding.connectButton.setOnClickListener { onBluetoothClick(it) }
        binding.otgButton.setOnClickListener { onMidiClick(it) }
        binding.title.selectButton.setOnClickListener { onSmartSelectClick(it) }
        binding.skip.setOnClickListener { onSkipClick(it) }
        // Requested after the observer is registered, so the result reaches `showDevices`.
        viewModel.fetchAllDevices()
    }

}

/*
 * Shows the smart drum models from the view model as a swipeable card pager, with a row of colored
 * dots acting as tabs, and sends the user on to Bluetooth scanning, USB MIDI connection or
 * skipping. A successful device list rebuilds the cards, the dots, the page callback and the
 * host's detail button together, and all of them follow the current page index. The fragment
 * registers with DeviceManager once its view exists and unregisters in onDestroy. It closes the
 * host activity when a smart drum 2 reports as connected. The "is_from_guide" argument changes the
 * layout and is passed on to the MIDI flow.
 */
package drum.connect

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.adapter.DeviceCardAdapter
import app.binding.DeviceDotItemBinding
import app.binding.NewUserConnectBinding2
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.midi.DeviceTypes
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.drum.viewmodels.DrumViewModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.NewUserConnectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class SmartDrumFragment() : HiltLegacyFragment(), DeviceListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewUserConnectBinding2.inflate(inflater, container, false)
        return binding.root
    }

    private val viewModel by viewModels<DrumViewModel>()
    lateinit var binding: NewUserConnectBinding2

    /**
     * Set from arguments in onViewCreated; stays false when no arguments bundle was supplied.
     */
    var isFromGuide = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isFromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (isFromGuide) {
            ViewUtils.show(binding.skip)

            // Only in guide mode is the bottom block given a 56 dp bottom margin; reassigning the
            // params makes the view lay itself out again.
            val params = binding.bottomLayout.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = dpToPx(56)
            binding.bottomLayout.layoutParams = params

            binding.name.text = getString(R.string.donner_beat)
        } else {
            ViewUtils.gone(binding.name)
            ViewUtils.gone(binding.skip)
        }

        // Bound to the view lifecycle, so updates stop with the view; failed or null results are
        // ignored and any cards already shown stay.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { result ->
            if (result?.isSucceed() == true) {
                showDevices(result.data?.list)
            }
        }

        binding.connect.setOnClickListener { onRegisterClick(it) }

        binding.otg.setOnClickListener { onMidiClick(it) }

        binding.skip.setOnClickListener { onNotNowClick(it) }

        // Removed again in onDestroy.
        DeviceManager.addListener(this)

        viewModel.fetchDeviceList()
    }

    /**
     * Last device reported through onCurrentDeviceChanged.
     */
    var currentDevice: QuarolioDevice? = null
    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        // Runs the interface's default behaviour before recording the device.
        DeviceListener.DefaultImpls.onCurrentDeviceChanged(this, device)
        currentDevice = device
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
    }

    /**
     * Only a connect event for a device DeviceTypes treats as a smart drum 2 closes the host;
     * disconnects and other devices are ignored.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        if (device != null && DeviceTypes.isSmartDrum2(device) && isConnected) {
            finishHostActivity()
        }
    }

    /**
     * Kept so that a later list can unregister the previous callback, which refers to the old
     * list, before a new one is added.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private fun showDevices(list: List<SmartDeviceInfo>?) {
        // A null or empty list returns before anything is cleared, so the current cards and dots
        // stay.
        val devices = list ?: return
        if (devices.isNullOrEmpty()) return

        val margin = dpToPx(5)
        val dotSize = dpToPx(6)
        binding.dotLayout.removeAllViews()
        devices.forEachIndexed { index, device ->
            val colorBinding = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                setMargins(margin, 0, margin, 0)
            }
            colorBinding.root.layoutParams = params
            ViewUtils.setSize(colorBinding.colorView, dotSize)
            // Colors may arrive with or without a leading "#"; parseColor needs it, so "ff0000"
            // becomes "#ff0000". A null or malformed color leaves the dot's background unset.
            runCatching { Color.parseColor(
                    if (device.color?.startsWith("#") == true) device.color else "#${device.color}") }
                    .getOrNull()?.let { colorBinding.colorView.setBackgroundColor(it) }

            // Only the first dot starts selected, which matches the pager being set to item 0
            // below.
            colorBinding.selectView.visibility = if (devices.indexOf(device) == 0) View.VISIBLE else View.INVISIBLE

            // Each dot captures its own index, so tapping dot 2 pages to card 2.
            colorBinding.root.setOnClickListener { onColorTabClick(index, it) }
            // The row is cleared before the loop, so a second successful result replaces the dots.
            binding.dotLayout.addView(colorBinding.root)
        }

        binding.viewPager.adapter = DeviceCardAdapter(requireActivity(), devices as MutableList<SmartDeviceInfo>)
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Dots were added in list order, so child i belongs to page i; children that are
                // not ViewGroups are skipped.
                for (index in 0 until binding.dotLayout.childCount) {
                    val view = (binding.dotLayout.getChildAt(index)) as? ViewGroup ?: continue
                    view.findViewById<View>(R.id.select_view).visibility = if (position == index) View.VISIBLE else View.INVISIBLE
                }
                binding.name.text = devices[position].name
                updateDetailButton(devices[position])
            }
        }.also { pageCallback = it })
        // The name and detail button for item 0 are also set directly, so they do not depend on
        // this call firing the callback.
        binding.viewPager.setCurrentItem(0)
        binding.name.text = devices[0].name

        // With a single device the dot row is made invisible rather than gone, so it still takes
        // up its space.
        if (devices.size <= 1) {
            ViewUtils.invisible(binding.dotLayout)
        } else {
            ViewUtils.show(binding.dotLayout)
        }

        updateDetailButton(devices[0])

        (activity as? NewUserConnectActivity)?.binding?.titleHeader?.detailButton?.setOnClickListener {
            onDetailClick(devices, it)
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing URL hides the button.
     */
    private fun updateDetailButton(device: SmartDeviceInfo) {
        (activity as? NewUserConnectActivity)?.binding?.titleHeader?.detailButton?.visibility =
                if (TextUtils.isEmpty(device.deviceDetailUrl)) View.GONE else View.VISIBLE
    }

    /**
     * Records SMART_DRUM_2 as the device type and starts a user-info fetch with an empty callback,
     * then logs the events and closes the host.
     */
    fun onNotNowClick(v: View) {
        viewModel.fetchUserInfoByCode("SMART_DRUM_2") { }
        SmartDeviceState.setDeviceType("SMART_DRUM_2")
        AnalyticsTracker.logEvent("ConnectDrumNotnow", Bundle().apply { putString("entrance_name", "register_connect") })
        AnalyticsTracker.logEventWithFlag("ConnectNotnow")
        finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * With no activity attached nothing is started, but the click is still tracked.
     */
    fun onMidiClick(v: View) {
        activity?.let {
            MidiUSBConnectActivity.newBuilder(it)
                    .setFromGuide(isFromGuide)
                    .setDeviceType("SMART_DRUM_2")
                    .start()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The scan screen opens only from inside the ensureBluetoothAccess callback, while both
     * analytics events below are logged on every click.
     */
    fun onRegisterClick(v: View) {
        ensureBluetoothAccess {
            activity?.let {
                DeviceScanActivity.newBuilder(it)
                        .setEntranceName("register_connect")
                        .setDeviceType("SMART_DRUM_2")
                        .start()
            }
        }
        AnalyticsTracker.logEvent("BluetoothConnectDrum", Bundle().apply { putString("entrance_name", "register_connect") })
        AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply { putString("entrance_name", "register_connect") })
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Changing the page fires onPageSelected, which moves the dot highlight and updates the name
     * and detail button.
     */
    fun onColorTabClick(index: Int, v: View) {
        binding.viewPager.setCurrentItem(index)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Uses the pager's current item as an index into the list captured when the button was wired;
     * a null URL opens nothing.
     */
    fun onDetailClick(list: List<SmartDeviceInfo>, v: View) {
        val deviceInfo = list[binding.viewPager.currentItem]
        deviceInfo.deviceDetailUrl?.let { deviceUrl ->
            DeviceUtils.openUrl(deviceUrl)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}

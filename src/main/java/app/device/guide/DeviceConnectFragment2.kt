/*
 * Shows a swipeable pager of device cards for one device type, with a row of colored dots that
 * follows the current page, plus Bluetooth scan, USB MIDI and skip actions. On view creation it
 * registers with DeviceManager as a listener and asks the view model for all devices. Each
 * successful list it receives goes to bindDevices, which rebuilds the dots, the adapter and the
 * page callback. When opened with "is_from_guide", a successful connection of the matching type
 * finishes the host activity. Listener registration is undone in onDestroy, and subclasses supply
 * deviceType.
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
import app.ble.DeviceLabelMapper
import app.binding.DeviceDotItemBinding
import app.binding.NewUserConnectBinding2
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.ext.gone
import app.ext.invisible
import app.ext.setWidth
import app.ext.visible
import analytics.AnalyticsTracker
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import com.garlavio.user.pages.NewUserConnectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.adapter.DeviceCardAdapter

abstract class DeviceConnectFragment2 : FragmentHiltFragment(), DeviceListener {

    lateinit var binding: NewUserConnectBinding2

    abstract val deviceType: String
    open val deviceTypeName: String
        get() = DeviceLabelMapper.INSTANCE.getDisplayName(deviceType)

    private val viewModel : DeviceViewModel by viewModels()
    private var isFromGuide = false
    /**
     * Kept so that a later bindDevices call can unregister the previous callback before adding a
     * new one, since each successful emission rebinds. Without it, old callbacks indexing an
     * earlier list would keep firing.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Updated from the DeviceManager listener through onCurrentDeviceChanged.
     */
    var currentDevice: QuarolioDevice? = null

    private fun bindDevices(list: List<SmartDeviceInfo>?) {
        // A null or empty list leaves the existing dots, pager and detail button untouched.
        if (list.isNullOrEmpty()) {
            return
        }

        val margin = dpToPx(5)
        val dotSize = dpToPx(6)

        // Cleared first so that rebinding replaces the dots instead of appending a second set.
        binding.dotLayout.removeAllViews()
        list.forEachIndexed { index, info ->
            val dot = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
            val root = dot.root
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(margin, 0, margin, 0)
            root.layoutParams = lp
            val dotView = dot.colorView
            dotView.setWidth(dotSize)
            // The server may send the color with or without the leading '#'
            val color = if (info.color?.startsWith("#") == true) info.color else "#${info.color}"
            runCatching { Color.parseColor(color) }.getOrNull()?.let { dotView.setBackgroundColor(it) }
            // Only the first dot starts highlighted, matching the pager being set to item 0 below.
            dot.selectView.visibility = if (list.indexOf(info) == 0) View.VISIBLE else View.INVISIBLE
            // Moving the pager here makes onPageSelected update the dot highlight, the name and
            // the detail button.
            dot.root.setOnClickListener {
                binding.viewPager.currentItem = index
                onDotClick(index, it)
            }
            binding.dotLayout.addView(dot.root)
        }

        // The adapter gets the same list the dots were built from, so dot i corresponds to page i.
        binding.viewPager.adapter = DeviceCardAdapter(requireActivity(), list as MutableList<SmartDeviceInfo>)
        pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Highlights the dot whose child index equals the page, relying on dots having
                // been added in list order.
                for (i in 0 until binding.dotLayout.childCount) {
                    val view = binding.dotLayout.getChildAt(i)
                    if (view is ViewGroup) {
                        view.findViewById<View>(R.id.select_view).visibility = if (position == i) View.VISIBLE else View.INVISIBLE
                    }
                }

                updateDetailButton(list[position])

                binding.name.text = list[position].name
            }
        }.also { pageCallback = it })
        binding.viewPager.currentItem = 0

        // A single device hides the dots but keeps their space, because invisible does not
        // collapse the layout.
        if (list.size <= 1) {
            binding.dotLayout.invisible()
        } else {
            binding.dotLayout.visible()
        }

        // Sets the detail button for the first device directly instead of relying on the page
        // callback.
        updateDetailButton(list[0])
        (activity as? NewUserConnectActivity)?.binding?.titleHeader?.detailButton?.setOnClickListener { view ->
            val url = list[binding.viewPager.currentItem].deviceDetailUrl
            // The URL is read at click time from the current page, so the button follows paging. A
            // null URL opens nothing, but the click is still tracked.
            if (url != null) {
                DeviceUtils.openUrl(url)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun updateDetailButton(device: SmartDeviceInfo) {
        val activity = activity
        if (activity is NewUserConnectActivity) {
            // The button is hidden when the URL is null or empty, and is changed only when the
            // host is NewUserConnectActivity.
            activity.binding.titleHeader.detailButton.visibility = if (TextUtils.isEmpty(device.deviceDetailUrl)) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewUserConnectBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        currentDevice = device
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
    }

    /**
     * Only a successful connection of this fragment's own device type closes the host, and only
     * the guide's host (in the main screen's Connections tab the tab itself shows the connected
     * page); other devices and disconnects are ignored.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnect: Boolean) {
        if (device?.type == deviceType && isConnect && isFromGuide) {
            finishHostActivity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.name.text = deviceTypeName
        // A missing arguments bundle and a missing key both yield false.
        isFromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (isFromGuide) {
            binding.skip.visible()

            binding.bottomLayout.layoutParams = (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = 56.dpToPx
            }

            binding.name.text = deviceTypeName
        } else {
            // Outside the guide, the name is hidden, so the texts set earlier and in
            // onPageSelected stay unseen.
            binding.name.gone()
            binding.skip.gone()
        }

        binding.bottomLayout.layoutParams = (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams).apply {
            bottomMargin = 56.dpToPx
        }

        // Only succeeded results rebind. A null or failed result leaves the current cards in
        // place.
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null && result.isSucceed) {
                bindDevices(result.data?.list)
            }
        }
        binding.connect.setOnClickListener { onRegisterConnectClick(it) }
        binding.otg.setOnClickListener { onMidiConnectClick(it) }
        binding.skip.setOnClickListener { onSkipClick(it) }
        // Paired with unregister in onDestroy, not onDestroyView, so connection callbacks can
        // arrive while the view is gone.
        DeviceManager.register(this)
        viewModel.fetchAllDevices()
    }

    private fun onRegisterConnectClick(view: View) {
        // The scan starts only once the login check passes. The analytics events below are logged
        // on every click either way.
        launchIfAlreadyLoggedOrToLogin {
            val activity = activity ?: return@launchIfAlreadyLoggedOrToLogin
            DeviceScanActivity.newBuilder(activity)
                .setEntrance("register_connect")
                .setDeviceType(deviceType)
                .start()
        }

        val bundle = Bundle().apply {
            putString("entrance_name", "register_connect")
        }
        AnalyticsTracker.logEvent("BluetoothConnectDrum", bundle)

        val bundle2 = Bundle().apply {
            putString("entrance_name", "register_connect")
        }
        AnalyticsTracker.logEvent("BluetoothConnect", bundle2)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMidiConnectClick(view: View) {
        // The click is tracked even when the fragment has no activity and nothing is launched.
        val activity = activity ?: run {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        MidiUSBConnectActivity.newBuilder(activity)
            .setFromGuide(isFromGuide)
            .setDeviceType(deviceType)
            .start()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSkipClick(view: View) {
        // Skipping stores the device type and closes the host whether or not the fragment came
        // from the guide. The request's callback is empty, so its result is ignored.
        viewModel.fetchUserInfoByCode(deviceType) {}
        SmartDeviceState.setDeviceType(deviceType)
        AnalyticsTracker.logEventWithFlag("ConnectNotnow")
        finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDotClick(position: Int, view: View) {
        // Page switching for a dot is done in its click listener; this only tracks the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}

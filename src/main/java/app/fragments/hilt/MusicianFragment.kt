/*
 * Screen shown for the musician device when none is connected; it offers a Bluetooth scan, a USB
 * OTG connection, device selection and, when opened from the guide, a skip. The view model loads a
 * device list, and each successful result rebuilds a row of colour dots and a ViewPager2 of device
 * cards that keep each other in sync. The fragment registers itself as a DeviceListener in
 * onViewCreated and unregisters in onDestroy. Current-device changes and granted USB connections
 * are stored in connectedDevice.
 */
package app.fragments.hilt

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.binding.DeviceDotItemBinding
import app.binding.FragmentMusicianDisconnectBinding
import app.config.SmartDeviceState
import app.ext.dpToPx
import app.ext.hide
import app.ext.setRadius
import app.ext.show
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.musician.pages.HiltBaseFragment
import com.garlavio.musician.viewmodles.MusicianModel
import com.garlavio.otg.pages.MusicianConnectGuideActivity
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.SmartDeviceSelectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.garlavio.device.data.OTGDevice
import usb.otg.UsbManagerProvider
import usb.otg.UsbPermissionHelper
import app.adapter.DeviceCardAdapter

class MusicianFragment : HiltBaseFragment(), DeviceListener {
    private lateinit var binding: FragmentMusicianDisconnectBinding

    private val viewModel: MusicianModel by viewModels()

    /**
     * 是否来自新手引导
     */
    private var fromGuide = false
    /**
     * Set by a granted USB permission on the OTG path or by a current-device change reported by
     * DeviceManager.
     */
    private var connectedDevice: QuarolioDevice? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMusicianDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both count as not coming from the guide.
        fromGuide = arguments?.getBoolean("is_from_guide", false) == true
        // The guide layout shows the name and skip button, raises the bottom layout and hides the
        // title's device name and switch icon; the normal layout hides the name and skip button.
        if (fromGuide) {
            binding.skip.show()
            // The cast requires the bottom layout's parent to be a LinearLayout; any other parent
            // type makes it throw.
            val bottomLayoutLp = binding.bottomLayout.layoutParams as LinearLayout.LayoutParams
            bottomLayoutLp.bottomMargin = 56.dpToPx()
            binding.bottomLayout.layoutParams = bottomLayoutLp
            binding.name.text = getString(R.string.musician)
            binding.title.deviceNameView.hide()
            binding.title.switchIcon.hide()
        } else {
            binding.name.hide()
            binding.skip.hide()
        }
        binding.title.deviceNameView.text = getString(R.string.musician)

        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    requireActivity().finish()
                }
            }

        // A null or failed result is ignored, so the dots and pages already shown stay as they
        // are.
        viewModel.deviceList.observe(viewLifecycleOwner) { result ->
            if (result != null && result.isSucceed) {
                populateDevices(result.data?.list)
            }
        }

        binding.connect.setOnClickListener { view ->
            checkBluetoothPermission {
                Bundle().apply {
                    putString("entrance_name", "connection_connect")
                    AnalyticsTracker.trackEvent("BluetoothConnect", this)
                }
                // If the fragment has been detached when the permission callback runs, the scan is
                // not started.
                val act = activity ?: return@checkBluetoothPermission
                DeviceScanActivity.newBuilder(act).setEntrance("connection_connect").setDeviceType("ONE_MAN_BAND_GUITAR").start()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.otg.setOnClickListener { view ->
            val cacheDevice = UsbManagerProvider.INSTANCE.devices.values.firstOrNull { UsbManagerProvider.INSTANCE.isSupportedDevice(it) }
            if (cacheDevice == null) {
                val act = activity
                if (act != null) {
                    val intent = Intent(act, MusicianConnectGuideActivity::class.java)
                    startActivity(intent)
                }
            } else {
                UsbPermissionHelper.INSTANCE.requestPermission2(this, cacheDevice) { _, isConnected ->
                    if (isConnected == true) {
                        connectedDevice = QuarolioDevice(ByteArray(0), null, null, OTGDevice(cacheDevice, 0), null, null, null, null)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.title.switchIcon.setOnClickListener { view ->
            val act = activity
            if (act != null) {
                SmartDeviceSelectActivity.createBuilder(act).setEntrance("connection_select").start()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.skip.setOnClickListener { view ->
            viewModel.submitCode("ONE_MAN_BAND_GUITAR") { }
            SmartDeviceState.deviceType = "ONE_MAN_BAND_GUITAR"
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Paired with removeListener in onDestroy.
        DeviceManager.addListener(this)

        // The load starts after the observer is registered, so its result reaches populateDevices.
        viewModel.loadDeviceList()
    }

    private fun populateDevices(deviceList: List<SmartDeviceInfo>?) {
        // A null or empty list returns early and leaves the existing dots and adapter untouched.
        if (deviceList.isNullOrEmpty()) return

        val rightMargin = 5.dpToPx()
        val radius = 6.dpToPx()
        // Clearing the row first keeps exactly one dot per device when the list loads again.
        binding.dotLayout.removeAllViews()
        deviceList.forEachIndexed { index, info ->
            DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false).also { child ->
                child.root.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(rightMargin, 0, rightMargin, 0)
                }
                child.colorView.setRadius(radius)
                // A colour without a leading "#" gets one added, so "FF0000" becomes "#FF0000" and
                // "#00FF00" is used as given; a value that fails to parse leaves the dot's default
                // background.
                runCatching {
                    Color.parseColor(
                        info.color.takeIf { it?.startsWith("#") == true } ?: "#${info.color}"
                    )
                }.getOrNull()?.let { child.colorView.setBackgroundColor(it) }
                // Only the first dot starts selected, which matches the pager being reset to item
                // 0 below.
                child.selectView.visibility = if (deviceList.indexOf(info) == 0) View.VISIBLE else View.INVISIBLE

                child.root.setOnClickListener { view ->
                    binding.viewPager.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                binding.dotLayout.addView(child.root)
            }
        }

        binding.viewPager.apply {
            adapter = DeviceCardAdapter(requireActivity(), deviceList as MutableList<SmartDeviceInfo>)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Each dot shows its select view only when its index equals the page; with
                    // three dots and position 2, only the third dot is marked.
                    for (i in 0 until binding.dotLayout.childCount) {
                        (binding.dotLayout.getChildAt(i) as? ViewGroup)
                            ?.findViewById<View>(R.id.select_view)
                            ?.visibility =
                            if (position == i) View.VISIBLE else View.INVISIBLE
                    }
                }
            })
        }
        // Starts on the first card, in step with the first dot being marked as selected.
        binding.viewPager.currentItem = 0
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        connectedDevice = device
    }

    /**
     * Connection-state results cause no change here; only current-device changes update
     * connectedDevice.
     */
    override fun onQuarolioDeviceConnectStateResult(
        device: QuarolioDevice,
        connected: Boolean,
    ) {
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregistering stops DeviceManager from calling back into a destroyed fragment.
        DeviceManager.removeListener(this)
    }
}

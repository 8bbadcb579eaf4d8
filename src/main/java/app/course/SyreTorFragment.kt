/*
 * Shows the smart-drum connection screen. It loads a device list through the view model and turns
 * it into a pager of device cards, with a row of colored dots that follows the selected page.
 * Buttons open Bluetooth scanning, drum tools, USB MIDI connection and device selection, and every
 * click handler ends by recording the click. The fragment registers as a DeviceManager listener in
 * onViewCreated and removes itself in onDestroy. An OK result from the scan screen finishes the
 * hosting activity.
 */
package app.course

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
import app.ble.DeviceLabelMapper
import app.binding.DeviceDotItemBinding
import app.binding.DrumDisconnectBinding
import app.config.SmartDeviceState
import app.config.openUrl
import app.ext.dpToPx
import app.ext.hide
import app.ext.setRadius
import app.ext.show
import app.midi.DeviceTypes
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import analytics.AnalyticsTracker
import com.garlavio.data.DeviceListResult
import com.garlavio.deddrum.pages.DrumToolsActivity
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.drum.pages.HiltBaseFragment
import com.garlavio.drum.viewmodels.DrumViewModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.SmartDeviceSelectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.adapter.DeviceCardAdapter

/**
 * Implements DeviceListener so that DeviceManager can report device changes and connection results
 * while the fragment is registered.
 */
class SyreTorFragment : HiltBaseFragment(), DeviceListener {

    private val viewModel by viewModels<DrumViewModel>()
    private var device: QuarolioDevice? = null
    private lateinit var binding: DrumDisconnectBinding
    /**
     * Read from the arguments in onViewCreated. It controls the skip button and the bottom margin,
     * and it is passed to the MIDI connect screen.
     */
    private var isFromGuide = false
    /**
     * Kept so that a later showDevices call can unregister the previous page callback before
     * adding a new one; otherwise stale callbacks would keep firing.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Assigned in onViewCreated before the connect button gets its listener, so a scan can only be
     * launched once the launcher exists.
     */
    private lateinit var scanLauncher: ActivityResultLauncher<Intent>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DrumDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        this.device = device
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
    }
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, result: Boolean) {
        // Only a successful connection of a smart drum that is not on USB is logged. Other
        // devices, failures and USB connections produce no event.
        if (device != null && DeviceTypes.isSmartDrum(device)) {
            if (result  && !device.isUsb) {
                val bundle = Bundle().apply {
                    putString("entrance_name", "connection_connect" )
                    putString("connect_type", "Bluetooth" )
                    putBoolean("is_first_time", false )
                    putBoolean("is_success", true)
                }
                AnalyticsTracker.logEvent("ConnectDrumResult", bundle)
                AnalyticsTracker.trackTimerStart2("DisconnectDrumSuccess" )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments is nullable, so the comparison with true turns a missing Bundle into false.
        isFromGuide = arguments?.getBoolean("is_from_guide", false) == true
        if (isFromGuide) {
            binding.skip.show()
            // The cast assumes bottomLayout sits in a LinearLayout; any other parent would throw
            // ClassCastException here.
            val layoutParams = binding.bottomLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 56.dpToPx()
            binding.bottomLayout.layoutParams = layoutParams

            // This text is temporary: once a page is selected in the pager, onPageSelected
            // replaces it with the device's own name.
            binding.nameView.text = DeviceLabelMapper.INSTANCE.getDisplayName(SmartDeviceState.getDeviceType())
        } else {
            binding.skip.hide()
        }
        binding.titleBar.titleText.text =
            DeviceLabelMapper.INSTANCE.getDisplayName(SmartDeviceState.getDeviceType())
        binding.titleBar.info.hide()
        // The Activity Result API requires registration before the fragment is started, which
        // onViewCreated satisfies. The callback only finishes the activity on RESULT_OK.
        scanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            this::onActivityResult
        )
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // Failed results are ignored, and showDevices also ignores a null or empty list.
        viewModel.deviceListLiveData
            .observe(viewLifecycleOwner, Observer<DeviceListResult> { result ->
                    if (result != null && result.isSucceed) {
                        showDevices(result.data?.list)
                    }
            })
        binding.connectButton.setOnClickListener(this::onBluetoothConnectClicked)
        binding.toolButton.setOnClickListener(this::onToolsClicked)
        binding.otgButton.setOnClickListener(this::onMidiConnectClicked)
        binding.titleBar.selectButton.setOnClickListener(this::onSelectClicked)

        DeviceManager.addListener(this)

        // The fetch is started after the observer is attached, so its result rebuilds the dots and
        // the pager.
        viewModel.fetchDeviceList()
    }

    /**
     * Builds one dot per list entry, sets the pager adapter, and wires dot clicks and page changes
     * so they update each other. A null or empty list leaves the current views unchanged.
     */
    private fun showDevices(deviceList: List<SmartDeviceInfo>?) {
        if (!deviceList.isNullOrEmpty()) {
            val dp5 = 5.dpToPx()
            val defaultDp6 = 6.dpToPx()
            // Clearing the dots first stops repeated successful results from appending a second
            // set.
            binding.dotLayout.removeAllViews()
            for (index in deviceList.indices) {
                val device = deviceList[index]
                // This local binding shadows the fragment's binding for the rest of the loop,
                // which is why addView below names the outer one explicitly.
                val binding = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
                val root = binding.root
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(dp5, 0, dp5, 0)
                root.layoutParams = layoutParams
                binding.colorView.setRadius(defaultDp6)

                // Prepend '#' when the color value lacks it
                val str = device.color
                // Color.parseColor throws IllegalArgumentException on an unparseable value, and a
                // null color becomes the string "#null"; such an entry keeps its default background.
                runCatching { Color.parseColor(if (str?.contains("#") == true) str else "#$str") }
                    .getOrNull()?.let { binding.colorView.setBackgroundColor(it) }

                // Only the first dot is marked at first, matching currentItem = 0 further down.
                binding.selectView.visibility =
                    if (deviceList.indexOf(device) == 0) View.VISIBLE else View.INVISIBLE
                // Each listener captures its own loop index, so clicking the third dot moves the
                // pager to position 2.
                root.setOnClickListener {
                    onDotClicked(index, it)
                }
                this@SyreTorFragment.binding.dotLayout.addView(root)
            }
            binding.viewPager.adapter = DeviceCardAdapter(
                requireActivity(),
                deviceList as MutableList<SmartDeviceInfo>
            )
            pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            binding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Relies on the dot order matching the list order. For example, position 2
                    // shows select_view on the third child and hides it on all others.
                    for (index in 0 until binding.dotLayout.childCount) {
                        val view = binding.dotLayout.getChildAt(index)
                        (view as? ViewGroup)?.findViewById<View>(R.id.select_view)?.visibility =
                            if (position == index) View.VISIBLE else View.INVISIBLE
                    }
                    binding.nameView.text = deviceList[position].name

                    // The detail button follows the selected page, so its visibility has to be
                    // refreshed on every page change.
                    updateDeviceDetail(deviceList[position])
                }
            }.also { pageCallback = it })
            binding.viewPager.currentItem = 0
            binding.dotLayout.show()
            // Called directly for the first entry so the detail button is right without waiting
            // for a page callback.
            updateDeviceDetail(deviceList[0])
            // The captured list is indexed by the pager's position at click time, not at the time
            // the listener was set.
            binding.titleBar.detailButton.setOnClickListener { this.onDeviceDetailClicked(deviceList, it) }
        }
    }

    private fun onDotClicked(index: Int, view: View) {
        binding.viewPager.currentItem = index
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDeviceDetailClicked(deviceList: List<SmartDeviceInfo>, view: View) {
        // When the URL is null nothing opens, but the click is still recorded.
        val url = deviceList[binding.viewPager.currentItem].deviceDetailUrl
        if (url != null) {
            openUrl(url)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            requireActivity().finish()
        }
    }

    private fun onBluetoothConnectClicked(view: View) {
        runAfterPermissionGranted {
            // By the time permission is granted, the fragment may have been detached; in that case
            // the scan is not launched.
            val activity = activity ?: return@runAfterPermissionGranted
            DeviceScanActivity
                .newBuilder(activity)
                .setEntrance("connection_connect")
                .setDeviceType(SmartDeviceState.getDeviceType())
                .launch(scanLauncher)
        }
        // These events sit outside the permission block, so they are logged on every click, even
        // when permission is denied.
        val bundle = Bundle().apply {
            putString("entrance_name", "connection_connect" )
        }
        AnalyticsTracker.logEvent("BluetoothConnectDrum", bundle)
        val bundle1 = Bundle().apply {
            putString("entrance_name", "connection_connect" )
        }
        AnalyticsTracker.logEvent("BluetoothConnect", bundle1)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onToolsClicked(view: View) {
        val context = context
        // With no context, for example after the fragment is detached, only the click is recorded
        // and no activity starts.
        if (context == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        startActivity( Intent(context, DrumToolsActivity::class.java))

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onMidiConnectClicked(view: View) {
        val activity = activity
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
            // Carries the guide flag and the current device type to the MIDI USB connection
            // screen.
            MidiUSBConnectActivity.newBuilder( activity)
                .setFromGuide(  isFromGuide )
                .setDeviceType(SmartDeviceState.getDeviceType()).also { builder ->
                    if (SmartDeviceState.getDeviceType() == "SMART_DRUM_2") {
                        // getOrNull() yields null if the list is shorter than the pager position;
                        // the model is sent only for SMART_DRUM_2, and null is passed when no list
                        // has loaded yet.
                        builder.setModel( viewModel.deviceListLiveData.value?.data?.list?.getOrNull(binding.viewPager.currentItem)?.model )
                    }
                }
                .launch()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSelectClicked(view: View) {
        val activity = activity
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Opens device selection with the connection_select entrance tag; the fragment does not
        // wait for a result.
        SmartDeviceSelectActivity.createBuilder(activity)
            .setEntrance("connection_select")
            .start()

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun updateDeviceDetail(device: SmartDeviceInfo) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case hides the detail
        // button.
        val visibility = if (TextUtils.isEmpty(device.deviceDetailUrl)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.titleBar.detailButton.visibility = visibility
    }

}

package syretor

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DeviceCardAdapter
import analytics.AnalyticsTracker
import app.config.DeviceUtils
import app.config.SmartDeviceState
import app.binding.DeviceDotItemBinding
import app.binding.NewUserConnectBinding2
import app.midi.DeviceTypes
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.finishHostActivity
import app.ble.DeviceLabelMapper
import androidx.lifecycle.Observer
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.data.DeviceListResult
import com.garlavio.deddrum.pages.DrumInjectableDkFragment
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import com.garlavio.user.pages.NewUserConnectActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Onboarding screen that lists connectable drum devices as swipeable cards with a dot indicator,
 * and closes its host activity once a drum matching deviceType reports a successful connection.
 */
class DeviceConnectFragment : DrumInjectableDkFragment(), DeviceListener {
    lateinit var binding: NewUserConnectBinding2
    private val viewModel: DeviceViewModel by viewModels()
    private var device: QuarolioDevice? = null
    private var isFromGuide = false
    private var deviceType: String = ""
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Does nothing for a null or empty list. Each call replaces the dots and page callback from
     * the previous call.
     */
    private fun bindDeviceList(deviceList: List<SmartDeviceInfo>?) {
        deviceList?.let { list ->
            if (list.isNotEmpty()) {
                val margin = dpToPx(5)
                val height = dpToPx(6)
                binding.dotLayout.removeAllViews()
                list.forEachIndexed { index, info ->
                    val itemBinding = DeviceDotItemBinding.inflate(
                        LayoutInflater.from(context),
                        null,
                        false
                    )
                    val layout = itemBinding.root
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(margin, 0, margin, 0)
                    layout.layoutParams = params
                    ViewUtils.setCornerRadius(itemBinding.colorView, height)
                    // Colors are accepted with or without a leading "#", e.g. "FF0000" becomes
                    // "#FF0000"; a null or malformed color leaves the dot's background unset.
                    val color = info.color.let { if (it != null) it.startsWith("#") else false }
                    runCatching { Color.parseColor(if (color) info.color else "#" + info.color) }
                        .getOrNull()?.let { itemBinding.colorView.setBackgroundColor(it) }
                    itemBinding.selectView.visibility =
                        if (list.indexOf(info) == 0) View.VISIBLE else View.INVISIBLE
                    // The captured index equals the card position, so tapping a dot jumps the
                    // pager to that card.
                    itemBinding.root.setOnClickListener { selectPage(index, it) }
                    binding.dotLayout.addView(itemBinding.root)
                }
                binding.viewPager.adapter =
                    DeviceCardAdapter(requireActivity(), list as MutableList<SmartDeviceInfo>)
                pageCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
                binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        for (i in 0 until binding.dotLayout.childCount) {
                            (binding.dotLayout.getChildAt(i) as? ViewGroup)?.let {
                                it.findViewById<View>(R.id.select_view).visibility =
                                    if (position == i) View.VISIBLE else View.INVISIBLE
                            }
                        }
                        // Keeps the title-bar detail button and the shown name in step with the
                        // swiped card.
                        updateDetailButton(list[position])
                        this@DeviceConnectFragment.binding.name.text = list[position].name
                    }
                }.also { pageCallback = it })
                binding.viewPager.setCurrentItem(0)
                // A single device needs no page indicator, so the dots are hidden.
                if (list.size <= 1) {
                    ViewUtils.hide(binding.dotLayout)
                } else {
                    ViewUtils.show(binding.dotLayout)
                }
                // Sets the button for page 0 directly, since the callback may not fire for the
                // initial item.
                updateDetailButton(list[0])
                (activity as? NewUserConnectActivity)?.binding?.titleHeader?.detailButton?.setOnClickListener { v ->
                    openDeviceDetail(list, v)
                }
            }
        }
    }

    private fun selectPage(index: Int, it: View) {
        binding.viewPager.setCurrentItem(index)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun openDeviceDetail(list: List<SmartDeviceInfo>, v: View) {
        // Devices without a detail URL open nothing, but the click is still tracked.
        list[binding.viewPager.currentItem].deviceDetailUrl?.let {
            DeviceUtils.openUrl(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun connectDevice(it: View) {
        activity?.let {
            MidiUSBConnectActivity.start(it).fromGuide(isFromGuide).deviceType(deviceType)
                .launch()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    private fun onNotNowClicked(it: View) {
        // The result callback is left empty; the request is only started here.
        viewModel.fetchUserInfoByCode(deviceType) {

        }
        // Choosing "not now" still records the requested device type before the host closes.
        SmartDeviceState.setDeviceType(deviceType)
        AnalyticsTracker.logEvent(
            "ConnectDrumNotnow", Bundle().apply {
                putString("entrance_name", "register_connect")
            }
        )
        AnalyticsTracker.logEventWithFlag("ConnectNotnow")
        this@DeviceConnectFragment.finishHostActivity()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewUserConnectBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super<DeviceListener>.onCurrentDeviceChanged(device)
        this.device = device
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregisterListener(this)
    }

    override fun onQuarolioDeviceConnectStateResult(
        quarolioDevice: QuarolioDevice?,
        connectResult: Boolean
    ) {
        if (connectResult) {
            if (quarolioDevice != null) {
                // The host closes only when the connected device's kind matches the requested
                // deviceType; a successful connection of the other drum kind leaves the screen
                // open.
                if (DeviceTypes.isWireDrum(quarolioDevice) && deviceType == "WIRE_DRUM") {
                    finishHostActivity()
                } else if (DeviceTypes.isWireDrum2(quarolioDevice) && deviceType == "WIRE_DRUM_2") {
                    finishHostActivity()
                }
            }
        }
    }

    private fun updateDetailButton(info: SmartDeviceInfo) {
        (activity as? NewUserConnectActivity)?.let {
            it.binding.titleHeader.detailButton.visibility =
                if (TextUtils.isEmpty(info.deviceDetailUrl)) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the screen acts as opened outside the guide and defaults to the
        // "WIRE_DRUM" type.
        isFromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        deviceType = arguments?.getString("device_type") ?: "WIRE_DRUM"
        if (isFromGuide) {
            ViewUtils.show(binding.skip)
            (binding.bottomLayout.layoutParams as LinearLayout.LayoutParams).let {
                it.bottomMargin = dpToPx(56)
                binding.bottomLayout.layoutParams = it
            }
            binding.name.text = DeviceLabelMapper.INSTANCE.getDisplayName(deviceType)
        } else {
            ViewUtils.gone(binding.name)
            ViewUtils.gone(binding.skip)
        }
        viewModel.deviceListLiveData.observe(viewLifecycleOwner, object : Observer<DeviceListResult?> {
            override fun onChanged(value: DeviceListResult?) {
                // Failed or null results are ignored, leaving the card list empty.
                if (value != null && value.isSucceed) {
                    bindDeviceList(value.data?.list)
                }
            }
        })
        ViewUtils.gone(binding.connect)
        binding.otg.setOnClickListener(this::connectDevice)
        binding.skip.setOnClickListener(this::onNotNowClicked)
        // Registered here and unregistered only in onDestroy, so connection results keep arriving
        // while the view is torn down but the fragment still exists.
        DeviceManager.registerListener(this)
        viewModel.fetchAllDevices()
    }
}

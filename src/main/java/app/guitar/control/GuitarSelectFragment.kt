/*
 * Shows a pager of smart-guitar device cards with a row of colored dots, and lets the user
 * connect, switch device or skip to the study schedule. onViewCreated reads the guide flag, sets
 * up the layout and click handlers, registers with DeviceManager, then asks the view model for the
 * device list. When a successful list arrives, populateDevices rebuilds the dots and the adapter,
 * and a page callback keeps the highlighted dot in step with the visible page. The fragment
 * registers itself as a DeviceListener and caches the device reported as current; onDestroy
 * unregisters it.
 */
package app.guitar.control

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.DeviceCardAdapter
import analytics.AnalyticsTracker
import app.config.SmartDeviceState
import app.binding.DeviceDotItemBinding
import app.binding.SmartGuitarDisconnectBinding
import app.ext.dpToPx
import app.ext.hide
import app.ext.setCornerRadius
import app.ext.show
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.SmartDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.smartguitar.pages.HiltFragmentGamma
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.smartguitar.viewmodel.SmartGuitarModel
import com.garlavio.study.pages.StudyScheduleActivity
import com.garlavio.user.pages.SmartDeviceSelectActivity

/**
 * Receives device events from DeviceManager between the register call in onViewCreated and the
 * unregister call in onDestroy.
 */
class GuitarSelectFragment : HiltFragmentGamma(), DeviceListener {

    lateinit var binding: SmartGuitarDisconnectBinding
    private val viewModel by viewModels<SmartGuitarModel>()
    /**
     * Comes from the "is_from_guide" argument and controls the name text, the skip button, the
     * bottom margin and the entrance names sent to the next screens.
     */
    var fromGuide = false
    private var currentDevice: QuarolioDevice? = null

    /**
     * A null or empty list returns before anything is cleared, so the dots and pages already on
     * screen stay as they were.
     */
    private fun populateDevices(data: List<SmartDeviceInfo>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val hor = dpToPx(5)
        val cornerRadius = dpToPx(6)
        // Clears the old dots so that a second successful response does not add a second set.
        binding.dotLayout.removeAllViews()
        for (pos in data.indices) {
            val info = data[pos]
            val dotBinding = DeviceDotItemBinding.inflate(LayoutInflater.from(context), null, false)
            val viewRoot = dotBinding.root
            viewRoot.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(hor, 0, hor, 0) }
            // Each dot has a 5dp margin on both sides and a 6dp corner radius, both converted to
            // pixels.
            setCornerRadius(dotBinding.colorView, cornerRadius)
            val color = info.color
            // A color such as "FF0000" gets a leading "#" before parsing. A value that cannot be
            // parsed, including null, leaves the dot with its layout's default background.
            runCatching {
                Color.parseColor(
                    if (color?.startsWith("#") == true) color else "#$color"
                )
            }.getOrNull()?.let { dotBinding.colorView.setBackgroundColor(it) }
            // Only the first dot starts out showing its selected indicator, which matches the page
            // set to 0 below.
            dotBinding.selectView.isInvisible = data.indexOf(info) != 0
            // Tapping a dot jumps the pager to that dot's index, and this triggers onPageSelected.
            viewRoot.setOnClickListener {
                binding.viewPager.currentItem = pos
            }
            binding.dotLayout.addView(viewRoot)
        }
        binding.viewPager.adapter = DeviceCardAdapter(requireActivity(), data as MutableList<SmartDeviceInfo>)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (0 until binding.dotLayout.childCount)
                    .map { binding.dotLayout.getChildAt(it) as? ViewGroup }
                    .forEachIndexed { index, viewGroup ->
                        if (viewGroup != null) {
                            val selectView = viewGroup.findViewById<View>(R.id.select_view)
                            selectView.isInvisible = position != index
                        }
                    }
            }
        })
        binding.viewPager.currentItem = 0
    }

    override fun onQuarolioDeviceConnectStateResult(
        rationDevice: QuarolioDevice?,
        isConnected: Boolean
    ) {
    }

    override fun onCurrentDeviceChanged(rationDevice: QuarolioDevice) {
        super.onCurrentDeviceChanged(rationDevice)
        // Keeps the latest device reported by DeviceManager.
        currentDevice = rationDevice
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SmartGuitarDisconnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle counts as not coming from the guide.
        fromGuide = arguments?.getBoolean("is_from_guide", false) ?: false
        if (fromGuide) {
            binding.skip.show()
            // Lifts the bottom layout by 56dp only in the guide flow, where the skip button is
            // visible.
            binding.bottomLayout.updateLayoutParams<LinearLayout.LayoutParams> { bottomMargin = dpToPx(56) }
        } else {
            binding.name.hide()
            binding.skip.hide()
        }
        if (fromGuide) {
            binding.name.text = getString(R.string.donner_savvy_g)
        }
        val scheduleSetLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    requireActivity().finish()
                }
            }
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) {
            // Null responses and responses that did not succeed are ignored, so the previous list
            // stays on screen.
            if (it != null && it.isSucceed) {
                populateDevices(it.data?.list)
            }
        }
        binding.connect.setOnClickListener {
            // The scan screen is opened only from inside checkBluetoothPermission's callback. Its
            // entrance name tells the guide flow apart from a normal connection.
            checkBluetoothPermission {
                activity?.run {
                    DeviceScanActivity.newBuilder(this)
                        .setEntranceName(if (fromGuide) "register_connect" else "connection_connect")
                        .setScanType("SMART_GUITAR")
                        .start()
                }
            }
        }
        binding.title.switchDevice.setOnClickListener {
            activity?.run {
                SmartDeviceSelectActivity.createBuilder(this)
                    .setEntranceName("connection_select")
                    .start()
            }
        }
        binding.skip.setOnClickListener {
            val skipIntent = Intent(requireContext(), StudyScheduleActivity::class.java)
                .putExtra("is_from_guide", fromGuide)
            // The "register_setgoals" entrance name is added only in the guide flow.
            if (fromGuide) {
                skipIntent.putExtra(
                    "entrance_name",
                    "register_setgoals"
                )
            }
            scheduleSetLauncher.launch(skipIntent)
            // Besides launching the schedule screen, the skip button fetches user info, records
            // SMART_GUITAR as the device type and logs an analytics event.
            viewModel.fetchUserInfoByCode("SMART_GUITAR", {})
            SmartDeviceState.setDeviceType("SMART_GUITAR")
            AnalyticsTracker.logEvent(
                "ConnectGuitarNotnow",
                Bundle().apply {
                    putString(
                        "entrance_name",
                        "register_connect"
                    )
                },
                true
            )
        }
        // Registration happens after all the handlers are set. fetchDeviceList's result then
        // arrives through the observer above.
        DeviceManager.register(this)
        viewModel.fetchDeviceList()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
    }

}

/*
 * Shows a two-column grid of EQ presets loaded page by page through the view model, and writes a
 * tapped EQ into the first EQ slot of the active G1 preset device. The device reference comes from
 * the server registry in onCreate and is replaced when a free-guitar device connects or
 * disconnects. Load results, editor results, resume and the session broadcaster's EQ-change
 * callback all call selectCurrentEq, so the highlighted item follows the device's first EQ slot.
 * Listeners are added in onCreate and removed in onDestroy.
 */
package com.garlavio.g1.preset.pages

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1EQ
import com.garlavio.g1.preset.viewmodels.G1EQViewModel
import app.binding.G1EqBinding
import app.device2.DeviceServerRegistry
import app.ext.ToastUtils
import app.ext.attachReload
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import logging.Logger
import app.midi.DeviceTypes
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.timbre.EqAdapter
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender

class G1EQActivity : Hilt_G1EQActivity(), DeviceListener {

    internal val viewModel by viewModels<G1EQViewModel>()
    /**
     * The click callback sends each tapped item to selectEq; the adapter is built on first use.
     */
    internal val adapter by lazy { EqAdapter(this) { selectEq(it) } }
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: G1EqBinding
    /**
     * Active preset device; while null, selection reads and device writes are skipped through safe
     * calls.
     */
    private var server: PresetDevice? = null

    /**
     * Applies an editor result only on RESULT_OK. A deleted flag removes the item. An edit copies
     * the name, band list and checked state onto the adapter entry with the same eqId and
     * refreshes it. A new EQ is appended.
     */
    private fun handleEqResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val eq = result.data?.getParcelableExtraCompat("eq", G1EQ::class.java)
            val isAddNew = result.data?.getBooleanExtra("is_add_new", false) ?: false
            val isDeleted = result.data?.getBooleanExtra("is_deleted", false) ?: false
            Logger.e("eq:" + eq)
            if (isDeleted) {
                adapter.removeItem(eq)
            } else if (!isAddNew) {
                val indexedValue = adapter.getItems().withIndex()
                    .firstOrNull {
                        it.value.eqId == eq?.eqId
                    }
                if (indexedValue != null) {
                    val entity = indexedValue.value
                    entity.eqName = eq?.eqName ?: ""
                    entity.list = eq?.list
                    entity.isChecked = eq?.isChecked ?: false
                    adapter.refreshItem(entity)
                }
            } else if (eq != null) {
                adapter.addItems(listOf(eq))
            }
        }
        // Runs for every result code, so the highlight goes back to the device's current EQ after
        // the list changes.
        selectCurrentEq()
    }


    /**
     * Re-syncs the highlight whenever the session reports an EQ change from the device.
     */
    private val serverListener: G1ParseListenerAdapter = object : G1ParseListenerAdapter() {
        override fun onEqChanged(server: DeviceMessageSender, eq: G1EQ) {
            super.onEqChanged(server, eq)
            selectCurrentEq()
        }
    }

    private fun initViews() {
        binding.list.layoutManager = GridLayoutManager(this, 2)
        // For example, position 0 gets 16dp top, 16dp left and 6dp right; position 3 gets 0 top,
        // 6dp left and 16dp right. Only the first row gets top space, and columns are 12dp apart.
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // 顶部间距
                if (position < 2) {
                    outRect.top = 16.dpToPx()
                } else {
                    outRect.top = 0.dpToPx()
                }
                // 底部间距
                outRect.bottom = 12.dpToPx()

                if (position % 2 == 0) {
                    outRect.left = 16.dpToPx()
                    outRect.right = 6.dpToPx()
                } else {
                    outRect.left = 6.dpToPx()
                    outRect.right = 16.dpToPx()
                }
            }
        })
        binding.list.adapter = adapter
        // Pull-to-reload passes true, while the first load in onCreate passes false.
        binding.list.attachReload {
            viewModel.loadData(true)
        }
    }

    /**
     * Highlights the item matching the device preset's first EQ entry; nothing changes when the
     * device, preset info or list is absent or empty.
     */
    internal fun selectCurrentEq() {
        val presetInfo = server?.presetInfo
        val eq = presetInfo?.eqList?.getOrNull(0)
        eq?.let {
            adapter.selectEq(it)
        }
    }


    fun submitEqs(data: List<G1EQ>?) {
        adapter.setItems(data)
    }


    /**
     * Ignores taps on the checked item. Otherwise it logs analytics, marks and highlights the EQ,
     * and copies its name and bands into the device's first EQ slot as OFFICIAL. It then sends
     * that slot with setEqFull and reselects from device state.
     */
    internal fun selectEq(eq: G1EQ) {
        if (eq.isChecked) {
            return
        }
        val bundle = Bundle().also {
            // A null eqId is logged as 0.
            it.putInt("eq_id", (eq.eqId ?: "0").toInt())
            it.putString("eq_name", eq.eqName)
        }
        AnalyticsTracker.logEvent("EQClick", bundle)

        eq.isChecked = true

        adapter.selectEq(eq)
        val pfg = server
        val presetInfo = pfg?.presetInfo
        presetInfo?.eqList?.get(0)?.let {
            it.eqName = eq.eqName
            // toMutableList gives the slot its own list, so the adapter item's list is not shared.
            it.list = eq.list?.toMutableList()
            it.eqType = "OFFICIAL"
        }
        server?.setEqFull(server?.presetInfo?.eqList?.get(0))
        selectCurrentEq()
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = G1EqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.titleText.setText(getString(R.string.eq))
        // Registered in onCreate, because the Activity Result API requires registration before the
        // activity starts.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleEqResult(it)
        }
        // Listeners and device lookup come before the first load, so load results can be matched
        // against the device.
        DeviceManager.registerListener(this)
        G1SessionBroadcaster.instance.addListener(serverListener)
        server = DeviceServerRegistry.findActiveG1Server()
        initViews()
        viewModel.resultLiveData.observe(this) {
            if (it.isSucceed) {
                // A missing page counts as page 1; page 1 replaces the list, and later pages are
                // appended.
                if ((it.page?.currentPage ?: 1) > 1) {
                    adapter.addItems(it.data?.list?.map {
                        it
                    })
                } else {
                    submitEqs(it.data?.list?.map {
                        it
                    })
                }
                selectCurrentEq()
            } else {
                // On failure only a toast is shown and the list is kept.
                ToastUtils.show(this, it.msgForUi())
            }
        }
        viewModel.loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregisterListener(this)
        G1SessionBroadcaster.instance.removeListener(serverListener)
    }

    /**
     * Only free-guitar devices are handled. On connect, that device's server is used. On
     * disconnect, a still-connected registry server is kept with playback stopped; otherwise the
     * activity finishes and the reference is cleared.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        if (device != null && DeviceTypes.isFreeGuitar(device)) {
            server = if (isConnected) {
                DeviceManager.getDeviceServer(device) as PresetDevice
            } else {
                server = DeviceServerRegistry.findActiveG1Server()
                if (server?.isConnected() == true) {
                    server?.stopPlaying()
                    server
                } else {
                    finish()
                    null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The device EQ may change while the page is hidden, so the highlight is re-synced.
        selectCurrentEq()
    }
}

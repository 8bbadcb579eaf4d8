package com.garlavio.user.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SmartDeviceSelectBinding
import app.config.SmartDeviceState
import app.ext.ToastUtils
import app.selection.ui.InstrumentAdapter
import com.garlavio.data.DeviceModeSelectedResult
import com.garlavio.data.InstrumentOption
import com.garlavio.user.viewmodels.DeviceTypeSelectViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Lists the device types (instruments) the server offers, with the current one checked. Picking
 * one stores it on the server and in [SmartDeviceState], which switches the app's device mode; a
 * new user then goes on to the connect screen of that device.
 */
class SmartDeviceSelectActivity : Hilt_SmartDeviceSelectActivity() {

    companion object {
        fun createBuilder(context: Context) = Builder(context)

        fun newBuilder(context: Context) = Builder(context)

        fun with(context: Context) = Builder(context)

        fun builder(context: Context) = Builder(context)

        class Builder(private val context: Context) {
            private var entranceName: String? = null
            private var isNewUser = false

            /**
             * Where the picker was opened from, put as the "entrance_name" extra.
             */
            fun setEntranceName(entranceName: String?): Builder {
                this.entranceName = entranceName
                return this
            }

            fun setEntrance(entranceName: String?) = setEntranceName(entranceName)

            fun entrance(entranceName: String?) = setEntranceName(entranceName)

            fun setSource(entranceName: String?) = setEntranceName(entranceName)

            fun source(entranceName: String?) = setEntranceName(entranceName)

            fun from(entranceName: String?) = setEntranceName(entranceName)

            /**
             * Marks the sign-up path: after picking, the new user is led to connect the device.
             */
            fun setNewUser(isNewUser: Boolean): Builder {
                this.isNewUser = isNewUser
                return this
            }

            fun setFlag(isNewUser: Boolean) = setNewUser(isNewUser)

            fun buildIntent(): Intent {
                return Intent(context, SmartDeviceSelectActivity::class.java)
                    .putExtra("entrance_name", entranceName)
                    .putExtra("is_new_user", isNewUser)
            }

            fun start() {
                context.startActivity(buildIntent())
            }
        }
    }

    private lateinit var binding: SmartDeviceSelectBinding

    private val viewModel: DeviceTypeSelectViewModel by viewModels()

    private val options = mutableListOf<InstrumentOption>()

    private var isNewUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = SmartDeviceSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isNewUser = intent?.getBooleanExtra("is_new_user", false) ?: false

        binding.back.setOnClickListener {
            leave()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.listView.layoutManager = GridLayoutManager(this, 2)
        binding.listView.adapter = InstrumentAdapter(this, options) { option: Any? ->
            onOptionClick(option as InstrumentOption)
            Unit
        }
        binding.netWorkErrorLayout.setOnClickListener {
            load()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewModel.deviceModeList.observe(this) { result ->
            binding.loadingLayout.visibility = View.GONE
            if (result.isSucceed) {
                binding.netWorkErrorLayout.visibility = View.GONE
                options.clear()
                result.data?.list?.let { options.addAll(it) }
                binding.listView.adapter?.notifyDataSetChanged()
            } else {
                binding.netWorkErrorLayout.visibility = View.VISIBLE
            }
        }
        load()
    }

    private fun load() {
        binding.netWorkErrorLayout.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        viewModel.loadDeviceModes()
    }

    override fun onBackPressed() {
        leave()
    }

    /**
     * Leaving without a pick keeps the current device type; a new user still goes on to connect
     * it.
     */
    private fun leave() {
        if (isNewUser) {
            NewUserConnectActivity.Companion.IntentBuilder(this)
                .setDeviceType(SmartDeviceState.getDeviceType())
                .start()
        }
        finish()
    }

    private fun onOptionClick(option: InstrumentOption) {
        val code = option.code ?: return
        binding.loadingLayout.visibility = View.VISIBLE
        viewModel.selectDeviceMode(code) {
            binding.loadingLayout.visibility = View.GONE
            val result = it as DeviceModeSelectedResult
            if (result.isSucceed) {
                // Stored locally only once the server has accepted the pick.
                SmartDeviceState.setDeviceType(code)
                SmartDeviceState.setModeInfo(result.data)
                if (isNewUser) {
                    NewUserConnectActivity.Companion.IntentBuilder(this)
                        .setDeviceType(code)
                        .start()
                }
                finish()
            } else {
                ToastUtils.showTextToast(this, result.msgForUi() ?: "error", 0)
            }
        }
    }
}

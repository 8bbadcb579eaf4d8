/*
 * Hosts the effector screens. Its layout holds a navigation host whose back stack the back button
 * walks, a title bound to the view model's message, and an icon showing how the guitar device is
 * connected. On creation it inflates the binding and applies full-screen styling. It then wires
 * the back and settings clicks, registers with DeviceManager and draws the icon once. Connection
 * callbacks redraw the icon until onDestroy unregisters. Other screens open it through the
 * companion's IntentBuilder.
 */
package com.garlavio.effector.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.effector.viewmodels.EffectorMainViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.config.AppSettingsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EffectorMainBinding
import app.effector.ui.RightEffectorDialog
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import usb.otg.OtgSerialConnection

@AndroidEntryPoint
class EffectorMainActivity : Hilt_EffectorMainActivity(), DeviceListener {

    private val viewModel: EffectorMainViewModel by viewModels()
    lateinit var binding: EffectorMainBinding

    companion object {

        fun createIntentBuilder(context: Context) = IntentBuilder(context)

        class IntentBuilder(private val context: Context) {

            // Read only when buildIntent runs, so set it before calling start or buildIntent; if
            // left null, the extra is still put, with a null value.
            var entranceName: String? = null

            fun buildIntent(): Intent {
                return Intent(context, EffectorMainActivity::class.java).apply {
                    putExtra("entrance_name", entranceName)
                }
            }

            fun start() {
                context.startActivity(buildIntent())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EffectorMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppSettingsHelper.setFullScreen(this)
        AppSettingsHelper.hideSystemUi(this)
        AppSettingsHelper.setStatusBarDark(this, true)

        viewModel.message.observe(this) {
            binding.titleText.text = it
        }
        binding.backLayout.setOnClickListener { view ->
            onNavigateUpClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.settings.setOnClickListener { view ->
            onSettingsClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Registration comes after the binding is assigned, because a connection callback calls
        // refreshConnectionIcon, which writes into the binding.
        DeviceManager.register(this)
        refreshConnectionIcon()
    }

    private fun onNavigateUpClick() {
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_effector_host)
        val navController = (fragment as NavHostFragment).findNavController()
        // navigateUp returns false when the graph has nothing to pop, for example on its start
        // destination, and then the whole activity closes.
        val handled = navController.navigateUp()
        if (!handled) {
            finish()
        }
    }

    private fun onSettingsClick() {
        RightEffectorDialog()
            .show(supportFragmentManager, "effectorSettings")
    }

    /**
     * The OTG check must come first: a connected OtgSerialConnection is also non-null and
     * connected, so with the two branches swapped a USB link would show the BLE icon. A missing or
     * disconnected device shows the disconnect icon. The method writes into binding, so it only
     * works after onCreate has assigned it.
     */
    fun refreshConnectionIcon() {
        val device = DeviceManager.getDevice("ONE_MAN_BAND_GUITAR")
        binding.otgConnect.setImageResource(
            when {
                device is OtgSerialConnection && device.isConnected() ->
                    R.drawable.ic_usb_connected

                device != null && device.isConnected() ->
                    R.drawable.ic_ble_connected

                else -> R.drawable.ic_disconnect
            }
        )
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        refreshConnectionIcon()
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call made in onCreate.
        DeviceManager.unregister(this)
    }
}

/*
 * A test screen that lets the user pick a file type and then a document, and sends that file to
 * the connected device. The device's replies are shown in a log. showFileTypeDialog sets fileType
 * (and tuneMode for the drum item) and then opens the document picker. The picked URI goes to
 * FileResolveCoroutine on the view model's scope. Send results come back through deviceListener,
 * and only events whose path equals pendingFilePath close the progress UI. logText and statusText
 * are Compose state, so assigning them redraws the UI. onCreate registers the listeners that
 * onDestroy removes.
 */
package com.garlavio.flowkey.pages

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.devicepage.HiltActivityBase
import app.theme.PcmEncoder
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import picker.ListPickerDialog
import app.ui.showToast
import app.util.ByteLists
import com.garlavio.device.data.QuarolioBurnInfo
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.flowkey.viewmodels.FKTestCommandViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FKTestCommandActivity : HiltActivityBase(), DeviceListener {

    /**
     * A filePath from a send event is a non-null String, so it can never match this while it is
     * null.
     */
    internal var pendingFilePath: String? = null

    /**
     * This is assigned once in onCreate. Every action uses safe calls on it, so with no device
     * found they do nothing.
     */
    internal var connection: ConnectedDevice? = null
    /**
     * This stays null until a dialog item is chosen, and is always set before the picker opens.
     */
    internal var fileType: Int? = null
    internal val viewModel: FKTestCommandViewModel by viewModels()
    /**
     * Each device event replaces the whole text rather than appending to it.
     */
    internal var logText by mutableStateOf("")
    internal var statusText: String by mutableStateOf("")
    internal var tuneMode: Int = 0

    /**
     * This is registered as a property initializer, so registration happens before the activity
     * starts, as the activity result API requires. If the picker is cancelled, uri is null and
     * nothing runs.
     */
    internal val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri ?: return@registerForActivityResult
        // The work runs on Dispatchers.IO in the view model's scope, which keeps it off the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FileResolveCoroutine(this@FKTestCommandActivity, uri))
    }

    /**
     * Every override calls super first, so the adapter's own handling still runs.
     */
    private val deviceListener = object : DeviceEventAdapter() {
        override fun onBurnInfoReceived(server: DeviceMessageSender, info: QuarolioBurnInfo) {
            super.onBurnInfoReceived(server, info)
            logText = info.toString()
        }

        override fun onPathsReceived(server: DeviceMessageSender, type: Int, paths: List<String>) {
            super.onPathsReceived(server, type, paths)
            logText = paths.toString()
        }

        override fun onFileSentComplete(server: DeviceMessageSender, type: Int, filePath: String) {
            super.onFileSentComplete(server, type, filePath)
            // This applies to any finished type 11 send, even when it is not the pending file.
            // Senders that are not a ConnectedDevice are skipped by the safe cast.
            if (type == 11)
                (server as? ConnectedDevice)?.sendCommand(11)


            if (pendingFilePath == filePath) {
                hideProgress()
                showToast("文件发送成功")
                // Only after a matching type 8 send is the file's base name sent as text through
                // connection, not through the reporting server. An empty string is sent if no name
                // is found.
                if (type == 8 ) {
                    connection?.sendTextData(120, 4, 4, FileUtils2.getFileNameWithoutExtension(filePath) ?: "")
                }
            }
        }

        override fun onFileSentFailed(    server: DeviceMessageSender, type: Int, filePath: String, errorCode: Int) {
            super.onFileSentFailed(server, type, filePath, errorCode)
            // A failure for any other path is ignored here.
            if (pendingFilePath == filePath) {
                hideProgress()
                showToast("文件发送失败，错误码：$errorCode")
            }
        }

        override fun onDeviceInfoReceived(server: DeviceMessageSender, info: QuarolioDeviceInfoV2) {
            super.onDeviceInfoReceived(server, info)
            logText = info.toString()

        }
    }

    internal fun showFileTypeDialog() {
        ListPickerDialog(this,
            "文件类型",
            null,
            items = listOf(  "MIDI","风格", "鼓机A", "1032固件","旋律伴唱文件"),
            onSelect = { item, dialog ->
                dialog.cancel()
                when (item) {
                    "MIDI" -> {fileType = 6
                        filePicker.launch(arrayOf("*/*"))}
                    "鼓机A","鼓机B" -> {
                        // tuneMode is only written in this branch, and only before the picker
                        // opens.
                        tuneMode = if(item == "鼓机A") 0 else 1
                        fileType = 8
                        filePicker.launch(arrayOf("*/*"))
                    }
                    "旋律伴唱文件" -> {
                        fileType =11
                        filePicker.launch(arrayOf("*/*"))}
                    "1032固件" -> {fileType =10
                    filePicker.launch(arrayOf("*/*"))}
                    else  -> {
                        fileType = 7
                        filePicker.launch(arrayOf("*/*"))
                    }

                }
            }).show()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnect: Boolean) {
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super<DeviceListener>.onCurrentDeviceChanged(device)
    }

    /**
     * The two listener registrations here are paired with removals in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DeviceManager.register(this@FKTestCommandActivity)
        EventBroadcaster.getInstance().addListener(deviceListener)

        // If this lookup finds nothing, connection stays null and the actions do nothing.
        connection = DeviceServerRegistry.findFlowkeyServer()

        setContent {
            PcmEncoder(content = ThemedContentHost(this@FKTestCommandActivity))
        }

        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed. An empty array gets its own message instead of an empty hex string.
        LiveEventBus.get<ByteArray>("bytearray").observe(this) {
            logText = if (it.isNotEmpty()) "收到数据：${ByteLists.toHexString(it)}" else "收到空数据"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        EventBroadcaster.getInstance().removeListener(deviceListener)
        // On exit, playbackState is reset to 0 on the connection, if there is one.
        connection?.playbackState = 0
    }
}

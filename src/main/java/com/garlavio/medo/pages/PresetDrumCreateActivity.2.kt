package com.garlavio.medo.pages

import app.comment.FilePathAdapter
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import callback.DeviceServerListener
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.medo.viewmodels.PresetDrumCreateViewModel
import connection.DeviceListener
import app.transfer.DeviceManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PresetDrumCreateBinding
import app.device.ble2.MedoDevice
import dialog.hideLoading
import dialog.showLoading
import app.device.bridge.DeviceEventDispatcher
import app.ext.show
import app.ext.showToast
import kotlinx.coroutines.launch
import picker.FilePicker
import app.transport.DeviceMessageSender
import app.config.FileUtils2

@AndroidEntryPoint
class PresetDrumCreateActivity : Hilt_PresetDrumCreateActivity(), DeviceListener, DeviceServerListener {

    private val vm: PresetDrumCreateViewModel by viewModels()
    private lateinit var binding: PresetDrumCreateBinding
    private lateinit var adapter: FilePathAdapter
    private lateinit var deviceServer: MedoDevice

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()

        binding = PresetDrumCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.titleText.text = "Drum 音色包生成"

        val medoDevice = DeviceManager.getServer(DeviceManager.findDevice("SYNTHESIZER"))
        // Leave at once unless a ready MedoDevice is found for the synthesizer, since deviceServer
        // stays uninitialised otherwise and later sends would throw.
        if (medoDevice?.readyLiveData?.value != true || medoDevice !is MedoDevice) {
            finish()
            return
        }
        deviceServer = medoDevice

        // Both listener registrations are undone in onDestroy; skipping that would keep this
        // activity referenced after it closes.
        DeviceManager.addListener(this)
        DeviceEventDispatcher.getInstance().addListener(this)
        initViews()
        vm.presetLiveData().observe(this) {
            binding.path.text = it.path
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        DeviceEventDispatcher.getInstance().removeListener(this)
    }

    private fun initViews() {
        binding.list.layoutManager = LinearLayoutManager(this)
        adapter = FilePathAdapter(this, ArrayList())
        binding.list.adapter = adapter

        binding.title.menu.text = "生成文件"
        binding.title.menu.show()
        binding.title.menu.setOnClickListener {
            if (adapter.getPaths().isEmpty()) {
                showToast("请选择文件")
                return@setOnClickListener
            }
            // Only the first element of each stored pair, the resolved path, goes to preset
            // generation.
            vm.generatePreset(adapter.getPaths().map { it.first }.toMutableList())
        }
        binding.chooseView.setOnClickListener {
            // The list is capped at 15 files; further taps on the chooser are ignored without a
            // message.
            if (adapter.getPaths().size >= 15) {
                return@setOnClickListener
            }
            FilePicker.from(this)
                .types("audio/wav", "audio/x-wav")
                .listener(
                    object : FilePicker.PickCallback {
                        override fun onUriPicked(uri: Uri?) {
                            super.onUriPicked(uri)
                            onPickFileResult(uri)
                        }
                    }
                ).start()
        }

        binding.sendView.setOnClickListener {
            val presetInfo = vm.presetLiveData().value
            if (TextUtils.isEmpty(presetInfo?.path)) {
                showToast("未生成文件")
            } else {
                showLoading()
                // The earlier emptiness check makes both non-null assertions hold at this point.
                val path = vm.presetLiveData().value!!.path!!
                deviceServer.sendFile(2, path, FileUtils2.getFileName(path)!!, false)
            }
        }

        binding.sendFile.setOnClickListener {
            FilePicker.from(this)
                .type("*/*")
                .listener(UriPickedCallback(this))
                .start()
        }

        binding.setDrumUuid.setOnClickListener {
            FilePicker.from(this)
                .type("*/*")
                .listener(PresetFilePickedCallback(this))
                .start()
        }
    }

    private fun onPickFileResult(uri: Uri?) {
        if (uri != null) {
            vm.viewModelScope.launch {
                val path = vm.resolveFilePath(this@PresetDrumCreateActivity, uri)
                if (!TextUtils.isEmpty(path)) {
                    // The path is added through the handler so the adapter is touched on its
                    // thread; an empty or unresolved path is dropped.
                    weakHandler?.post {
                        adapter.addPath(path!!, uri)
                    }
                }
            }
        }
    }

    override fun onAckResult(server: DeviceMessageSender, cmd: Int, value: Byte) {
        // A positive ack byte or 0xFF is treated as failure; zero and other negative bytes are
        // ignored here.
        if (value > 0 || value == 0xFF.toByte()) {
            // Only acks for commands 0x9F and 0x9E end the loading state, so failures of other
            // commands leave the indicator up.
            if (cmd == 0x9F || cmd == 0x9E) {
                hideLoading()
                showToast("发送失败")
            }
        }
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
    }

    override fun onFileSentComplete(server: DeviceMessageSender, fileId: Int, filePath: String) {
        val presetInfo = vm.presetLiveData().value
        // File-sent events arrive for any transfer, so only the one matching the generated
        // preset's path clears loading and trigges the uuid step.
        if (presetInfo != null && presetInfo.path == filePath) {
            hideLoading()
            // The uuid goes out one second after the file completes; a null uuid is sent as an
            // empty string.
            weakHandler?.postDelayed({
                deviceServer.sendPresetUuid(4, presetInfo.uuid ?: "")
            }, 1000)
        }
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, success: Boolean) {
        // Only a failed or lost connection matters, and only when it belongs to the device this
        // screen sends to.
        if (success) {
            return
        }
        val server = DeviceManager.getServer(device)
        if (server == this.deviceServer) {
            finish()
        }
    }

}

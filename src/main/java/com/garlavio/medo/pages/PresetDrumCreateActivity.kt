/*
 * Lets the user build a drum preset from up to 15 picked WAV files, upload a preset file to the
 * connected synthesizer, and then tell the device which preset uuid to use. The activity runs only
 * while a ready MedoDevice server is found. It listens to both DeviceManager and
 * DeviceEventDispatcher so it can close on disconnect, hide the loading dialog on failure acks,
 * and follow a finished upload with the uuid command. The view model's presetLiveData is the
 * shared state: generating, uploading a picked file and picking a preset for its uuid all write
 * it, while the send button and the completion callback read it.
 */
package com.garlavio.medo.pages

import android.net.Uri
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.garlavio.medo.viewmodels.PresetDrumCreateViewModel
import com.garlavio.medo.data.PresetInfo
import loading.LoadingDialogs
import app.ext.ToastUtils
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.FilePicker
import app.preset.PresetSongParser
import app.config.FileUtils2
import app.config.UriUtil
import app.comment.FilePathAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import device.events.DeviceListener as DeviceServerListener
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PresetDrumCreateBinding
import app.device.ble2.MedoDevice
import app.device.bridge.DeviceEventDispatcher
import app.ext.show
import app.ext.showToast
import app.transport.DeviceMessageSender

@AndroidEntryPoint
class PresetDrumCreateActivity : Hilt_PresetDrumCreateActivity(), DeviceListener, DeviceServerListener {

    /**
     * Obtained through viewModels(), so the same instance outlives configuration changes of this
     * activity.
     */
    private val vm: PresetDrumCreateViewModel by viewModels()
    private lateinit var binding: PresetDrumCreateBinding
    private lateinit var adapter: FilePathAdapter
    /**
     * Assigned only after the readiness check in onCreate; every send and uuid command below goes
     * through this server.
     */
    private lateinit var deviceServer: MedoDevice

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()

        binding = PresetDrumCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.titleText.text = "Drum 音色包生成"

        // A null lookup result, a readyLiveData value that is null or false, or a server of
        // another type all close the screen before any listener is registered.
        val medoDevice = DeviceManager.getServer(DeviceManager.findDevice("SYNTHESIZER"))
        if (medoDevice?.readyLiveData?.value != true || medoDevice !is MedoDevice) {
            finish()
            return
        }
        deviceServer = medoDevice

        DeviceManager.addListener(this)
        DeviceEventDispatcher.getInstance().addListener(this)
        initViews()
        // Only the path of the current preset is shown; every writer of presetLiveData below
        // updates this label.
        vm.presetLiveData.observe(this) {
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
            // Generation needs at least one picked file; an empty list only shows a toast.
            if (adapter.getPaths().isEmpty()) {
                showToast("请选择文件")
                return@setOnClickListener
            }
            // Each adapter entry pairs the copied local path with its source Uri, and only the
            // paths are passed on.
            vm.createPresetFromFiles(adapter.getPaths().map { it.first }.toMutableList())
        }
        binding.chooseView.setOnClickListener {
            // Picking is capped at 15 files; further taps do nothing and show no message.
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
            val presetInfo = vm.presetLiveData.value
            // isEmpty is true for both a missing preset and a null or empty path, so the forced
            // unwraps below only run on a non-empty path.
            if (TextUtils.isEmpty(presetInfo?.path)) {
                showToast("未生成文件")
            } else {
                LoadingDialogs.showLoading(this)
                val path = vm.presetLiveData.value!!.path!!
                // The loading dialog stays up until onFileSentComplete sees this path or
                // onAckResult reports a failure.
                deviceServer.sendFile(2, path, FileUtils2.getFileName(path)!!, false)
            }
        }

        binding.sendFile.setOnClickListener {
            FilePicker.from(this)
                .type("*/*")
                .listener(UriPickedCallback())
                .start()
        }

        binding.setDrumUuid.setOnClickListener {
            FilePicker.from(this)
                .type("*/*")
                .listener(PresetFilePickedCallback())
                .start()
        }
    }

    /**
     * The copy runs in viewModelScope, and the adapter update is posted through weakHandler so the
     * list changes after the copy returns.
     */
    private fun onPickFileResult(uri: Uri?) {
        if (uri != null) {
            vm.viewModelScope.launch {
                val path = vm.copyUri(this@PresetDrumCreateActivity, uri)
                if (!TextUtils.isEmpty(path)) {
                    weakHandler?.post {
                        adapter.addPath(path!!, uri)
                    }
                }
            }
        }
    }

    /**
     * value is a signed byte, so this matches 1 to 127 and 0xFF, which is -1; for example 0 and
     * 0x80 (-128) are not failures. Only command codes 0x9F and 0x9E end the loading state here.
     */
    override fun onAckResult(server: DeviceMessageSender, cmd: Int, value: Byte) {
        if (value > 0 || value == 0xFF.toByte()) {
            if (cmd == 0x9F || cmd == 0x9E) {
                LoadingDialogs.hideLoading(this)
                showToast("发送失败")
            }
        }
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
    }

    /**
     * Only the upload whose path equals the current preset's path is acted on; other finished
     * transfers are ignored.
     */
    override fun onFileSentComplete(server: DeviceMessageSender, fileId: Int, filePath: String) {
        val presetInfo = vm.presetLiveData.value
        if (presetInfo != null && presetInfo.path == filePath) {
            LoadingDialogs.hideLoading(this)
            // The uuid command follows the upload after a 1000 ms delay; a null uuid is sent as an
            // empty string.
            weakHandler?.postDelayed({
                MedoDevice.DeviceCommands.sendTrackUuid(deviceServer, 4, presetInfo.uuid ?: "", false)
            }, 1000)
        }
    }

    /**
     * Only a failed state for the device whose server is the one in use closes the screen;
     * successes and other devices are ignored.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, success: Boolean) {
        if (success) {
            return
        }
        val server = DeviceManager.getServer(device)
        if (server == this.deviceServer) {
            finish()
        }
    }


    /**
     * Copies a picked file, reads it as a preset, stores it as the current preset and uploads it
     * to the device.
     */
    inner class UriPickedCallback : FilePicker.Callback {

        override fun onUriPicked(uri: Uri?) {
            super.onUriPicked(uri)
            if (uri != null) {
                LoadingDialogs.showLoading(this@PresetDrumCreateActivity)
                vm.viewModelScope.launch {
                    val fileName = vm.copyUri(this@PresetDrumCreateActivity, uri)
                    // The result is cast to PresetInfo?, so a failed read arrives as null.
                    val presetFileData = IoLoadCoroutine(fileName).invoke() as PresetInfo?

                    if (TextUtils.isEmpty(presetFileData?.uuid)) {
                        ToastUtils.showToast(this@PresetDrumCreateActivity, "解析失败");
                    }
                    // Loading is hidden here only when nothing can be uploaded; otherwise it stays
                    // until the upload completes or fails.
                    if (presetFileData == null || fileName == null) {
                        LoadingDialogs.hideLoading(this@PresetDrumCreateActivity)
                    }

                    // An empty uuid still stores and uploads the preset after the failure toast,
                    // so both messages can appear.
                    presetFileData?.let { it ->
                        vm.presetLiveData.value = it
                        fileName?.let {
                            deviceServer.sendFile(2, fileName, FileUtils2.getFileName(fileName)!!, false)
                            ToastUtils.showToast(this@PresetDrumCreateActivity, "设置成功")
                        }
                    }
                }
            }
        }

    }

    /**
     * Selects a preset for its uuid alone: the file is parsed locally and no upload takes place.
     */
    inner class PresetFilePickedCallback : FilePicker.Callback {

        override fun onUriPicked(uri: Uri?) {
            super.onUriPicked(uri)
            uri?.let {
                // A Uri without a readable display name is dropped with no message.
                if (!TextUtils.isEmpty(UriUtil.getFileName(this@PresetDrumCreateActivity, uri))) {
                    vm.viewModelScope.launch {
                        val fileName = vm.copyUri(this@PresetDrumCreateActivity, uri)
                        // Parsing runs on the IO dispatcher; a failed copy gives a null name, so
                        // nothing is parsed and nothing is stored.
                        val presetFileData = withContext(Dispatchers.IO) {
                            fileName?.let {
                                PresetSongParser.INSTANCE.parsePresetPath(fileName, true)
                            }
                        }

                        presetFileData?.let { it ->
                            vm.presetLiveData.value = it

                            if (TextUtils.isEmpty(presetFileData.uuid)) {
                                ToastUtils.showToast(this@PresetDrumCreateActivity, "解析失败");
                            }
                            // The uuid command is sent at once, even when the uuid is empty; null
                            // becomes an empty string.
                            MedoDevice.DeviceCommands.sendTrackUuid(deviceServer, 4, it.uuid ?: "", false)
                        }

                    }
                }
            }
        }

    }

    /**
     * Wraps a lambda as an Observer. Two wrappers around the same function are equal and hash
     * alike, so a new wrapper can match one already registered.
     */
    internal class FunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: T) {
            function(value)
        }
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                    other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()
        }
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    private class CreationExtrasGetter(
        private val extraHolder: (() -> CreationExtras)?,
        private val owner: ComponentActivity,
    ) : () -> CreationExtras {

        /**
         * Explicit extras win; with no holder, or a holder that returns null, the activity's
         * default creation extras are used.
         */
        override fun invoke(): CreationExtras {
            return extraHolder?.invoke()
                ?: owner.defaultViewModelCreationExtras
        }
    }

    /**
     * Supplies the activity's default ViewModel factory each time it is invoked.
     */
    private class DefaultFactoryGetter(
        private val owner: ComponentActivity,
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return owner.defaultViewModelProviderFactory
        }
    }

    /**
     * Returns the activity's own ViewModelStore, so ViewModels obtained through it share the
     * activity's lifetime.
     */
    private class ViewModelStoreGetter(
        private val owner: ComponentActivity,
    ) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            return owner.viewModelStore
        }
    }
}

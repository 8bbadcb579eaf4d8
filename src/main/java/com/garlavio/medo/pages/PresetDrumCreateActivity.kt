package com.garlavio.medo.pages

import android.net.Uri
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.garlavio.medo.viewmodels.PresetDrumCreateViewModel
import device.DeviceServer
import loading.LoadingDialogs
import app.ext.ToastUtils
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.FilePicker
import app.preset.PresetSongParser
import app.config.FileUtils2
import utils.UriUtils

class PresetDrumCreateActivity : AppCompatActivity() {

    inner class UriPickedCallback : FilePicker.Callback {

        override fun onUriPicked(uri: Uri?) {
            super.onUriPicked(uri)
            if (uri != null) {
                LoadingDialogs.showLoading(this@PresetDrumCreateActivity)
                // Work runs in the view model's scope, so it is cancelled only when the view model
                // is cleared, not when this activity is recreated.
                vm.viewModelScope.launch {
                    val fileName = vm.importPreset(this@PresetDrumCreateActivity, uri)
                    val presetFileData = IoLoadCoroutine(fileName).invoke()

                    // A parse result with an empty uuid still gets a failure toast, but it is then
                    // stored and sent below because presetFileData is not null.
                    if (TextUtils.isEmpty(presetFileData?.uuid)) {
                        ToastUtils.showToast(this@PresetDrumCreateActivity, "解析失败");
                    }

                    presetFileData?.let { it ->
                        vm.pages.value = it
                        fileName?.let {
                            // The !! assumes importPreset returned a path that has a file-name
                            // part; a path without one throws here, inside the coroutine.
                            deviceServer.sendFile(2, fileName, FileUtils2.getFileName(fileName)!!, false)
                            ToastUtils.showToast(this@PresetDrumCreateActivity, "设置成功")
                        }
                    }
                }
            }
        }

    }

    lateinit var deviceServer: DeviceServer

    val vm by viewModels<PresetDrumCreateViewModel>()

    inner class PresetFilePickedCallback : FilePicker.Callback {

        override fun onUriPicked(uri: Uri?) {
            super.onUriPicked(uri)
            uri?.let {
                // Uris that UriUtils cannot turn into a path are dropped without any feedback.
                if (!TextUtils.isEmpty(UriUtils.getPath(this@PresetDrumCreateActivity, uri))) {
                    vm.viewModelScope.launch {
                        val fileName = vm.importPreset(this@PresetDrumCreateActivity, uri)
                        // Parsing reads the file, so it runs on the IO dispatcher, and the
                        // assignment to pages afterwards runs back on the launching dispatcher.
                        val presetFileData = withContext(Dispatchers.IO) {
                            fileName?.let {
                                PresetSongParser.parsePresetPath(fileName)
                            }
                        }

                        presetFileData?.let { it ->
                            vm.pages.value = it

                            if (TextUtils.isEmpty(presetFileData.uuid)) {
                                ToastUtils.showToast(this@PresetDrumCreateActivity, "解析失败");
                            }
                            // An empty string is sent when uuid is null, so the transfer call
                            // always receives a non-null id.
                            deviceServer.sendTransfer(4, it.uuid ?: "");
                        }

                    }
                }
            }
        }

    }

    internal class FunctionObserver<T>(private val function: (t: T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: T) {
            function(value)
        }
        /**
         * Two observers are equal when they wrap the same function, so adding the same lambda
         * twice resolves to one observer.
         */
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

        override fun invoke(): CreationExtras {
            // Explicit extras take priority; the activity's default extras are used only when no
            // holder is given or it returns null.
            return extraHolder?.invoke()
                ?: owner.defaultViewModelCreationExtras
        }
    }

    private class DefaultFactoryGetter(
        private val owner: ComponentActivity,
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return owner.defaultViewModelProviderFactory
        }
    }

    private class ViewModelStoreGetter(
        private val owner: ComponentActivity,
    ) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            return owner.viewModelStore
        }
    }

}

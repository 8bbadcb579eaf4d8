/*
 * Lists recorded audio files. loadRecords asks MediaFileHelper for the files in recordDirName on
 * the IO dispatcher and posts them to recordsLiveData, hence postValue rather than setValue.
 */
package com.garlavio.flowkey.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio2.AudioItem
import com.garlavio.base.viewmodel.PagingViewModel
import app.config.SmartDeviceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.flowkey.control.MediaFileHelper

// 录音查询记录 ViewModel
open class RecordListViewModel : PagingViewModel() {

    val recordsLiveData = MutableLiveData<List<Any>>()
    /**
     * Picked once, when the view model is built, from SmartDeviceState.deviceType; being a var, it
     * can be reassigned before loadRecords runs.
     */
    var recordDirName = when (SmartDeviceState.deviceType) {
        "FLOWKEY" -> "STARFOLD_Recording"
        "LOOPER" -> "LanriNo"
        else -> ""
    }

    var repository: AudioItem? = null

    fun loadRecords(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = MediaFileHelper.instance.listFiles(context, recordDirName)
            recordsLiveData.postValue(data)
        }
    }

}

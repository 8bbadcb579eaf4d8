/*
 * Backs a screen for picking chord genres and timbres for a FlowKey device: it fetches both lists
 * from the repository into LiveData and tracks the current device through two listeners. The
 * public timbre field acts as a pending selection: the first code-97 list reply after it is set
 * posts a success flag and a copy of it to selectionLiveData, then clears it. Both listeners are
 * registered in init and removed in onCleared.
 */
package com.garlavio.flowkey.viewmodels

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device2.DeviceServerRegistry
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.ext.cloneParcelable
import app.midi.DeviceTypes
import app.transport.DeviceMessageSender
import app.music.remote.MusicRepository
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.flowkey.data.FKChordStyle
import com.garlavio.flowkey.data.FKStyleSettings
import kotlinx.coroutines.launch
import org.json.JSONObject

class FKPickChordStyleMainViewModel(val repository: MusicRepository) : PagingViewModel() {

    val chordGenresLiveData = MutableLiveData<InstrumentGenreListResult>()

    val timbreListLiveData = MutableLiveData<G1TimbreResListResult>()

    /**
     * First is true only when the reply status byte is 0; second is a clone of the pending timbre.
     */
    val selectionLiveData = MutableLiveData<Pair<Boolean, Parcelable?>>()

    /**
     * Only init reads this, to pick the chord style, so changing it afterwards does not refresh
     * chordStyle.
     */
    var styleIndex = 0

    /**
     * Set in init and by the connect-state listener; it may be null.
     */
    var device: ConnectedDevice? = null

    var timbre: G1TimbreRes? = null

    private var chordStyle: FKChordStyle? = null

    private val deviceListener = object : DeviceListener {

        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isSuccess: Boolean) {
            // Events for null or non-FlowKey devices are ignored, leaving device unchanged.
            if (device == null || !DeviceTypes.isFlowKey(device)) {
                return
            }
            if (isSuccess) {
                this@FKPickChordStyleMainViewModel.device = DeviceManager.findServer(device) as? ConnectedDevice
            }
            this@FKPickChordStyleMainViewModel.device = DeviceServerRegistry.findFlowkeyServer()
        }
    }

    private val serverListener = object: DeviceEventAdapter() {

        override fun onListReceived(
            server: DeviceMessageSender,
            code: Int,
            status: Byte,
            list: List<*>
        ) {
            super.onListReceived(server, code, status, list)
            // Only message type 97 is handled, and only while a timbre is pending
            if (code != 97) {
                return
            }
            // With no pending timbre the reply is dropped, and clearing it below means at most one
            // post per selection.
            val timbre = timbre ?: return
            selectionLiveData.postValue(Pair(status.toInt() == 0, timbre.cloneParcelable()!!))
            this@FKPickChordStyleMainViewModel.timbre = null
        }
    }

    init {
        EventBroadcaster.getInstance().addListener(serverListener)
        device = DeviceServerRegistry.findFlowkeyServer()
        // Stays null when no device or no style settings are available.
        chordStyle = device?.getStyleSettings()?.getChordStyle(styleIndex)
        DeviceManager.addListener(deviceListener)
    }

    fun loadChordGenres() {
        viewModelScope.launch {
            viewModelScope.launch {
                val param = JSONObject().apply {
                    put("resType", "CHORD")
                }
                val list = repository.fetchGenreStyleList(param)
                chordGenresLiveData.postValue(list)
            }
        }

    }

    fun loadTimbres() {
        viewModelScope.launch {
            val param = JSONObject().apply {
                put("resType", "TIMBRE")
            }
            val result = repository.fetchTimbreResList(param)
            // Paging info is updated before the list is posted, so observers see the new page
            // state along with the result.
            updatePagesInfoWhenResultReturned(result)
            timbreListLiveData.postValue(result)
        }
    }

    /**
     * Without these removals the global broadcaster and device manager would keep calling into
     * this cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        EventBroadcaster.getInstance().removeListener(serverListener)
        DeviceManager.removeListener(deviceListener)
    }
}

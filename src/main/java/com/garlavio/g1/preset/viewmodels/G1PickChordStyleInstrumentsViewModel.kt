/*
 * Loads chord genre and timbre lists from the repository and pushes a chosen timbre's plectrum to
 * the connected G1 preset device. The device is looked up at construction and again by the device
 * listener. Selecting a timbre rewrites the plectrum at slot index in the preset info, sends it to
 * the device, then auditions the chord after a short delay. A later type-83 list from the session
 * broadcaster posts a result for the pending timbre and clears it. Both listeners are added in
 * init and removed in onCleared.
 */
package com.garlavio.g1.preset.viewmodels

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.g1.data.G1Plectrum
import app.ext.cloneParcelable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.transport.DeviceMessageSender
import app.midi.DeviceTypes
import org.json.JSONObject
import app.device.preset.G1SessionBroadcaster
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.PresetDevice
import app.device2.DeviceServerRegistry
import app.music.remote.MusicRepository
import chord.theory.InstrumentHelper
import app.transfer.DeviceListener
import app.transfer.DeviceManager

class G1PickChordStyleInstrumentsViewModel(val repository: MusicRepository) : PagingViewModel() {

    val genreLiveData = MutableLiveData<InstrumentGenreListResult>()

    val timbreLiveData = MutableLiveData<G1TimbreResListResult>()

    /**
     * First is true when the type-83 list reports a total of zero; second is a cloned copy of the
     * selected timbre.
     */
    val resultLiveData = MutableLiveData<Pair<Boolean, Parcelable>>()

    /**
     * Pick slot being edited: 0 writes the A pick instrument setting, any other value writes the B
     * setting.
     */
    var index = 0

    /**
     * Pending selection, set by selectTimbre and cleared once a type-83 list arrives, so each
     * selection posts at most one result.
     */
    var selectedTimbre: G1TimbreRes? = null

    var presetDevice: PresetDevice? = null
    private var currentPlectrum: G1Plectrum? = null

    private val deviceListener = object : DeviceListener {
        override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
            super.onCurrentDeviceChanged(device)
        }

        override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
            // Only free-guitar devices are handled, and presetDevice ends up as whatever connected
            // G1 server the registry returns after the event.
            device?.let {
                if (DeviceTypes.isFreeGuitar(it)) {
                    if (connected) presetDevice = DeviceManager.getServerFor(it) as? PresetDevice
                    presetDevice = DeviceServerRegistry.findConnectedG1Server()
                }
            }
        }
    }

    private val sessionListener = object : G1ParseListenerAdapter() {
        override fun onListReceived(
            server: DeviceMessageSender,
            type: Int,
            total: Byte,
            list: MutableList<*>?
        ) {
            super.onListReceived(server, type, total, list)

            // Nothing is posted when no timbre is pending.
            if (type == 83) {
                selectedTimbre?.let {
                    resultLiveData.postValue(
                        Pair(
                            total == 0.toByte(),
                            it.cloneParcelable()!!
                        )
                    )
                    selectedTimbre = null
                }
            }
        }
    }

    init {
        G1SessionBroadcaster.getInstance()
            .addListener(sessionListener)

        val device = DeviceServerRegistry.findConnectedG1Server()
        presetDevice = device

        // Index is still 0 here, so the general plectrum of the first slot is loaded.
        currentPlectrum = presetDevice?.presetInfo?.findPlectrumByGeneral(index)

        DeviceManager.addListener(deviceListener)
    }

    fun loadGenres() {
        viewModelScope.launch {
            viewModelScope.launch {
                val json = JSONObject().apply { put("resType", "CHORD") }
                val result = repository.fetchGenreStyleList(json)
                genreLiveData.postValue(result)
            }
        }
    }

    fun loadTimbres() {
        viewModelScope.launch {
            val json = JSONObject().apply { put("resType", "TIMBRE") }
            val result = repository.fetchTimbreResList(json)

            // Paging state is updated before observers receive the list.
            updatePagesInfoWhenResultReturned(result)

            timbreLiveData.postValue(result)
        }
    }

    fun selectTimbre(tone: G1TimbreRes) {
        selectedTimbre = tone

        updatePlectrum()
    }

    /**
     * With no timbre selected the lookup uses an empty instrument type; if no plectrum matches,
     * nothing is replaced, written or sent.
     */
    fun updatePlectrum() {
        currentPlectrum =
            presetDevice?.presetInfo?.findPlectrumByInstrument(index, selectedTimbre?.instrumentType ?: "")

        Logger.log("setPlectrum2Device")
        currentPlectrum?.let {
            presetDevice?.presetInfo?.replacePlectrum(index, it)

            if (index == 0) {
                presetDevice?.presetInfo?.generalSettings?.setAPickInstrumentTypeSel(
                    InstrumentHelper.INSTANCE.getInstrumentIndexByName(selectedTimbre?.instrumentType ?: ""))
            } else {
                presetDevice?.presetInfo?.generalSettings?.setBPickInstrumentTypeSel(
                    InstrumentHelper.INSTANCE.getInstrumentIndexByName(selectedTimbre?.instrumentType ?: ""))
            }

            presetDevice?.setPlectrum(it) // Update plectrum to device

            // Audition the chord on the device shortly after the plectrum change
            viewModelScope.launch {
                // Audition runs 50 ms after setPlectrum, and presetDevice is read again then, so
                // it may have changed or become null.
                delay(50)

                presetDevice?.let {
                    it.auditionChord(index)
                }
            }
        }
    }

    /**
     * Removing both listeners stops the broadcaster singleton and DeviceManager from keeping this
     * ViewModel reachable after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        G1SessionBroadcaster.getInstance()
            .removeListener(sessionListener)

        DeviceManager.removeListener(deviceListener)
    }
}

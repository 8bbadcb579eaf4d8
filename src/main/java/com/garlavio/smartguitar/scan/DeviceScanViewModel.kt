/*
 * Runs a Bluetooth LE scan for instruments, keeps matching devices keyed by address, and publishes
 * progress through a LiveData of ScanState. startScan sets a 60-second timeout on the main-thread
 * handler, clears the map and starts the platform scanner with a ResultCallback. The callback
 * filters each advertisement by its parsed SKU and nameFilter, adds addresses it has not seen, and
 * emits ResultsState at most once per 500 ms. stopScan, called by the timeout or from outside,
 * publishes a final ResultsState and empties the map 300 ms later. The map and the scanning,
 * scanActive, resultReceived and updated flags are shared across these paths.
 */
package com.garlavio.smartguitar.scan

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.device2.BleAdvParser
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.smartguitar.scan.ScanState.ErrorState
import com.garlavio.smartguitar.scan.ScanState.IdleState
import com.garlavio.smartguitar.scan.ScanState.ResultsState
import com.garlavio.smartguitar.scan.ScanState.StoppedState
import app.config.InstrumentRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.midi2.MidiDeviceMatcher

class DeviceScanViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Only the read-only state view below is exposed to observers.
     */
    private val stateLiveData = MutableLiveData<ScanState>()
    val state: LiveData<ScanState> = stateLiveData
    private var scanner: BluetoothLeScanner? = null
    /**
     * Keyed by Bluetooth address, so a repeated advertisement from the same device is ignored.
     * This one map object is passed to every ResultsState built here.
     */
    private val devices: MutableMap<String, QuarolioDevice> = mutableMapOf()
    private var scanCallback: ResultCallback? = null
    /**
     * True once a platform scan has been started. stopScan leaves it set, so a later startScan
     * takes the 10-second restart branch instead of starting a second platform scan.
     */
    private var scanning = false
    /**
     * Cleared by stopScan; while false, onScanResult discards results and batch results are not
     * published.
     */
    var scanActive = false
        private set
    /**
     * Time in milliseconds of the last ResultsState emission, used for the 500 ms throttle.
     */
    var lastUpdateTime = 0L
    /**
     * Null or empty accepts every supported instrument; otherwise it selects one category key in
     * matchesFilter. It is also stored in each new QuarolioDevice.
     */
    var nameFilter: String? = null
    /**
     * Set by the first onScanResult; the restart check in startScan reads it.
     */
    var resultReceived = false

    private val bluetoothAdapter: BluetoothAdapter = BleAdvParser.getBluetoothAdapter()

    // Message 30 is the scan timeout
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Sent 60 000 ms after startScan, ending the scan without the flag passed as true.
                30 -> stopScan(false)
            }
        }
    }
    private val filters = buildFilters()
    private val settings = buildSettings()

    private fun buildFilters(): List<ScanFilter> {
        val filter = ScanFilter.Builder().build()
        return listOf(filter)
    }

    private fun buildSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
    }

    private fun clearDevices() {
        devices.clear()
    }

    override fun onCleared() {
        super.onCleared()
        Logger.debug("Stopping Scanning")
        try {
            // Any exception here is logged so the flags and final state below are still reset.
            scanner?.stopScan(scanCallback)
        } catch (e: Exception) {
            Logger.logException(e)
        }
        scanCallback = null
        scanning = false
        stateLiveData.postValue(ResultsState(devices, true, false))
        Logger.debug("Stopped Scanning")
    }

    @SuppressLint("MissingPermission")
    fun startScan() {
        // Removing the pending timeout first means repeated calls push the 60 s deadline back
        // instead of stacking several timeouts.
        handler.removeMessages(30)
        handler.sendEmptyMessageDelayed(30, 60 * 1000)
        clearDevices()
        scanActive = true
        resultReceived = false
        // Uses setValue, so startScan must run on the main thread; observers see the reset before
        // any result arrives.
        stateLiveData.value = IdleState.INSTANCE
        viewModelScope.launch {
            // Each call in this branch posts its own check, and none of them is removed. Example:
            // a call at t=0 with no results yet makes the check at t=10 s stop the platform scan
            // and call startScan again, which also sets a fresh 60 s timeout.
            if (scanning) {
                // Restart the scan if nothing was found within 10 s
                handler.postDelayed({
                    if (!resultReceived && devices.isEmpty()) {
                        // Clearing scanning and scanCallback makes the recursive startScan take
                        // the else branch and build a new ResultCallback.
                        scanning = false
                        try {
                            scanner?.stopScan(scanCallback)
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                        scanCallback = null
                        startScan()
                    }
                }, 10 * 1000)
            } else {
                scanning = true
                if (bluetoothAdapter.bluetoothLeScanner != null) {
                    // A non-null callback means a platform scan is already running with it.
                    if (scanCallback == null) {
                        scanner = bluetoothAdapter.bluetoothLeScanner
                        Logger.debug("Start Scanning")
                        scanCallback = ResultCallback()
                        // A null filter list delivers every advertisement; matchesFilter does the
                        // selection.
                        scanner?.startScan(null, settings, scanCallback)
                    } else {
                        Logger.debug("Already scanning")
                    }
                } else {
                    // Without a scanner (Bluetooth off) no scan is started, and `scanning` is reset
                    // so a later call tries again.
                    scanning = false
                    stateLiveData.value = StoppedState.INSTANCE
                }
            }
        }
    }

    /**
     * notRtDevice becomes the third ResultsState argument. Only scanActive is cleared here; the
     * platform scan keeps running.
     */
    fun stopScan(notRtDevice: Boolean) {
        handler.removeMessages(30)
        Logger.debug("Stopping Scanning")
        scanActive = false
        // postValue lets this be called from any thread, including the handler.
        stateLiveData.postValue(ResultsState(devices, true, notRtDevice))
        // The map is emptied 300 ms later, after the final state holding it has been posted.
        handler.postDelayed({
            clearDevices()
        }, 300)
    }

    inner class ResultCallback : ScanCallback() {
        /**
         * Set when a device is added but not yet published; it stays true through throttled skips,
         * so the next result publishes it.
         */
        var updated = false

        @SuppressLint("MissingPermission")
        fun matchesFilter(it: ScanResult): Boolean {
            val sku = BleAdvParser.parseSku(it.scanRecord?.bytes)
            if (InstrumentRegistry.INSTANCE.isSmartGuitar(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "SMART_GUITAR")
            )
                return true
            //synthesizer
            if (InstrumentRegistry.INSTANCE.isSynthesizer(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "SYNTHESIZER")
            )
                return true
            if (MidiDeviceMatcher.INSTANCE.hasMidiFeature(DonnerApplication.instance) && InstrumentRegistry.INSTANCE.isSmartDrum(sku) && (TextUtils.isEmpty(
                    nameFilter
                ) || nameFilter == "SMART_DRUM")
            )
                return true
            if (nameFilter == "SMART_DRUM_3") return true
            if (MidiDeviceMatcher.INSTANCE.hasMidiFeature(DonnerApplication.instance) && InstrumentRegistry.INSTANCE.isSmartDrum2(sku) && (TextUtils.isEmpty(
                    nameFilter
                ) || nameFilter == "SMART_DRUM_2")
            )
                return true

            //E_PIANO
            if (InstrumentRegistry.INSTANCE.isEPiano(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "E_PIANO")
            )
                return true

            //PLUGONE
            if (InstrumentRegistry.INSTANCE.isPlugOne(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "PLUGONE")
            )
                return true
            //HUSH
            if (InstrumentRegistry.INSTANCE.isHush(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "HUSH")
            )
                return true
            //FREE_GUITAR
            if (InstrumentRegistry.INSTANCE.isFreeGuitar(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "FREE_GUITAR")
            )
                return true
            //FLOWKEY
            if (InstrumentRegistry.INSTANCE.isFlowKey(sku) && (TextUtils.isEmpty(nameFilter) || nameFilter == "FLOWKEY")
            )
                return true
            return false
        }

        @SuppressLint("MissingPermission")
        override fun onBatchScanResults(results: List<ScanResult>) {
            super.onBatchScanResults(results)
            Logger.debug("onBatchScanResults")
            // Results whose device has no advertised name are dropped before matching.
            val filtered = results.filter { !TextUtils.isEmpty(it.device.name) }.toList()
            if (filtered.isEmpty()) {
            } else {
                filtered.forEach {
                    it.run {
                        if (matchesFilter(this)) {
                            if (devices[device.address] == null) {
                                device?.run {
                                    updated = true
                                    val rd = QuarolioDevice(scanRecord?.bytes ?: byteArrayOf(), device, null, null, null, null, nameFilter, null)
                                    BleAdvParser.parseScanRecord(rd, scanRecord?.bytes)
                                    devices[device.address] = rd
                                }
                            }
                        }
                    }
                }
                // Example: with lastUpdateTime 1000, a batch at 1400 publishes nothing and leaves
                // updated true, while one at 1600 publishes.
                if (scanActive && updated && System.currentTimeMillis() - lastUpdateTime > 500) {
                    stateLiveData.value = ResultsState(devices, false, false)
                    lastUpdateTime = System.currentTimeMillis()
                    updated = false
                }
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            val error = "Scan failed with error: $errorCode"
            Logger.error("error......$error")
            // Resetting scanning and scanCallback lets the next startScan begin a new platform
            // scan.
            scanning = false
            scanCallback = null
            stateLiveData.value = ErrorState(error)
            resultReceived = false
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)

            // Tells the 10-second restart check that the scan is producing results.
            if (!resultReceived) {
                resultReceived = true
            }

            // The name check, logging and SKU parsing run on the IO dispatcher. The let block then
            // runs on viewModelScope's main dispatcher, where the map and LiveData are updated.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val r = result.takeIf {
                        Logger.debug("-----${result.device.address},${result.device.name ?: ""} ")
                        !TextUtils.isEmpty(it.device.name) && matchesFilter(it)
                    }
                    r
                }?.let {
                    // Results that arrive after stopScan are discarded, even though the platform
                    // scan may still be running.
                    if (!scanActive) return@launch
                    it.device?.let {
                        if (devices[it.address] == null) {
                            updated = true
                            val rd = QuarolioDevice(result.scanRecord?.bytes ?: byteArrayOf(), it, null, null, null, null, nameFilter, null)
                            BleAdvParser.parseScanRecord(rd, rd.ads)
                            devices[it.address] = rd
                        }

                        // Needs no scanActive check, because an inactive scan already returned
                        // above.
                        if (updated && System.currentTimeMillis() - lastUpdateTime > 500) {
                            stateLiveData.value = ResultsState(devices, false, false)
                            updated = false
                            Logger.debug("onScanResults: new device update")
                            lastUpdateTime = System.currentTimeMillis()
                        }
                    }
                }
            }
        }
    }
}

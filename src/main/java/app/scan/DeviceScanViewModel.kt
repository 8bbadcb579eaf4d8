/*
 * Runs a low-power Bluetooth LE scan and reports the first advertiser that matches both a set MAC
 * address and a device-type name. startScan launches the scan from the ViewModel scope and creates
 * one DeviceScanCallback, which it shares through the scanner and scanCallback fields. The
 * callback checks each result against filterAddress, parses its scan record into a QuarolioDevice,
 * applies matchesFilter against filterName, posts the device to deviceResult and stops the scan.
 * Calling startScan again while a scan is running schedules stopScanIfIdle for 10 seconds later,
 * and that check restarts the scan if no result has arrived by then. Callers set the address and
 * name filters before starting; results are skipped while DeviceServerRegistry has a server for
 * that type name.
 */
package app.scan

import android.app.Application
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
import app.config.InstrumentRegistry
import app.device2.BleAdvParser
import app.device2.DeviceServerRegistry
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.smartguitar.scan.ScanState
import app.midi2.MidiDeviceMatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * BLE 扫描 ViewModel
 * 支持按设备类型名称和 MAC 地址过滤
 */
class DeviceScanViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set to IdleState on each startScan, StoppedState when no LE scanner exists, and ErrorState
     * when the scan fails.
     */
    private val viewState = MutableLiveData<ScanState>()

    /** 扫描状态 LiveData */
    val viewStateLive: LiveData<ScanState> = viewState

    /** BLE Adapter */
    private val bluetoothAdapter = BleAdvParser.getBluetoothAdapter()

    /**
     * scanner and scanCallback are set together when a scan starts, and every stop path clears
     * scanCallback; startScan treats a non-null scanCallback as a scan already running.
     */
    private var scanner: BluetoothLeScanner? = null
    private var scanCallback: DeviceScanCallback? = null

    /** 扫描结果 LiveData，扫描到过滤的设备后 post */
    val deviceResult = MutableLiveData<QuarolioDevice>()

    /**
     * Used only for postDelayed of the idle check; handleMessage ignores every message.
     */
    val handler = MainHandler(Looper.getMainLooper())

    /** 按设备类型名称过滤 */
    private var filterName: String? = null

    /** 按 MAC 地址过滤 */
    private var filterAddress: String? = null

    /**
     * Set true before the scanner check in startScan and cleared on each stop or failure path;
     * while it is true, startScan only schedules an idle check.
     */
    private var scanning = false

    /**
     * Set by the first onScanResult and cleared by startScan and onScanFailed; stopScanIfIdle
     * restarts the scan only while it is false. Batch results never set it.
     */
    private var resultSeen = false

    private val scanFilters = createScanFilters()
    private val scanSettings = createScanSettings()

    private fun createScanFilters(): List<ScanFilter> {
        return listOf(ScanFilter.Builder().build())
    }

    private fun createScanSettings(): ScanSettings {
        return ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            .build()
    }

    /** 是否已收到扫描结果 */
    fun isResultSeen() = resultSeen

    /**
     * Errors from stopScan are logged rather than rethrown, so the fields are still reset when the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.info("Stopping Scanning")
        try {
            val callback = scanCallback
            if (callback != null) {
                scanner?.stopScan(callback)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
        scanCallback = null
        scanning = false
        Logger.info("Stopped Scanning")
    }

    /** 是否正在扫描 */
    fun isScanning() = scanning

    fun setAddress(address: String) {
        filterAddress = address
    }

    fun setResultSeen(resultSeen: Boolean) {
        this.resultSeen = resultSeen
    }

    fun setFilterName(filterName: String?) {
        this.filterName = filterName
    }

    fun setScanning(scanning: Boolean) {
        this.scanning = scanning
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        // Cleared so that the 10 second idle check judges only results that arrive after this
        // start.
        resultSeen = false
        viewState.value = ScanState.IdleState.INSTANCE
        viewModelScope.launch {
            // No second scan is started here; each such call adds one more pending idle check to
            // the handler.
            if (isScanning()) {
                // 10 秒后若仍未收到扫描结果则重新扫描
                handler.postDelayed({ stopScanIfIdle() }, 10000L)
                return@launch
            }
            setScanning(true)
            // Without a scanner (Bluetooth off) the scan never starts and the view goes straight
            // to StoppedState.
            if (bluetoothAdapter.bluetoothLeScanner == null) {
                setScanning(false)
                viewState.value = ScanState.StoppedState.INSTANCE
                return@launch
            }
            if (scanCallback == null) {
                scanner = bluetoothAdapter.bluetoothLeScanner
                Logger.info("Start Scanning")
                scanCallback = DeviceScanCallback()
                // The null filter list lets every advertiser reach the callback, and the address
                // and type checks are done in code.
                scanner?.startScan(null, scanSettings, scanCallback)
            } else {
                Logger.info("Already scanning")
            }
        }
    }

    /** 若 10 秒内未收到结果则停止并重试 */
    private fun stopScanIfIdle() {
        // Example: a scan starts and no onScanResult arrives within 10 s. Scanning is set false,
        // the scan is stopped and the callback cleared, so the following startScan passes its
        // isScanning check and starts a fresh scan.
        if (!resultSeen) {
            setScanning(false)
            try {
                val callback = scanCallback
                if (callback != null) {
                    scanner?.stopScan(callback)
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
            scanCallback = null
            startScan()
        }
    }

    /**
     * 停止扫描
     * @param isExit 当前未使用
     */
    fun stopScan(isExit: Boolean = false) {
        Logger.info("Stopping Scanning")
        // The scanner is only told to stop while the adapter is enabled, but the callback and
        // scanning flag are reset in either case.
        if (bluetoothAdapter.isEnabled) {
            val callback = scanCallback
            if (callback != null) {
                scanner?.stopScan(callback)
            }
        }
        scanCallback = null
        scanning = false
    }

    /**
     * BLE 扫描回调
     * 按设备类型名称和 MAC 地址双重过滤
     */
    private inner class DeviceScanCallback : ScanCallback() {

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            Logger.info("onBatchScanResults")
            // Results whose device name is null or empty are dropped before the address is
            // compared.
            val resultList = results.filter { !TextUtils.isEmpty(it.device.name) }
            val scanResults = resultList.toList()
            if (scanResults.isNotEmpty()) {
                // 按 MAC 地址过滤，找到匹配设备
                val scanResult = scanResults.firstOrNull {
                    filterAddress == it.device.address && it.device != null
                } ?: return

                val device = scanResult.device ?: return
                val quarolioDevice = QuarolioDevice(
                    scanResult.scanRecord?.bytes ?: byteArrayOf(),
                    device, null, null, null, null, filterName, null
                )
                // parseScanRecord fills in the device from the raw advertisement bytes; an empty
                // byte array is stored when the result has no scan record.
                BleAdvParser.parseScanRecord(quarolioDevice, scanResult.scanRecord?.bytes)

                // 过滤设备类型
                if (matchesFilter(scanResult)) {
                    // 若已有对应类型的 USB 连接，跳过 BLE 连接
                    val usbServer = DeviceServerRegistry.findServerByType(filterName)
                    // In the batch path the USB check comes after the address and type match,
                    // whereas onScanResult checks USB first.
                    if (usbServer != null) {
                        Logger.info("USB已经连接，不需要再连接了")
                        return
                    }
                    deviceResult.postValue(quarolioDevice)
                    // stopScan clears scanCallback, so the next startScan builds a new callback.
                    stopScan()
                }
            }
        }

        /**
         * 检查扫描结果是否匹配当前 filterName 指定的设备类型
         */
        private fun matchesFilter(scanResult: ScanResult): Boolean {
            // The device type is decided from the SKU parsed out of the advertisement bytes, not
            // from the device name.
            val sku = BleAdvParser.parseSku(scanResult.scanRecord?.bytes)
            return when {
                // A null or empty filterName, or FREE_GUITAR, accepts any device. Later branches
                // are reached only with a non-empty name, so each one applies to its exact name.
                // Both drum types also require the MIDI feature on the phone, and unknown names
                // return false.
                TextUtils.isEmpty(filterName) || filterName == "FREE_GUITAR" -> true
                (TextUtils.isEmpty(filterName) || filterName == "SMART_GUITAR") -> InstrumentRegistry.INSTANCE.isSmartGuitar(sku)
                (TextUtils.isEmpty(filterName) || filterName == "SYNTHESIZER") -> InstrumentRegistry.INSTANCE.isSynthesizer(sku)
                (TextUtils.isEmpty(filterName) || filterName == "SMART_DRUM") -> MidiDeviceMatcher.INSTANCE.hasMidiFeature(DonnerApplication.context) && InstrumentRegistry.INSTANCE.isSmartDrum(sku)
                (TextUtils.isEmpty(filterName) || filterName == "SMART_DRUM_2") -> MidiDeviceMatcher.INSTANCE.hasMidiFeature(DonnerApplication.context) && InstrumentRegistry.INSTANCE.isSmartDrum2(sku)
                (TextUtils.isEmpty(filterName) || filterName == "E_PIANO") -> InstrumentRegistry.INSTANCE.isEPiano(sku)
                (TextUtils.isEmpty(filterName) || filterName == "HUSH") -> InstrumentRegistry.INSTANCE.isHush(sku)
                else -> false
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            val errorMessage = "Scan failed with error: $errorCode"
            Logger.debug("error......$errorMessage")
            // The scan is marked stopped, and ErrorState carries the platform error code in its
            // message.
            setScanning(false)
            viewState.value = ScanState.ErrorState(errorMessage)
            setResultSeen(false)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Marked even for results that are filtered out later, so any pending idle check will
            // not restart the scan.
            if (!isResultSeen()) {
                setResultSeen(true)
            }
            // 若已有对应类型的 USB 连接，直接跳过
            val usbServer = DeviceServerRegistry.findServerByType(filterName)
            if (usbServer != null) {
                Logger.info("USB已经连接，不需要再连接了")
                return
            }
            // Address matching and record parsing run on the IO dispatcher, which is why
            // deviceResult is updated with postValue.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // 按 MAC 地址过滤
                    if (filterAddress == result.device.address) {
                        result.device?.let {
                            val scanDevice = QuarolioDevice(
                                result.scanRecord?.bytes ?: byteArrayOf(),
                                it, null, null, null, null, filterName, null
                            )
                            BleAdvParser.parseScanRecord(scanDevice, result.scanRecord?.bytes)
                            if (matchesFilter(result)) {
                                deviceResult.postValue(scanDevice)
                                stopScan()
                            }
                        }
                    }
                }
            }
        }
    }

    class MainHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // 当前不需要处理 handler 消息
        }
    }
}

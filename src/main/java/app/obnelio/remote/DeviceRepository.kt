/*
 * Wraps remote calls for firmware versions, device listings and ObneLio records so that callers
 * get a result object instead of an exception. Each suspend method moves to Dispatchers.IO, makes
 * exactly one service call inside runCatching, and on any Throwable logs it with Logger.f and
 * returns a freshly constructed default result of the matching type. The methods share no state
 * and need no call order, so callers must inspect the returned object to tell a failure apart from
 * a real response.
 */
package app.obnelio.remote

import android.text.TextUtils
import com.garlavio.data.BaseResult
import com.garlavio.data.DeviceInfoResult
import com.garlavio.data.DeviceListResult
import com.garlavio.data.ObneLioListResult
import com.garlavio.data.ObneLioResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.smartguitar.net.DownloadNetService
import com.garlavio.smartguitar.net.QuarolioNetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
/**
 * Firmware queries go through service, and every device and ObneLio query goes through
 * donnerService.
 */
class DeviceRepository(
    private val service: QuarolioNetService,
    private val donnerService: NetService,
    private val downloadNetService: DownloadNetService
) {
    /**
     * Queries by serial number alone; a thrown error ends as an empty FirmwareVersionResult, so
     * callers never see the exception.
     */
    suspend fun checkFirmwareVersion(deviceSn: String): FirmwareVersionResult =
        withContext(Dispatchers.IO) {
            runCatching { service.firmwareVersion(deviceSn) }
                .getOrElse {
                    Logger.f(it, "boltbolt...checkFirmwareVersion error")
                    FirmwareVersionResult()
                }
        }

    /**
     * Sends the serial number together with a version taken from fileName, which firmwareVersion2
     * receives instead of the call above.
     */
    suspend fun checkFirmwareVersion(deviceSn: String, fileName: String): FirmwareVersionResult =
        withContext(Dispatchers.IO) {
            runCatching {
                // An empty version falls back to the lowest one
                val ver = if (TextUtils.isEmpty(fileName)) {
                    "V0.0.0"
                } else {
                    // A non-empty name such as "V1.2.3" is passed on unchanged, while "" becomes
                    // "V0.0.0"; no check is made that the name looks like a version.
                    fileName
                }
                service.firmwareVersion2(deviceSn, ver)
            }.getOrElse {
                Logger.f(it, "boltbolt...checkFirmwareVersion error")
                FirmwareVersionResult()
            }
        }

    /**
     * The JSONObject is passed to the service untouched; callers build the whole request body.
     */
    suspend fun showDeviceInfoList(jsonObject: JSONObject): DeviceListResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.showDeviceInfoList(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...showDeviceInfoList error")
                    DeviceListResult()
                }
        }

    /**
     * Returns a single device's info, or a default DeviceInfoResult after logging a failure.
     */
    suspend fun getDeviceInfo(jsonObject: JSONObject): DeviceInfoResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.getDeviceInfo(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...getDeviceInfo error")
                    DeviceInfoResult()
                }
        }

    suspend fun getDeviceInfoList(jsonObject: JSONObject): DeviceListResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.getDeviceInfoList(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...getDeviceInfoList error")
                    DeviceListResult()
                }
        }

    suspend fun getObneLioDetail(jsonObject: JSONObject): ObneLioResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.getObneLioDetail(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...getObneLioDetail error")
                    ObneLioResult()
                }
        }

    /**
     * Add, edit and detail share ObneLioResult, so a failure in any of them looks the same to the
     * caller.
     */
    suspend fun addObneLio(jsonObject: JSONObject): ObneLioResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.addObneLio(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...addObneLio error")
                    ObneLioResult()
                }
        }

    suspend fun getObneLioList(jsonObject: JSONObject): ObneLioListResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.getObneLioList(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...getObneLioList error")
                    ObneLioListResult()
                }
        }

    suspend fun editObneLio(jsonObject: JSONObject): ObneLioResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.editObneLio(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...editObneLio error")
                    ObneLioResult()
                }
        }

    /**
     * Delete returns only a BaseResult, so on failure the caller gets a default one with no record
     * data.
     */
    suspend fun deleteObneLio(jsonObject: JSONObject): BaseResult =
        withContext(Dispatchers.IO) {
            runCatching { donnerService.deleteObneLio(jsonObject) }
                .getOrElse {
                    Logger.f(it, "boltbolt...deleteObneLio error")
                    BaseResult()
                }
        }
}

/*
 * Reads Bluetooth LE advertising records and copies selected fields onto a QuarolioDevice. A
 * record is a run of fields, each a length byte, then a type byte, then value bytes; the length
 * counts the type byte and the value bytes. parseScanRecord sets both the complete local name and
 * the manufacturer specific data in one pass. parseSku returns only the first manufacturer field,
 * and applySku writes it only when it is non-empty. getBluetoothAdapter reaches the adapter
 * through the application context held by DeviceStartupInitializer.
 */
package app.device2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.text.TextUtils
import logging.Logger
import com.garlavio.device.DeviceStartupInitializer
import com.garlavio.device.data.QuarolioDevice

object BleAdvParser {
    fun getBluetoothAdapter(): BluetoothAdapter {
        return (DeviceStartupInitializer.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).getAdapter()
    }

    // Walks the advertising data as length/type/value fields
    fun parseScanRecord(quarolioDevice: QuarolioDevice, scanRecord: ByteArray?) {
        // A null or empty record leaves the device unchanged.
        if (scanRecord != null) {
            if (scanRecord.size == 0) {
                return
            }
            val length = scanRecord.size
            var i = 0
            var fieldEnd = 0
            // i moves one byte at a time, but a field is read only when i reaches fieldEnd, so the
            // bytes inside a field are skipped. Example: [0x05, 0x09, 'A', 'B', 'C', 'D', ...]
            // gives fieldLength 5 and fieldEnd 6, the value is bytes 2 to 5 ("ABCD"), and the next
            // field is read at index 6.
            while (i < length) {
                if (i >= fieldEnd) {
                    // The byte is read as unsigned, so lengths of 0x80 and above stay positive. A
                    // zero length leaves fieldEnd where it is, so the next byte is read as a new
                    // length.
                    val fieldLength = scanRecord[i].toUByte().toInt()
                    if (fieldLength != 0) {
                        if (i + 1 >= length) {
                            return
                        }
                        val fieldType = scanRecord[i + 1].toUByte().toInt()
                        fieldEnd = fieldLength + i + 1
                        // A field that runs past the end stops parsing, but fields before it have
                        // already been applied.
                        if (fieldEnd > length) {
                            return
                        }
                        val byteBuffer = scanRecord.copyOfRange(i + 2, fieldEnd)
                        // 0x09: complete local name, 0xFF: manufacturer specific data
                        if (fieldType != 9) {
                            if (fieldType == 255) {
                                // A zero at index 0 gives indexOf 0, so the whole buffer, zero
                                // included, becomes the sku. Each later 0xFF field overwrites the
                                // sku again.
                                val indexOf = byteBuffer.indexOf(0.toByte())
                                if (indexOf > 0) {
                                    quarolioDevice.sku = String(byteBuffer.copyOfRange(0, indexOf), kotlin.text.Charsets.UTF_8)
                                } else {
                                    quarolioDevice.sku = String(byteBuffer, kotlin.text.Charsets.UTF_8)
                                }
                            }
                        } else if (TextUtils.isEmpty(quarolioDevice.device?.name)) {
                            // Reached only when the platform device reports no name, so an
                            // advertised name never replaces one the device already has.
                            quarolioDevice.name = String(byteBuffer, kotlin.text.Charsets.UTF_8)
                        }
                    }
                }
                i++
            }
        }
    }

    // Reads the SKU from the manufacturer specific (0xFF) field, cut at the first zero byte
    fun parseSku(scanRecord: ByteArray?): String {
        // Returns "" for a null or empty record, for a 0xFF field that overruns the record, or
        // when no 0xFF field exists. Otherwise the first 0xFF field decides the result.
        val zero: Byte = 0
        if (scanRecord != null) {
            if (scanRecord.size != 0) {
                val byteList = scanRecord.toList()
                val length = byteList.size
                var fieldStart = 0
                for (i in 0 until length) {
                    if (i == fieldStart) {
                        val typeIndex = i + 1
                        if (typeIndex < byteList.size) {
                            // Formatter prints a negative Byte as its unsigned value, so the byte
                            // 0xFF becomes "FF".
                            val fieldType = String.format("%02X", byteList[typeIndex])
                            if (fieldType == "FF") {
                                val dataStart = i + 2
                                // The value spans the length minus one bytes, because the type
                                // byte is counted in the length.
                                val dataEnd = i + byteList[i].toInt() + 1
                                if (byteList.size < dataEnd || dataEnd < dataStart) {
                                    return ""
                                }
                                val subList = byteList.subList(dataStart, dataEnd)
                                // A zero at index 0 gives an empty sku here, which applySku then
                                // ignores.
                                val skuBytes = if (subList.indexOf(zero) > -1) subList.subList(0, subList.indexOf(zero)) else subList
                                val s = String(skuBytes.toByteArray(), kotlin.text.Charsets.UTF_8)
                                Logger.log("sku:$s")
                                return s
                            }
                        }
                        // The next field starts after this length byte and the length bytes that
                        // follow it.
                        fieldStart += byteList[i].toInt() + 1
                    }
                }
            }
        }
        return ""
    }

    /**
     * Any sku already set is kept when the record has none.
     */
    fun applySku(quarolioDevice: QuarolioDevice, scanRecord: ByteArray?) {
        val parseSku = parseSku(scanRecord)
        if (!TextUtils.isEmpty(parseSku)) {
            quarolioDevice.sku = parseSku
        }
    }

    /**
     * Scans from the end and drops zeros until the first non-zero byte, keeping everything before
     * it, then reverses the result. For example, [1, 0, 2, 0, 0] gives [1, 0, 2], and an empty or
     * all-zero array gives an empty array.
     */
    fun ByteArray.trimTrailingZeros(): ByteArray {
        val byteList = toList()
        val result = ArrayList<Byte>()
        var trailing = true
        val length: Int = byteList.size
        for (i in length - 1 downTo 0) {
            if (byteList[i] != 0.toByte() || !trailing) {
                result.add(byteList[i])
                trailing = false
            }
        }
        result.reverse()
        return result.toByteArray()
    }
}

/*
 * Writes a 2000-byte test.bin into the cache directory, then streams it to a MedoDevice server as
 * file type 4.
 */
package com.garlavio.medo.pages

import app.config.FileUtils2
import app.device.ble2.MedoDevice
import java.io.File
import java.io.FileOutputStream

internal suspend fun writeTestFileBlock(fragment: CommandTestFragment) {
	val byteArray = mutableListOf<Byte>()
	for (i in 0 until 2000) {
		// toByte wraps, so values run 0..127 then -128..-1 and repeat across the 2000 bytes.
		byteArray.add(i.toByte())
	}
	val dir = FileUtils2.getCacheDirectory(fragment.requireActivity())
	val file = File(dir, "test.bin")
	val outputStream = FileOutputStream(file)
	outputStream.write(byteArray.toByteArray())
	outputStream.close()
	(fragment.server as? MedoDevice)?.sendFileStream(
		4,
		file.absolutePath,
		"test.bin",
		true
	)
}

/*
 * Loads the picked Uri into a file path through the activity's view model, stores it on the
 * activity as the pending path, and sends it over the activity's connection. When fileType is 10
 * and the device's running state reports sysMode 0, it first requests settings index 48 and sends
 * five seconds later through the main handler. In every other case with a connection it sends at
 * once. A null path hides the loading indicator and shows a toast instead of sending.
 */
package com.garlavio.flowkey.pages

import android.net.Uri
import app.config.FileUtils2
import app.ui.showToast
import kotlinx.coroutines.CoroutineScope

/** Resolves the picked file to a path and sends it to the connected device. */
internal class FileResolveCoroutine(
    private val activity: FKTestCommandActivity,
    private val uri: Uri?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.readViewModel()
        val result = model.loadFromUri(
            activity,
            uri
        )
        if (result != null) {
            // Stored before any send is tried, so the path stays on the activity even when there
            // is no connection.
            activity.pendingFilePath = result
            if (activity.fileType == 10) {
                val device =
                    activity.connection
                val runningState = device?.runningState()
                // All three conditions must hold for the delayed path; if the running state is
                // null, the file goes out at once without the settings request.
                if (device != null && runningState != null && runningState.sysMode == 0) {
                    val controller =
                        activity.connection
                    controller?.requestSettingsByIndex(48)
                    // When the delayed send fires after 5000 ms, it reads the connection and
                    // fileType again, so it uses their values at that moment and sends nothing if
                    // the connection is gone.
                    activity.mainHandler().postDelayed(
                        { sendFileToDevice(activity, result) },
                        5000L
                    )
                } else {
                    val device2 =
                        activity.connection
                    if (device2 != null) {
                        // A null fileType falls back to 7, and a null base name is sent as an
                        // empty string.
                        val fileType = activity.fileType ?: 7
                        val nameWithoutExtension =
                            FileUtils2.getFileNameWithoutExtension(result)
                        device2.sendFile(
                            fileType,
                            result,
                            nameWithoutExtension ?: "",
                            false
                        )
                    }
                }
            } else {
                val device =
                    activity.connection
                if (device != null) {
                    val fileType = activity.fileType ?: 7
                    val nameWithoutExtension =
                        FileUtils2.getFileNameWithoutExtension(result)
                    device.sendFile(
                        fileType,
                        result,
                        nameWithoutExtension ?: "",
                        false
                    )
                }
            }
        } else {
            // Loading is hidden only on this branch; the send branches leave it to other code.
            activity.hideLoading()
            showToast(activity, "文件路径为空")
        }
    }
}

/**
 * Carries out the deferred send with the same fallbacks as the immediate branches, and does
 * nothing without a connection.
 */
private fun sendFileToDevice(activity: FKTestCommandActivity, filePath: String) {
    val device = activity.connection
    if (device != null) {
        val fileType = activity.fileType ?: 7
        val nameWithoutExtension = FileUtils2.getFileNameWithoutExtension(filePath)
        device.sendFile(fileType, filePath, nameWithoutExtension ?: "", false)
    }
}

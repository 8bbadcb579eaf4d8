/*
 * Cancels the dialog, then requests settings at index 48 when the picked text equals "DFU"
 * exactly, and index 0 for any other text.
 */
package com.garlavio.flowkey.pages

import android.content.DialogInterface

class DfuSelectionListener(private val activity: FKTestCommandActivity) : (String, DialogInterface) -> Unit {
    override fun invoke(text: String, which: DialogInterface) {
        which.cancel()
        activity.connection?.requestSettingsByIndex(if (text == "DFU") 48 else 0)
    }
}

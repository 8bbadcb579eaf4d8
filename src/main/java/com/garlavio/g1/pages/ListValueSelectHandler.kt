package com.garlavio.g1.pages

import android.content.DialogInterface

/** 从选项列表中选择数值 **/
class ListValueSelectHandler(private val activity: G1TestCommandActivity) :Function2<String, DialogInterface,Unit> {
    override fun invoke(label: String, dialog: DialogInterface) {
        dialog.cancel()
        // When no option has that label, index is -1 and the next line throws
        // IndexOutOfBoundsException.
        val index = activity.timeOptionsOf().indexOfFirst { it.second == label }
        val value = activity.timeOptionsOf()[index].first
        // The same value also goes to the guitar as its auto-off setting (0x39) on the next line.
        activity.serviceOf()?.systemSettings?.autoShutdown = value.toByte()
        activity.serviceOf()?.setDeviceIndex(value)
    }

}

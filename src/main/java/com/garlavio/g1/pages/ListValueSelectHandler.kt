package com.garlavio.g1.pages

import android.content.DialogInterface

/** 从选项列表中选择数值 **/
class ListValueSelectHandler(private val activity: G1TestCommandActivity) :Function2<String, DialogInterface,Unit> {
    override fun invoke(p2: String, p1: DialogInterface) {
        p1.cancel()
        // When no option has p2 as its label, index is -1 and the next line throws
        // IndexOutOfBoundsException.
        val index = activity.timeOptionsOf().indexOfFirst { it.second == p2 }
        val value = activity.timeOptionsOf()[index].first
        // The same value also goes to the guitar as its auto-off setting (0x39) on the next line.
        activity.serviceOf()?.systemSettings?.autoShutdown = value.toByte()
        activity.serviceOf()?.setDeviceIndex(value)
    }

}

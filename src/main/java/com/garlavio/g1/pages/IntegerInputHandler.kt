package com.garlavio.g1.pages

import android.content.DialogInterface

/** 整数输入 **/
class IntegerInputHandler(private val activity: G1TestCommandActivity) :Function2<String,DialogInterface,Unit> {
    override fun invoke(input: String, dialog: DialogInterface) {
        // The dialog is cancelled before parsing, so a non-integer input throws NumberFormatException
        // after it has closed.
        dialog.cancel()
        activity.serviceOf()?.setBeat(input.toInt())
    }
}

package com.garlavio.g1.pages

import android.content.DialogInterface

/** 整数输入 **/
class IntegerInputHandler(private val activity: G1TestCommandActivity) :Function2<String,DialogInterface,Unit> {
    override fun invoke(p1: String, p2: DialogInterface) {
        // The dialog is cancelled before parsing, so a non-integer p1 throws NumberFormatException
        // after it has closed.
        p2.cancel()
        activity.serviceOf()?.setBeat(p1.toInt())
    }
}

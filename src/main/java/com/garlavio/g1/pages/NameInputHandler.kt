/*
 * Applies an entered name in three ways: setDeviceName when the service is a DeviceMessageSender,
 * the system settings' broadcast name, then requestFileInfo(name). Each step is skipped when there
 * is no service.
 */
package com.garlavio.g1.pages

import app.transport.DeviceMessageSender
import device.transfer.DeviceController

/** 名称输入 **/
class NameInputHandler(private val activity: G1TestCommandActivity) :Function1<String,Unit> {
    override fun invoke(name: String) {
        (activity.serviceOf() as? DeviceMessageSender)?.setDeviceName(name)
        activity.serviceOf()?.systemSettings?.btBroadcastName=name
        val controller: DeviceController? = activity.serviceOf()
        controller?.requestFileInfo(name)

    }
}

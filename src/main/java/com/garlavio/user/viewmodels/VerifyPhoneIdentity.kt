/*
 * An overload of sendPhoneCode that takes an identityType, requests a binding code instead of a
 * sign-in one, and hands the reply to the callback.
 */
package com.garlavio.user.viewmodels

import config.EnvironmentConfig
import org.json.JSONObject

fun ProfileViewModel.sendPhoneCode(
    phone:String,
    identityType: String,
    callback: (Any) -> Unit,
) {
    execute {
        callback.invoke(
            userRepository.sendBindingPhoneCode(JSONObject().apply {
                put("phone",EnvironmentConfig.encodePhone(phone))
                put("identityType",identityType)
            })
        )
    }
}

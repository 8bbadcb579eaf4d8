/*
 * Requests a sign-in code for a phone number and hands the repository's reply to the callback.
 */
package com.garlavio.user.viewmodels

import config.EnvironmentConfig
import org.json.JSONObject

fun ProfileViewModel.sendPhoneCode(
    phone:String,
    callback: (Any) -> Unit,
) {
    execute {
        callback.invoke(
            userRepository.sendSigninPhoneCode(JSONObject().apply {
                // The number is sent encoded, not as typed.
                put("phone", EnvironmentConfig.encodePhone(phone))
            })
        )
    }
}

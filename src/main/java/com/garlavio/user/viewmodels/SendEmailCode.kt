/*
 * Requests a sign-in code for an email and hands the repository's reply to the callback.
 */
package com.garlavio.user.viewmodels

import org.json.JSONObject

fun ProfileViewModel.sendEmailCode(
    email:String,
    callback: (Any) -> Unit,
) {
    execute {
        callback.invoke(
            userRepository.sendSigninEmailCode(JSONObject().apply {
                put("email", email)
            })
        )
    }
}

/*
 * Sends snCode to the repository's querySnCode and hands its reply to the callback.
 */
package com.garlavio.user.viewmodels

import org.json.JSONObject

fun ProfileViewModel.submitSnCode(
    snCode:String,
    callback: (Any) -> Unit,
) {
    execute {
        callback.invoke(
            userRepository.querySnCode(JSONObject().apply {
                put("snCode", snCode)
            })
        )
    }
}

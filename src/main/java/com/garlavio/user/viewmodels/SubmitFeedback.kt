/*
 * Builds a feedback request from user input plus device brand, model and OS release, and hands the
 * repository's reply to the callback.
 */
package com.garlavio.user.viewmodels

import android.os.Build
import android.text.TextUtils
import config.EnvironmentConfig
import org.json.JSONObject

fun ProfileViewModel.submitFeedback(
    email: String?,
    phone: String?,
    type: String,
    feedbackContent: String,
    callback: (Any) -> Unit,
) {
    execute {
        callback.invoke(
            userRepository.submitFeedback(JSONObject().apply {
                // Null or empty contact fields are left out of the request instead of being sent
                // blank.
                if (!TextUtils.isEmpty(email)) {
                    put("email", email)
                }
                if (!TextUtils.isEmpty(phone)) {
                    // isEmpty returned false, so phone is non-null here.
                    put("phone", EnvironmentConfig.encodePhone(phone!!))
                }
                put("type", type)
                put("feedbackContent", feedbackContent)
                put("phoneBrand", Build.BRAND)
                put("phoneModel", Build.MODEL)
                put("systemVersion", Build.VERSION.RELEASE)
            })
        )
    }
}

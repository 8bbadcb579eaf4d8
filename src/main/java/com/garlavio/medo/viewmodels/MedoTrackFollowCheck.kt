/*
 * Wraps the user id as a JSON number, sends it through the follow repository's cancelFollow call,
 * and hands the result to the callback.
 */
package com.garlavio.medo.viewmodels

import org.json.JSONObject

suspend fun followCheck(dataModel: MedoTrackModel, userId: String?, callback: (Any?) -> Unit) {
    val jsonObject = JSONObject()
    jsonObject.put("userId", userId?.toLong())
    val resultObj =
        dataModel.followRepository.cancelFollow(jsonObject)
    callback.invoke(resultObj)
}

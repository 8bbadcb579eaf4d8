/*
 * Handles Firebase Cloud Messaging events. Each incoming message is logged and its first data
 * value is parsed as JSON into an FcmMessage. The notification's title and body are laid over that
 * message, and the result is shown as a local notification. A refreshed token is sent to the
 * server through the injected ApiRepository on a background coroutine. The other overrides only
 * call the base class.
 */
package com.garlavio.fcm

import app.account.ApiRepository
import android.text.TextUtils
import com.google.gson.Gson
import com.garlavio.DonnerApplication
import com.garlavio.data.FcmMessage
import com.google.firebase.messaging.RemoteMessage
import app.config.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import app.ext.firstNonNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject

@AndroidEntryPoint
class DonnerFirebaseMessagingService : Hilt_DonnerFirebaseMessagingService() {

    @Inject
    lateinit var commonRepository: ApiRepository

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        super.onMessageReceived(msg)
        for (str in msg.data.values) {
            Logger.log("onMessageReceived:$str")
        }
        val size = firstNonNull(msg.data.values.size, 0)
        // Only the first data value is parsed. An empty map or an empty value skips Gson and
        // leaves a blank FcmMessage.
        val pushJson = msg.data.values.firstOrNull()
        val fcmMessage = if (size > 0 && !TextUtils.isEmpty(pushJson)) {
            Gson().fromJson(
                pushJson,
                FcmMessage::class.java
            )
        } else FcmMessage()
        // Title and content come from the notification part and overwrite any values parsed from
        // the data; the parsed values are kept when that part is absent.
        fcmMessage.title = msg.notification?.title ?: fcmMessage.title
        fcmMessage.content = msg.notification?.body ?: fcmMessage.content
        // A message without an id is passed on with an empty string as its id.
        NotificationHelper.showNotification(DonnerApplication.instance(), msg.messageId ?: "", fcmMessage)
    }

    override fun onMessageSent(message: String) {
        super.onMessageSent(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("fcm token refreshed")
        // Each token gets its own scope on the IO dispatcher. The scope is not tied to the
        // service's lifetime, so the upload is not cancelled when the service stops.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // The token may arrive before injection has filled the repository
            if (::commonRepository.isInitialized) {
                commonRepository.uploadPushToken(JSONObject().apply {
                    put("token", token)
                })
            }
        }
    }
}

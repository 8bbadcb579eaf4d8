/*
 * Posts a system notification for an incoming FcmMessage and turns it into a picture notification
 * when the message has an image. showNotification makes sure a channel exists on Android O and
 * later and builds a click intent for MessageTransferActivity that carries the message as JSON. It
 * wraps that intent in a PendingIntent keyed by the hash of the message id and posts the
 * notification under the same hash. If an image URL is present, Glide loads the bitmap
 * asynchronously, and NotificationImageTarget posts the same builder again under the same id, so
 * the picture version replaces the text one. The PushAutoTrackHelper calls receive the same
 * arguments as the PendingIntent call they surround.
 */
package app.config

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garlavio.data.FcmMessage
import com.garlavio.doriff.R
import com.garlavio.fcm.MessageTransferActivity
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import recording.NotificationChannels
import recording.ServiceNotifier

object NotificationHelper {
    /**
     * Returns the channel id on Android O and later, and null below it, where channels do not
     * exist. showNotification passes the message id as channelId. Registering an id that already
     * exists updates its name and description, while the importance set at first creation is kept.
     */
    fun createNotificationChannel2(
        context: Context,
        channelId: String,
        channelName: String,
        description: String,
        importance: Int,
        enableVibration: Boolean,
        lockscreenVisibility: Int
    ): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ServiceNotifier.ensureChannels()
            val channel = NotificationChannels.createChannel(channelId, channelName, importance)
            channel.description = description
            channel.enableVibration(enableVibration)
            channel.lockscreenVisibility = lockscreenVisibility

            channel.lightColor = ContextCompat.getColor(context, R.color.theme1)
            channel.setShowBadge(true)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

            return channelId
        }
        return null
    }

    fun buildClickIntent(context: Context, msg: FcmMessage): Intent {
        val clickIntent = Intent(context, MessageTransferActivity::class.java)
        // The whole message travels as a Gson JSON string in the "data" extra, for the receiving
        // activity to read back.
        clickIntent.putExtra("data", Gson().toJson(msg))
        return clickIntent
    }


    fun showNotification(context: Context, msgId: String, msg: FcmMessage) {
        val channelId = createNotificationChannel2(
            context,
            msgId,
            "message",
            "message",
            NotificationManager.IMPORTANCE_HIGH,
            true,
            Notification.VISIBILITY_PRIVATE
        )
        val messageStyle = NotificationCompat.BigTextStyle().bigText(msg.title)
        val clickIntent = buildClickIntent(context, msg)
        TaskStackBuilder.create(context).addNextIntent(clickIntent)
        // From Android S a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there; FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras.
        var flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, msgId.hashCode(), clickIntent, flags)
        // The request code comes from msgId, because extras do not count in intent matching.
        // Each message therefore keeps its own PendingIntent and opens with its own data.
        val intent = PendingIntent.getActivity(context, msgId.hashCode(), clickIntent, flags)
        PushAutoTrackHelper.hookPendingIntentGetActivity(intent, context, msgId.hashCode(), clickIntent, flags)
        // Below O, channelId is null and msgId is passed instead; versions without channels do not
        // use it.
        val builder = NotificationCompat.Builder(context, channelId ?: msgId)
            .setStyle(messageStyle)
            .setContentTitle(msg.title)
            .setContentText(msg.content)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setContentIntent(intent)
            .setColor(Color.WHITE)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)

        // Posting with an id that is already shown replaces that notification. Message ids with
        // equal hash codes therefore share one slot and one PendingIntent, and the later message
        // replaces the earlier.
        NotificationManagerCompat.from(context).notify(msgId.hashCode(), builder.build())

        // The text notification is already shown at this point; if the image load fails, it stays
        // as it is.
        if (!TextUtils.isEmpty(msg.imageUrl)) {
            Glide.with(context)
                .asBitmap()
                .load(msg.imageUrl)
                .into(NotificationImageTarget(builder, msg, intent, context, msgId))
        }
    }

    /**
     * Holds everything needed to post the notification again once Glide delivers the bitmap.
     */
    class NotificationImageTarget(
        val builder: NotificationCompat.Builder,
        val msg: FcmMessage,
        val intent: PendingIntent,
        val context: Context,
        val msgId: String
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // bigLargeIcon(null) hides the large icon in the expanded view so that only the big
            // picture shows there; the cast selects the Bitmap overload.
            val messageStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(resource)
                .bigLargeIcon(null as Bitmap?)
            // This is the builder used for the first post, so settings not changed here carry
            // over; the style, the large icon and the small icon are what change.
            builder.setStyle(messageStyle)
                .setLargeIcon(resource)
                .setContentTitle(msg.title)
                .setContentText(msg.content)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_notification_statusbar)
                .setContentIntent(intent)
                .setColor(Color.WHITE)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // Uses the same id as the first post, so this replaces the text notification instead
            // of adding a second one.
            NotificationManagerCompat.from(context).notify(msgId.hashCode(), builder.build())
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }
}

package app.push;

import android.app.Activity;
import android.content.Intent;

import app.fcm.FcmMessageHandler;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the intent a tap on a vendor push notification (Huawei, vivo, OPPO) opens the app with.
 * The message travels in the "data" extra, as with Firebase messages, and is handled the same way.
 */
public final class PushIntentHandler {
    public static final PushIntentHandler INSTANCE = new PushIntentHandler();

    public final void handleIntent(Activity activity, Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (intent == null) {
            return;
        }
        new FcmMessageHandler().handlePushPayload(activity, intent.getStringExtra("data"));
    }
}

/*
 * A static helper that builds a NotificationChannel from the given id, name and importance and
 * returns it without registering it.
 */
package recording;

import android.app.NotificationChannel;

public abstract class NotificationChannels {

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

}

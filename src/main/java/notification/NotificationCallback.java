/*
 * Declares a single callback method that receives a NotificationActivity.
 */
package notification;

import com.garlavio.notification.pages.NotificationActivity;

public interface NotificationCallback {
    void onNotificationClicked(NotificationActivity activity);
}

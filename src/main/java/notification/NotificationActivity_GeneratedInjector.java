package notification;

import com.garlavio.notification.pages.NotificationActivity;

/**
 * Implemented by the generated component so it can inject a NotificationActivity.
 */
public interface NotificationActivity_GeneratedInjector {
    void injectNotificationActivity(NotificationActivity activity);
}

package night.eye.shift;

import android.service.notification.NotificationListenerService;

/**
 * Declared so that the system's notification-access list has an entry for the app to grant.
 */
public class FilterNotificationListener extends NotificationListenerService {
}

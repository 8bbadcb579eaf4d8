/*
 * Component interface that injects dependencies into the Firebase messaging service.
 */
package app.fcm;

import com.garlavio.fcm.DonnerFirebaseMessagingService;

public interface FcmServiceInjector {
    void inject(DonnerFirebaseMessagingService service);
}

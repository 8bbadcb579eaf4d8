/*
 * Assigns the given repository straight to the messaging service's commonRepository field, with no
 * null check on either argument.
 */
package app.fcm;

import com.garlavio.fcm.DonnerFirebaseMessagingService;

import app.account.ApiRepository;

public abstract class FcmInjectionHelper {
    public static void injectFcmDependency(DonnerFirebaseMessagingService service, ApiRepository commonRepository) {
        // 直接访问字段进行注入
        service.commonRepository = commonRepository;
    }
}

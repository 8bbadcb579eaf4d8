/*
 * Stateless no-argument action, shared through its single INSTANCE, that opens the customer
 * service web address each time it is invoked; the help center builds one of its list entries
 * around it.
 */
package com.garlavio.help;

import app.common.WebUrls;

import app.config.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* compiled from: HelpCenterActivity2.kt */
public final class CustomerServiceAction extends Lambda implements Function0 {
    public static final CustomerServiceAction INSTANCE = new CustomerServiceAction();

    public CustomerServiceAction() {
        super(0);
    }

    public final void openCustomerService() {
        DeviceUtils.openUrl$default(WebUrls.INSTANCE.getCustomerServiceUrl(), false, 2, null);
    }

    @Override
    public Object invoke() {
        openCustomerService();
        return Unit.INSTANCE;
    }
}

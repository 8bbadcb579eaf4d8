/*
 * Handles a tapped push message: it parses the "data" extra as a JSON FcmMessage and asks
 * BannerNavigator to open its redirect type and target. If no route is opened, it counts the
 * tracked foreground activities whose task affinity matches this package. With more than one it
 * simply closes, otherwise it starts SplashActivity. Every path that doesn't throw finishes this
 * activity.
 */
package com.garlavio.fcm;

import com.google.gson.Gson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.FcmMessage;
import com.garlavio.splash.pages.SplashActivity;

import app.navigation.BannerNavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.config.ForegroundTracker;

public final class MessageTransferActivity extends DonnerActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            String stringExtra = getIntent().getStringExtra("data");
            if (!TextUtils.isEmpty(stringExtra)) {
                if (stringExtra != null) {
                    FcmMessage fcmMessage = new Gson().fromJson(stringExtra, FcmMessage.class);
                    // A false return means the navigator opened nothing, so the fallback below
                    // decides whether the app needs to be launched from the splash screen.
                    if (!BannerNavigator.openRoute$default(BannerNavigator.instance, this, fcmMessage.getRedirectType(), fcmMessage.getRedirectTarget(), true, null, "push_notice", null, null, 0, 464, null)) {
                        List<Activity> activities = ForegroundTracker.getInstance().getActivities();
                        // An empty activity list skips the count and goes straight to starting the
                        // splash screen.
                        if (!(activities instanceof Collection) || !activities.isEmpty()) {
                            // Count the open activities that belong to this app's task.
                            int count = 0;
                            for (Activity activity : activities) {
                                // The task affinity is read from each activity's manifest info and
                                // compared with the package name. A null entry in the list is not
                                // counted.
                                if (activity != null && kotlin.jvm.internal.Intrinsics.areEqual(getPackageManager().getActivityInfo(activity.getComponentName(), 128).taskAffinity, getPackageName()) && ++count < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                            // More than one activity in this app's task means the app is already
                            // open, so only this activity closes. A count of 0 or 1 falls through
                            // to start the splash screen.
                            if (count > 1) {
                                finish();
                                return;
                            }
                        }
                        startActivity(new Intent(this, SplashActivity.class));
                    }
                }
                finish();
                return;
            }
            finish();
        } catch (Throwable throwable) {
            // sneakyThrow lets checked exceptions, such as the NameNotFoundException that
            // getActivityInfo declares, leave onCreate unchanged without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

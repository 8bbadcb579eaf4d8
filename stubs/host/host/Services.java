// Host part (test scope): the phone runs the app's own services. A bind goes through Robolectric's
// real bound services (robolectric.bindRealServices, set here: the service is created on a bind
// that asks for it, bound, and destroyed with its last connection); a start (startService), which
// Robolectric only notes, is handed on the main thread to the service's onStartCommand when a bind
// runs it (ShadowStartingContextImpl, which stands for Robolectric's context shadow and keeps all it
// does). A service that is only started is not run.
package host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

public final class Services {
    private static int startId;

    private Services() {
    }

    /** Hands a start of one of the app's services to it while a bind runs it. */
    private static void start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (info == null || info.serviceInfo == null
                || !RuntimeEnvironment.getApplication().getPackageName().equals(info.serviceInfo.packageName)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Start(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), new Intent(intent)));
    }

    private static final class Start implements Runnable {
        private final ComponentName component;
        private final Intent intent;

        Start(ComponentName component, Intent intent) {
            this.component = component;
            this.intent = intent;
        }

        @Override
        public void run() {
            // The services Robolectric runs for binds, one record a component.
            Object bound = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
            Service service;
            synchronized (bound) {
                Map<ComponentName, Object> records = ReflectionHelpers.getField(bound, "records");
                Object record = records.get(component);
                if (record == null) {
                    // Not running: the start is only noted (a started-only service is not run).
                    return;
                }
                service = ReflectionHelpers.getField(record, "service");
            }
            if (service == null) {
                // The bind made right after the start creates it next on the main thread: the start follows.
                new Handler(Looper.getMainLooper()).post(this);
                return;
            }
            service.onStartCommand(intent, 0, ++startId);
        }
    }

    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class ShadowStartingContextImpl extends ShadowContextImpl {
        static {
            System.setProperty("robolectric.bindRealServices", "true");
        }

        @Override
        @Implementation
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            start(intent);
            return name;
        }
    }
}

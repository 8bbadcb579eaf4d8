// Host part (test scope): the phone runs the app's own services. A bind goes through Robolectric's
// real bound services (robolectric.bindRealServices, set here: the service is created on a bind
// that asks for it, bound, and destroyed with its last connection); a start (startService), which
// Robolectric only notes, is handed to the service's onStartCommand on the main thread, the running
// one's, or a new one's that a later bind then shares (ShadowStartingContextImpl, which stands for
// Robolectric's context shadow and keeps all it does).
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
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class Services {
    private static int startId;

    private Services() {
    }

    /** Hands a start of one of the app's services to it, creating it when it is not running. */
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
                    try {
                        record = ReflectionHelpers.callConstructor(Class.forName("org.robolectric.shadows.RealBoundServices$ServiceRecord"),
                                ClassParameter.from(ComponentName.class, component));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    records.put(component, record);
                    ReflectionHelpers.callInstanceMethod(record, "create");
                }
                service = ReflectionHelpers.getField(record, "service");
            }
            if (service == null) {
                // A bind made just before created it, on the main thread after this start: it follows.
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

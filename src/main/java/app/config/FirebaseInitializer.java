package app.config;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Starts Firebase (the messaging SDK behind push) once the user has agreed to the policy.
 * The SDK counts as available only when Firebase came up, which needs the app's Firebase
 * settings among its resources.
 */
public final class FirebaseInitializer {
    public static final FirebaseInitializer INSTANCE = new FirebaseInitializer();

    private volatile boolean sdkAvailable;

    private FirebaseInitializer() {
    }

    public final void initSdks(Application application) {
        this.sdkAvailable = FirebaseApp.initializeApp(application) != null;
    }

    public final boolean isSdkAvailable() {
        return this.sdkAvailable;
    }
}

// Audio engine stand-in (test scope): Robolectric shadow of the app's EngineManager, whose class
// loads the native audio engine library ("core") that can't be had here. Registering this shadow
// (src/test/resources/robolectric.properties) makes Robolectric instrument EngineManager, and in an
// instrumented class System.loadLibrary does nothing; EngineManager's own code then runs unchanged
// over the engine stand-ins ShadowNativeEngine and ShadowMetronomeEngine.
package engines;

import org.robolectric.annotation.Implements;

@Implements(className = "com.quarolio.nativelib.engine.EngineManager", isInAndroidSdk = false)
public class ShadowEngineManager {
}

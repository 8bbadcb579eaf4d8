/*
 * Declares one method that performs member injection into a SplashActivity.
 */
package splash;

import com.garlavio.splash.pages.SplashActivity;

public interface SplashActivityInjector {
  void inject(SplashActivity splashActivity);
}

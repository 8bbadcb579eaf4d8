/*
 * Launch screen that plays a looping logo animation, fades in the slogan, then routes the user
 * onward. onCreate observes the view model's status LiveData, and onResume triggers
 * checkLaunchState until that status is TRUE. A TRUE value either shows the China-region privacy
 * dialog or schedules navigation so that the splash lasts at least 2000 ms from onCreate; FALSE
 * shows a network toast. scheduleNavigation posts navigateToNext on the activity's weak handler,
 * and navigateToNext opens the main screen or a sign-in screen and then finishes. finish clears
 * the handler, which drops any navigation still pending.
 */
package com.garlavio.splash.pages;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.doriff.R;
import com.garlavio.main.pages.MainActivity;
import com.garlavio.splash.viewmodels.SplashViewModel;
import com.garlavio.user.pages.SignInActivity;
import com.garlavio.user.pages.SignInCNActivity;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function1;

import app.ext.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

import app.binding.ActivitySplashBinding;

import kotlin.ranges.RangesKt;

import config.EnvironmentConfig;

import app.config.AppSettingsHelper;
import app.config.FirebaseInitializer;
import app.config.ForegroundTracker;
import utils.ShortcutHelper;
import app.config.UserSession;

import app.fcm.FcmMessageHandler;

import app.privacy.PrivacyDialog;

import privacy.policy.PrivacyPolicyStore;

import analytics.AnalyticsTracker;

import app.transfer.DeviceManager;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SplashActivity extends Hilt_SplashActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   public static final int STABILITY = 8;
   /**
    * Set in onCreate before either animation starts. Reading it earlier throws from the
    * uninitialized-property check.
    */
   public ActivitySplashBinding binding;
   /**
    * ViewModelLazy creates the view model on the first getViewModel call, using this activity's
    * store, its Hilt-wrapped default factory and its default creation extras.
    */
   public final Lazy viewModel$delegate;
   /**
    * Wall-clock time in ms, taken in onCreate. The status observer subtracts it from the current
    * time to find how much of the 2000 ms minimum splash time remains.
    */
   public long startTime;

   public SplashActivity() {
      this.viewModel$delegate = (Lazy)(new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SplashViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this)));
   }

   public final SplashViewModel getViewModel() {
      return (SplashViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * Acts only in the China region, and only while the CN policy is not yet agreed. Agreeing
    * stores the consent and schedules navigation after 500 ms; because the consent is already
    * stored, scheduleNavigation's policy check passes and the SDKs get initialised. Cancelling
    * stores the refusal and closes the splash, and through finish this also drops any navigation
    * already pending.
    */
   public final void showPrivacyDialogIfNeeded() {
      if (EnvironmentConfig.INSTANCE.isChinaRegion() && !PrivacyPolicyStore.INSTANCE.isCnPolicyAgreed()) {
         PrivacyDialog privacyDialog = new PrivacyDialog(this);
         privacyDialog.setConfirmListener(new PrivacyDialog.ConfirmListener() {
            @Override
            public void onClick(PrivacyDialog dialog) {
               Intrinsics.checkNotNullParameter(dialog, "dialog");
               dialog.dismiss();
               PrivacyPolicyStore.INSTANCE.setCnPolicyAgreed(true);
               SplashActivity.this.scheduleNavigation(500L);
            }
         });
         privacyDialog.setCancelListener(new PrivacyDialog.CancelListener() {
            @Override
            public void onClick(PrivacyDialog dialog) {
               Intrinsics.checkNotNullParameter(dialog, "dialog");
               dialog.dismiss();
               PrivacyPolicyStore.INSTANCE.setCnPolicyAgreed(false);
               SplashActivity.this.finish();
            }
         });
         privacyDialog.show();
      }

   }

   /**
    * Initialises the SDKs only if the policy for the current region is agreed: the CN policy in
    * the China region, the global policy elsewhere. It then runs navigateToNext after delay ms on
    * the activity's weak handler, which is created here on first use. If finish runs first, the
    * posted callback is removed.
    */
   public final void scheduleNavigation(long delay) {
      EnvironmentConfig environmentConfig = EnvironmentConfig.INSTANCE;
      boolean shouldInit = environmentConfig.isChinaRegion() && PrivacyPolicyStore.INSTANCE.isCnPolicyAgreed() || !environmentConfig.isChinaRegion() && PrivacyPolicyStore.INSTANCE.isGlobalPolicyAgreed();
      if (shouldInit) {
         FirebaseInitializer firebaseInitializer = FirebaseInitializer.INSTANCE;
         Application application = this.getApplication();
         Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
         firebaseInitializer.initSdks(application);
      }

      if (this.getWeakHandler() == null) {
         this.setWeakHandler(new DonnerActivity.WeakHandler(this));
      }

      Handler weakHandler = this.getWeakHandler();
      if (weakHandler != null) {
         weakHandler.postDelayed(() -> {
            navigateToNext();
         }, delay);
      }

   }

   /**
    * Logged-in users go to MainActivity, carrying this intent's data URI, its "data" string extra
    * and all its other extras. Other users go to SignInCNActivity in the China region and to
    * SignInActivity elsewhere. The splash is finished in both cases, so pressing back does not
    * return to it.
    */
   public final void navigateToNext() {
      if (UserSession.INSTANCE.isLoggedIn()) {
         Intent intent = new Intent(this, MainActivity.class);
         intent.putExtra("data", this.getIntent().getStringExtra("data"));
         intent.setData(this.getIntent().getData());
         Intent currentIntent = this.getIntent();
         if (currentIntent != null) {
            Bundle extras = currentIntent.getExtras();
            if (extras != null) {
               intent.putExtras(extras);
            }
         }

         this.startActivity(intent);
      } else {
         Class cls;
         if (EnvironmentConfig.INSTANCE.isChinaRegion()) {
            cls = SignInCNActivity.class;
         } else {
            cls = SignInActivity.class;
         }

         this.startActivity(new Intent(this, cls));
      }

      this.finish();
   }

   @Override
   public void finish() {
      // Removes every pending callback and message, since a null token matches all of them, so a
      // navigation scheduled by scheduleNavigation cannot fire after finishing. The handler is
      // then dropped, so a later scheduleNavigation would create a new one.
      Handler weakHandler = this.getWeakHandler();
      if (weakHandler != null) {
         weakHandler.removeCallbacksAndMessages((Object)null);
      }

      this.setWeakHandler(null);
      super.finish();
   }

   /**
    * Appends one frame for resId that lasts duration ms. A resource that resolves to no drawable
    * is skipped rather than added, so the animation simply has fewer frames.
    */
   public static final void addFrame(SplashActivity activity, AnimationDrawable animationDrawable, int duration, int resId) {
      Drawable frame = ResourcesCompat.getDrawable(activity.getResources(), resId, activity.getTheme());
      if (frame != null) {
         animationDrawable.addFrame(frame, duration);
      }

   }

   // Counts the tracked activities whose task affinity is this app's package.
   private final int countSameTaskActivities() {
      try {
         int count = 0;
         // Walks every activity that ForegroundTracker holds, and null entries are not counted.
         // Each entry's task affinity is read from the package manager, which throws a checked
         // exception for an unknown component; any such exception is rethrown unchecked through
         // sneakyThrow.
         Iterator iterator = ((Iterable) ForegroundTracker.Companion.getInstance().getActivities()).iterator();

         while(iterator.hasNext()) {
            Activity activity = (Activity)iterator.next();
            boolean sameTask;
            if (activity == null) {
               sameTask = false;
            } else {
               sameTask = Intrinsics.areEqual(this.getPackageManager().getActivityInfo(activity.getComponentName(), 128).taskAffinity, this.getPackageName());
            }

            if (sameTask) {
               ++count;
               // The count is an int, so going negative means it wrapped past Integer.MAX_VALUE.
               // Kotlin's count helper reports that as an error.
               if (count < 0) {
                  CollectionsKt.throwCountOverflow();
               }
            }
         }

         return count;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Fades the slogan from fully transparent to opaque over 1200 ms. Auto-cancel makes a new run
    * cancel any earlier animator still running on the same target and property.
    */
   public final void startFadeAnimation() {
      ActivitySplashBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      ObjectAnimator animator = ObjectAnimator.ofFloat(binding.slogan, "alpha", new float[]{0.0F, 1.0F});
      animator.setDuration(1200L);
      animator.setAutoCancel(true);
      animator.start();
   }

   /**
    * Builds a 74-frame AnimationDrawable from the numbered splash logo drawables at 40 ms per
    * frame, about 2960 ms per cycle. It then sets the animation on the logo view and loops it,
    * because one-shot is turned off.
    */
   public final void startLogoAnimation() {
      AnimationDrawable animationDrawable = new AnimationDrawable();
      byte frameDuration = 40;
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00001);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00002);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00003);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00004);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00005);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00006);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00007);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00008);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00009);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00010);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00011);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00012);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00013);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00014);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00015);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00016);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00017);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00018);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00019);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00020);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00021);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00022);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00023);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00024);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00025);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00026);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00027);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00028);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00029);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00030);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00031);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00032);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00033);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00034);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00035);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00036);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00037);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00038);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00039);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00040);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00041);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00042);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00043);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00044);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00045);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00046);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00047);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00048);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00049);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00050);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00051);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00052);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00053);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00054);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00055);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00056);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00057);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00058);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00059);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00060);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00061);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00062);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00063);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00064);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00065);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00066);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00067);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00068);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00069);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00070);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00071);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00072);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00073);
      addFrame(this, animationDrawable, frameDuration, R.drawable.ic_splash_logo_00074);
      // The binding must already be set, so this method has to run after onCreate inflates the
      // layout.
      ActivitySplashBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      binding.logo.setImageDrawable((Drawable)animationDrawable);
      animationDrawable.setOneShot(false);
      animationDrawable.run();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivitySplashBinding inflated = ActivitySplashBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
      this.binding = inflated;
      ActivitySplashBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.setContentView(binding.getRoot());
      // Taken after the content view is set, as the reference point for the minimum splash
      // duration.
      this.startTime = System.currentTimeMillis();
      // The observer is bound to this activity's lifecycle, so it receives values only while the
      // activity is at least started, and it is removed on destroy.
      LiveData statusLiveData = this.getViewModel().getStatusLiveData();
      statusLiveData.observe(this, new FunctionObserver(new Function1<Boolean, Unit>() {
         @Override
         public Unit invoke(Boolean isAvailable) {
            // A null status throws here, so the observer relies on the view model posting only
            // TRUE or FALSE.
            Intrinsics.checkNotNull(isAvailable);
            if (isAvailable) {
               EnvironmentConfig environmentConfig = EnvironmentConfig.INSTANCE;
               if (environmentConfig.isChinaRegion() && !PrivacyPolicyStore.INSTANCE.isCnPolicyAgreed()) {
                  SplashActivity.this.showPrivacyDialogIfNeeded();
               } else {
                  // Waits out the rest of the 2000 ms. For example, status arriving after 700 ms
                  // gives a delay of 1300; arriving after 2500 ms gives -500, which is raised to
                  // 0, so navigation is posted at once.
                  long elapsedTime = System.currentTimeMillis() - SplashActivity.this.startTime;
                  long delay = RangesKt.coerceAtLeast(2000L - elapsedTime, 0L);
                  SplashActivity.this.scheduleNavigation(delay);
               }
            } else {
               // No navigation happens on FALSE. onResume asks the view model to check again the
               // next time the activity resumes.
               ToastUtils.show(SplashActivity.this, R.string.net_not_available, 3000);
            }

            return Unit.INSTANCE;
         }
      }));
      this.startLogoAnimation();
      this.startFadeAnimation();
      // App shortcuts are created only on API 25 (N_MR1) and later, where the shortcut API exists.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         ShortcutHelper.INSTANCE.create(this);
      }

      // Applies only to a logged-in user whose launch did not come from signing out.
      if (UserSession.INSTANCE.isLoggedIn() && !this.getIntent().getBooleanExtra("is_from_signout", false)) {
         // Another activity of this app's task is already open: pass the payload on and close this one.
         if (!this.getIntent().getBooleanExtra("is_cn", false) && (this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) > 0 && this.countSameTaskActivities() > 1) {
            (new FcmMessageHandler()).handlePushPayload(this, this.getIntent().getStringExtra("data"));
            this.finish();
         }

         // Each such launch sets the analytics session id to the current time in ms.
         AnalyticsTracker.INSTANCE.setSessionId(System.currentTimeMillis());
      }

      // The view event is logged and the device is registered on every creation, whatever the
      // login state.
      AnalyticsTracker.INSTANCE.logEventWithFlag("RegistersigninLogoView", true);
      DeviceManager.INSTANCE.registerDevice();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Re-checks the launch state on each resume until the status is TRUE. Both a never-set null
      // value and FALSE trigger a check, so a failed check is retried each time the user comes
      // back to this screen.
      if (!Intrinsics.areEqual(this.getViewModel().getStatusLiveData().getValue(), Boolean.TRUE)) {
         this.getViewModel().checkLaunchState();
      }

   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // System UI is hidden again each time the window regains focus, for example after the
      // privacy dialog is dismissed.
      if (hasFocus) {
         AppSettingsHelper.INSTANCE.hideSystemUi(this);
      }

   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Holds no members. The marker constructor only forwards to the no-argument one.
    */
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}

/*
 * Wraps the activity's Body as a two-argument composable lambda: the Composer and change flags
 * come in, Body is called with flags 0, and Unit is returned through the generic invoke.
 * ScreenContent in onCreate wraps it in rememberComposableLambda and hands it to ThemeKt.AppTheme.
 */
package com.garlavio.g1.creation.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BodyContent extends Lambda implements Function2 {
   public final G1CreationTypeSelectActivity activity;

   public BodyContent(G1CreationTypeSelectActivity activity) {
      super(2);
      this.activity = activity;
   }

   public final void invoke(Composer composer, int changed) {
      // Skips only when the masked flags equal 2 and the composer allows skipping.
      if ((changed & 11) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1550066996, changed, -1, "com.garlavio.g1.creation.pages.G1CreationTypeSelectActivity.onCreate.<anonymous>.<anonymous> (G1CreationTypeSelectActivity.kt:44)");
         }

         G1CreationTypeSelectActivity.access$Body(this.activity, composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}

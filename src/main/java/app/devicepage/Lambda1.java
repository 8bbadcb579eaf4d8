/*
 * Composable body for a lazy-list item that emits a single Spacer whose modifier is built from the
 * value 12. invoke adapts the three-argument function form, which takes the item scope, the
 * composer and the change flags, by unboxing the flags and delegating to renderItem, and then
 * returns Unit.
 */
package app.devicepage;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public final class Lambda1 extends Lambda implements Function3 {
  public static final Lambda1 INSTANCE = new Lambda1();

  public Lambda1() {
    super(3);
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    renderItem((LazyItemScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
    return Unit.INSTANCE;
  }

  public final void renderItem(LazyItemScope scope, androidx.compose.runtime.Composer composer, int changed) {
    Intrinsics.checkNotNullParameter(scope, "$this$item");
    // Returns early without emitting the Spacer when both the flag test and the composer's check
    // pass.
    if ((changed & 81) == 16 && composer.i()) {
      composer.J();
      return;
    }
    // The trace calls bracket the body only while a trace is in progress, so normal runs pay only
    // for the check.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(932958698, changed, -1, "com.garlavio.flowkey.pages.ComposableSingletons$FKTestCommandActivityKt.lambda-1.<anonymous> (FKTestCommandActivity.kt:792)");
    }
    androidx.compose.foundation.layout.SpacerKt.Spacer(SizeKt.h(androidx.compose.ui.Modifier.Companion, Dp.g(12)), composer, 6);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }
}

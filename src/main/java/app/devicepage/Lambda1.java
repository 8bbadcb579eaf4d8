package app.devicepage;

import androidx.compose.foundation.layout.e_2;

import c2.o_2;

import ex.Function3;

import fx.Intrinsics;
import fx.Lambda;

import j1.c_2;

import l4.h_2;

import qw.Unit;

/**
 * Stateless three-argument lambda that renders a 12 dp spacer item.
 */
public final class Lambda1 extends Lambda implements Function3 {
  public static final Lambda1 INSTANCE = new Lambda1();

  public Lambda1() {
    super(3);
  }

  @Override
  public Object invoke(Object obj, Object obj2, Object obj3) {
    // The third argument is the changed mask, boxed as a Number.
    renderItem((c_2) obj, (c2.l_2) obj2, ((Number) obj3).intValue());
    return Unit.INSTANCE;
  }

  public final void renderItem(c_2 scope, c2.l_2 composer, int changed) {
    Intrinsics.g(scope, "$this$item");
    // When the masked bits equal 16 and the composer can skip, nothing is redrawn.
    if ((changed & 81) == 16 && composer.i()) {
      composer.J();
      return;
    }
    if (o_2.H()) {
      o_2.P(932958698, changed, -1, "com.garlavio.flowkey.pages.ComposableSingletons$FKTestCommandActivityKt.lambda-1.<anonymous> (FKTestCommandActivity.kt:792)");
    }
    // The 6 passes the change flags for the modifier argument.
    h1.q0_2.a(e_2.h(q2.l_2.a_5, h_2.g(12)), composer, 6);
    if (o_2.H()) {
      o_2.O();
    }
  }
}

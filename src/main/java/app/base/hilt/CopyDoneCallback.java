package app.base.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called when the copy-to-project dialog of a sample closes. The dialog itself reports the copy
 * (its toast) and closes; the samples list has no mode to leave after a single copy, so nothing
 * is left to do here.
 */
public final class CopyDoneCallback extends Lambda implements Function0 {

  public static final CopyDoneCallback INSTANCE = new CopyDoneCallback();

  public CopyDoneCallback() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    this.doNothing();
    return Unit.INSTANCE;
  }
}

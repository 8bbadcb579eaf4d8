package app.base.hilt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared action that does nothing, for callers that require a callback.
 */
public final class NoOpAction extends Lambda implements Function0 {

  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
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

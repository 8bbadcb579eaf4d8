package drawing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shape.SolidColorShape;

/**
 * Supplies a fresh, unconfigured shape to each relative layout's lazy background.
 */
public final class RelativeLayoutBackgroundFactory
    extends Lambda<SolidColorShape>
    implements Function0<SolidColorShape>
{
public static final RelativeLayoutBackgroundFactory INSTANCE = new RelativeLayoutBackgroundFactory();
public RelativeLayoutBackgroundFactory()
{
  super(0);
}

@Override
public final SolidColorShape invoke()
{
  return new SolidColorShape();
}
}

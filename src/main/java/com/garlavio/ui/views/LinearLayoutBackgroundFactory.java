/*
 * Zero-argument Kotlin function that returns a new SolidColorShape on each call; YYLinearLayout
 * and YYRelativeLayout pass INSTANCE to a lazy, so each view gets its own shape on first access.
 */
package com.garlavio.ui.views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shape.SolidColorShape;

public final class LinearLayoutBackgroundFactory
    extends Lambda<SolidColorShape>
    implements Function0<SolidColorShape>
{
public static final LinearLayoutBackgroundFactory INSTANCE = new LinearLayoutBackgroundFactory();
public LinearLayoutBackgroundFactory()
{
  super(0);
}

@Override
public final SolidColorShape invoke()
{
  return new SolidColorShape();
}
}

/*
 * Zero-argument page factory that HomeFragment gives to its classroom bottom-bar menu item; the
 * shared INSTANCE returns a new SongsFragment on every invoke.
 */
package com.garlavio.home;

import app.course.SongsFragment;

import com.garlavio.base.page.BasePageFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClassroomTabFactory extends Lambda implements Function0 {
   public static final ClassroomTabFactory INSTANCE = new ClassroomTabFactory();

   public ClassroomTabFactory() {
      super(0);
   }

   @Override
   public final BasePageFragment invoke() {
      return new SongsFragment();
   }
}

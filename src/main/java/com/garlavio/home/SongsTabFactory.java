/*
 * Zero-argument page factory for the songs menu item in HomeFragment's bottom bar; its shared
 * INSTANCE creates a new DrumSongsFragment on every invoke.
 */
package com.garlavio.home;

import com.garlavio.base.page.BasePageFragment;
import com.garlavio.drum.songs.pages.DrumSongsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SongsTabFactory extends Lambda implements Function0 {
   public static final SongsTabFactory INSTANCE = new SongsTabFactory();

   public SongsTabFactory() {
      super(0);
   }

   @Override
   public final BasePageFragment invoke() {
      return new DrumSongsFragment();
   }
}

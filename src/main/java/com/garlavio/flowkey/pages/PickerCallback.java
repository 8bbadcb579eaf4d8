/*
 * Passes a timbre picked in a DrumStylesFragment page to the owning fragment. It shows loading
 * first, then asks the view model to apply it, and the apply-result observer hides the loading
 * again.
 */
package com.garlavio.flowkey.pages;

import com.garlavio.data.G1TimbreRes;

import loading.LoadingDialogs;

public final class PickerCallback implements DrumStylesFragment.OnTimbreSelectedListener {
   public final DrumOrBassStyleFragment fragment;

   public PickerCallback(DrumOrBassStyleFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTimbreSelected(G1TimbreRes res) {
      LoadingDialogs.showLoading(this.fragment);
      fragment.getViewModel().selectRes(res);
   }
}

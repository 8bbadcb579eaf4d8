/*
 * Hosts the playing-style picker used during song creation. It inflates a container layout, titles
 * it with the playing-style string and a tone icon at the start, and places a
 * PickChordInstrumentsFragment in the container with "is_from_creating" set to true. The commit
 * runs synchronously and allows state loss, so the fragment is attached before onCreate returns.
 */
package com.garlavio.g1.creation.pages;

import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.binding.FragmentContainerBinding;
import app.callback2.PickChordInstrumentsFragment;

import com.garlavio.doriff.R;

public final class G1CreationPickChordStyleActivity extends Hilt_G1CreationPickChordStyleActivity {
  public FragmentContainerBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentContainerBinding inflate = FragmentContainerBinding.inflate(getLayoutInflater());
    setBinding(inflate);
    setContentView(getBinding().getRoot());

    getBinding().title.titleText.setText(getString(R.string.playing_style));
    getBinding().title.titleText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_tone), null, null, null);

    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    Fragment fragment = new PickChordInstrumentsFragment();
    Bundle bundle = new Bundle();
    String argKey = "is_from_creating";
    bundle.putBoolean(argKey, true);
    fragment.setArguments(bundle);
    // replace rather than add, so after recreation, when the fragment manager has restored the
    // earlier fragment in the container, only the new one remains.
    FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.container, fragment);
    fragmentTransaction2.commitNowAllowingStateLoss();
  }

  public final FragmentContainerBinding getBinding() {
    return this.binding;
  }

  public final void setBinding(FragmentContainerBinding binding) {
    this.binding = binding;
  }
}

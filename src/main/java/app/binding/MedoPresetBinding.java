/*
 * Binds fragment_medo_preset: a ConstraintLayout root with a LinearLayout, five YYButtons and a
 * ViewPager2. inflate inflates detached, optionally attaches to parent, then calls bind, which
 * resolves seven ids one by one and either builds the binding or throws a NullPointerException
 * naming the first absent id. Every field is final, so the references stay fixed for the life of
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class MedoPresetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five button fields come from ids without the Button suffix: bass, chord, drum, lead and
   * sample.
   */
  @NonNull
  public final YYButton bassButton;

  @NonNull
  public final LinearLayout categories;

  @NonNull
  public final YYButton chordButton;

  @NonNull
  public final YYButton drumButton;

  @NonNull
  public final YYButton leadButton;

  @NonNull
  public final YYButton sampleButton;

  @NonNull
  public final ViewPager2 viewPager;

  public MedoPresetBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton bassButton,
      @NonNull LinearLayout categories, @NonNull YYButton chordButton,
      @NonNull YYButton drumButton, @NonNull YYButton leadButton, @NonNull YYButton sampleButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bassButton = bassButton;
    this.categories = categories;
    this.chordButton = chordButton;
    this.drumButton = drumButton;
    this.leadButton = leadButton;
    this.sampleButton = sampleButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedoPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medo_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedoPresetBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Lookups run bass, categories, chord, drum, lead, sample, view_pager; if categories and lead
    // were both missing, the message would name categories because the first miss ends the block.
    missingId: {
      id = R.id.bass;
      // A view found under bass that is not a YYButton makes this assignment throw
      // ClassCastException instead of reporting a missing id.
      YYButton bassButton = ViewBindings.findChildViewById(rootView, id);
      if (bassButton == null) {
        break missingId;
      }

      id = R.id.categories;
      LinearLayout categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.chord;
      YYButton chordButton = ViewBindings.findChildViewById(rootView, id);
      if (chordButton == null) {
        break missingId;
      }

      id = R.id.drum;
      YYButton drumButton = ViewBindings.findChildViewById(rootView, id);
      if (drumButton == null) {
        break missingId;
      }

      id = R.id.lead;
      YYButton leadButton = ViewBindings.findChildViewById(rootView, id);
      if (leadButton == null) {
        break missingId;
      }

      id = R.id.sample;
      YYButton sampleButton = ViewBindings.findChildViewById(rootView, id);
      if (sampleButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new MedoPresetBinding((ConstraintLayout) rootView, bassButton, categories, chordButton,
          drumButton, leadButton, sampleButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

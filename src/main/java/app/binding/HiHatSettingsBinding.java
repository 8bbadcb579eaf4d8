/*
 * Binds the hi-hat settings screen layout: a ConstraintLayout root holding buttons, icons, texts,
 * a NestedScrollView and four included sub-layouts. inflate creates the view tree and calls bind,
 * which finds fourteen children by id in a fixed order. The three step layouts are wrapped in
 * StepTipsBinding and the title in TitleBinding, so their own children are reachable through those
 * fields. Construction succeeds only when every lookup does, so callers can use any field without
 * null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HiHatSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton calibrateButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView closeIcon2;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView openIcon;

  @NonNull
  public final AppCompatImageView rangeIcon;

  /**
   * The three step fields share one binding type, so each exposes the same set of child views for
   * a different included instance.
   */
  @NonNull
  public final StepTipsBinding step1Layout;

  @NonNull
  public final StepTipsBinding step2Layout;

  @NonNull
  public final StepTipsBinding step3Layout;

  @NonNull
  public final TextView stepTips;

  /**
   * Found under R.id.title, not under an id named after the field.
   */
  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final NestedScrollView v0;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView valuePositionIcon;

  public HiHatSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYButton calibrateButton, @NonNull ImageView closeIcon,
      @NonNull ImageView closeIcon2, @NonNull TextView closeText, @NonNull ImageView openIcon,
      @NonNull AppCompatImageView rangeIcon, @NonNull StepTipsBinding step1Layout,
      @NonNull StepTipsBinding step2Layout, @NonNull StepTipsBinding step3Layout,
      @NonNull TextView stepTips, @NonNull TitleBinding titleBar, @NonNull NestedScrollView v0,
      @NonNull TextView value, @NonNull ImageView valuePositionIcon) {
    this.rootView = rootView;
    this.calibrateButton = calibrateButton;
    this.closeIcon = closeIcon;
    this.closeIcon2 = closeIcon2;
    this.closeText = closeText;
    this.openIcon = openIcon;
    this.rangeIcon = rangeIcon;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.stepTips = stepTips;
    this.titleBar = titleBar;
    this.v0 = v0;
    this.value = value;
    this.valuePositionIcon = valuePositionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiHatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout parameters and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiHatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false and attaching is done afterwards by addView, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_hi_hat_setings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiHatSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: calibrate is checked
      // first and value_position_icon last.
      id = R.id.calibrate;
      YYButton calibrateButton = ViewBindings.findChildViewById(rootView, id);
      if (calibrateButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.close_icon2;
      ImageView closeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon2 == null) {
        break missingId;
      }

      id = R.id.close_text;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.open_icon;
      ImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.range_icon;
      AppCompatImageView rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.step_1_layout;
      // Included layouts are found as plain View, since only the wrapping binding knows their
      // inner structure.
      View step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }
      // StepTipsBinding.bind checks the included layout's own children and may throw for one of
      // them before the remaining ids here are checked.
      StepTipsBinding binding_step1Layout = StepTipsBinding.bind(step1Layout);

      id = R.id.step_2_layout;
      View step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
        break missingId;
      }
      StepTipsBinding binding_step2Layout = StepTipsBinding.bind(step2Layout);

      id = R.id.step_3_layout;
      View step3Layout = ViewBindings.findChildViewById(rootView, id);
      if (step3Layout == null) {
        break missingId;
      }
      StepTipsBinding binding_step3Layout = StepTipsBinding.bind(step3Layout);

      id = R.id.step_tips;
      TextView stepTips = ViewBindings.findChildViewById(rootView, id);
      if (stepTips == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The same holds for the title: a missing child inside it fails during this call, even if
      // all later ids are present.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.v0;
      NestedScrollView v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_position_icon;
      ImageView valuePositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (valuePositionIcon == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new HiHatSettingsBinding((ConstraintLayout) rootView, calibrateButton, closeIcon,
          closeIcon2, closeText, openIcon, rangeIcon, binding_step1Layout, binding_step2Layout,
          binding_step3Layout, stepTips, binding_titleBar, v0, value, valuePositionIcon);
    }
    // id names whichever lookup broke out. For example, if only range_icon is absent, the five
    // lookups before it succeed and the message gives the resource name of range_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

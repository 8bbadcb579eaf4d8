/*
 * Binds the chord-mode settings fragment layout: a ConstraintLayout root plus 28 required child
 * views, each kept in its own final field. inflate builds the tree and hands the root to bind.
 * bind looks up every child by id in the sorted order of the id names, then passes all of them to
 * the constructor in that same order. Binding is all or nothing: the first id not found ends the
 * lookup block with a NullPointerException carrying its resource name, and no partial holder is
 * ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.ui.views.YYRadialGradientView;
import com.garlavio.ui.views.YYSweepGradientView;
import com.garlavio.views.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.fragment_fk_chord_mode_settings
 */
@SuppressWarnings("ALL")
public final class FkChordModeSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names are the ids with underscores removed and in camel case, so a_instrument becomes
   * aInstrument; vBText and vKText are the two fields whose names add a suffix not in their ids.
   */
  @NonNull
  public final TextView aInstrument;

  @NonNull
  public final TextView aStyle;

  @NonNull
  public final YYLinearLayout aStyleLayout;

  @NonNull
  public final YYButton action;

  @NonNull
  public final TextView bInstrument;

  @NonNull
  public final TextView bStyle;

  @NonNull
  public final YYLinearLayout bStyleLayout;

  @NonNull
  public final TextView bpm;

  @NonNull
  public final YYFrameLayout bpmMinus;

  @NonNull
  public final YYFrameLayout bpmPlus;

  @NonNull
  public final TextView content;

  @NonNull
  public final YYConstraintLayout drumEnd;

  @NonNull
  public final YYConstraintLayout drumFill;

  /**
   * drumFillRadialView and drumPlayRadialView share one type but are distinct views found under
   * separate ids; swapping them would compile without error.
   */
  @NonNull
  public final YYRadialGradientView drumFillRadialView;

  @NonNull
  public final YYSweepGradientView drumFillStrokeView;

  @NonNull
  public final YYFrameLayout drumOpenLayout;

  /**
   * Of all the bound views, only this one is a CircleProgressView, so the layout must declare that
   * class or a subclass under drum_play_progress.
   */
  @NonNull
  public final CircleProgressView drumPlayProgress;

  @NonNull
  public final YYRadialGradientView drumPlayRadialView;

  @NonNull
  public final TextView drumStyle;

  @NonNull
  public final TextView key;

  @NonNull
  public final YYFrameLayout keyMinus;

  @NonNull
  public final YYFrameLayout keyPlus;

  @NonNull
  public final AppCompatImageView morePresetIcon;

  /**
   * presetContentLayout and switchModeLayout are typed as plain LinearLayout, unlike aStyleLayout
   * and bStyleLayout; a layout tag of either kind satisfies a LinearLayout field only if it is a
   * LinearLayout subclass.
   */
  @NonNull
  public final LinearLayout presetContentLayout;

  @NonNull
  public final TextView presetName;

  @NonNull
  public final LinearLayout switchModeLayout;

  /**
   * Filled from the id v_b, not v_b_text, so searching the layout for the field name will not find
   * the view.
   */
  @NonNull
  public final TextView vBText;

  /**
   * Filled from the id v_k; as with vBText, the field name and the id differ.
   */
  @NonNull
  public final TextView vKText;

  /**
   * Stores each argument as given, with no null checks; bind is the path that guarantees every
   * field is non-null.
   */
  public FkChordModeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aInstrument, @NonNull TextView aStyle,
      @NonNull YYLinearLayout aStyleLayout, @NonNull YYButton action,
      @NonNull TextView bInstrument, @NonNull TextView bStyle,
      @NonNull YYLinearLayout bStyleLayout, @NonNull TextView bpm,
      @NonNull YYFrameLayout bpmMinus, @NonNull YYFrameLayout bpmPlus, @NonNull TextView content,
      @NonNull YYConstraintLayout drumEnd, @NonNull YYConstraintLayout drumFill,
      @NonNull YYRadialGradientView drumFillRadialView,
      @NonNull YYSweepGradientView drumFillStrokeView,
      @NonNull YYFrameLayout drumOpenLayout, @NonNull CircleProgressView drumPlayProgress,
      @NonNull YYRadialGradientView drumPlayRadialView, @NonNull TextView drumStyle,
      @NonNull TextView key, @NonNull YYFrameLayout keyMinus, @NonNull YYFrameLayout keyPlus,
      @NonNull AppCompatImageView morePresetIcon, @NonNull LinearLayout presetContentLayout,
      @NonNull TextView presetName, @NonNull LinearLayout switchModeLayout, @NonNull TextView vBText,
      @NonNull TextView vKText) {
    this.rootView = rootView;
    this.aInstrument = aInstrument;
    this.aStyle = aStyle;
    this.aStyleLayout = aStyleLayout;
    this.action = action;
    this.bInstrument = bInstrument;
    this.bStyle = bStyle;
    this.bStyleLayout = bStyleLayout;
    this.bpm = bpm;
    this.bpmMinus = bpmMinus;
    this.bpmPlus = bpmPlus;
    this.content = content;
    this.drumEnd = drumEnd;
    this.drumFill = drumFill;
    this.drumFillRadialView = drumFillRadialView;
    this.drumFillStrokeView = drumFillStrokeView;
    this.drumOpenLayout = drumOpenLayout;
    this.drumPlayProgress = drumPlayProgress;
    this.drumPlayRadialView = drumPlayRadialView;
    this.drumStyle = drumStyle;
    this.key = key;
    this.keyMinus = keyMinus;
    this.keyPlus = keyPlus;
    this.morePresetIcon = morePresetIcon;
    this.presetContentLayout = presetContentLayout;
    this.presetName = presetName;
    this.switchModeLayout = switchModeLayout;
    this.vBText = vBText;
    this.vKText = vKText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static FkChordModeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; the view is attached by the addView
    // below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fk_chord_mode_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FkChordModeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when any lookup returns null and breaks out, id still
    // names that view for the message after the block.
    missingId: {
      id = R.id.a_instrument;
      TextView aInstrument = ViewBindings.findChildViewById(rootView, id);
      if (aInstrument == null) {
        break missingId;
      }

      id = R.id.a_style;
      TextView aStyle = ViewBindings.findChildViewById(rootView, id);
      if (aStyle == null) {
        break missingId;
      }

      id = R.id.a_style_layout;
      YYLinearLayout aStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aStyleLayout == null) {
        break missingId;
      }

      // action is looked up between a_style_layout and b_instrument because the order follows the
      // sorted id names. The underscore in a_style sorts before the c in action, so a_style_layout
      // comes first.
      id = R.id.action;
      YYButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.b_instrument;
      TextView bInstrument = ViewBindings.findChildViewById(rootView, id);
      if (bInstrument == null) {
        break missingId;
      }

      id = R.id.b_style;
      TextView bStyle = ViewBindings.findChildViewById(rootView, id);
      if (bStyle == null) {
        break missingId;
      }

      id = R.id.b_style_layout;
      YYLinearLayout bStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bStyleLayout == null) {
        break missingId;
      }

      id = R.id.bpm;
      TextView bpm = ViewBindings.findChildViewById(rootView, id);
      if (bpm == null) {
        break missingId;
      }

      id = R.id.bpm_minus;
      YYFrameLayout bpmMinus = ViewBindings.findChildViewById(rootView, id);
      if (bpmMinus == null) {
        break missingId;
      }

      id = R.id.bpm_plus;
      YYFrameLayout bpmPlus = ViewBindings.findChildViewById(rootView, id);
      if (bpmPlus == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drum_end;
      YYConstraintLayout drumEnd = ViewBindings.findChildViewById(rootView, id);
      if (drumEnd == null) {
        break missingId;
      }

      id = R.id.drum_fill;
      YYConstraintLayout drumFill = ViewBindings.findChildViewById(rootView, id);
      if (drumFill == null) {
        break missingId;
      }

      id = R.id.drum_fill_radial_view;
      // findChildViewById is generic, so the cast to the declared type happens on assignment; if
      // the layout gives this id a different view class, a ClassCastException occurs here instead
      // of a null result.
      YYRadialGradientView drumFillRadialView = ViewBindings.findChildViewById(rootView, id);
      if (drumFillRadialView == null) {
        break missingId;
      }

      id = R.id.drum_fill_stroke_view;
      YYSweepGradientView drumFillStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (drumFillStrokeView == null) {
        break missingId;
      }

      id = R.id.drum_open_layout;
      YYFrameLayout drumOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (drumOpenLayout == null) {
        break missingId;
      }

      id = R.id.drum_play_progress;
      CircleProgressView drumPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (drumPlayProgress == null) {
        break missingId;
      }

      id = R.id.drum_play_radial_view;
      YYRadialGradientView drumPlayRadialView = ViewBindings.findChildViewById(rootView, id);
      if (drumPlayRadialView == null) {
        break missingId;
      }

      id = R.id.drum_style;
      TextView drumStyle = ViewBindings.findChildViewById(rootView, id);
      if (drumStyle == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.key_minus;
      YYFrameLayout keyMinus = ViewBindings.findChildViewById(rootView, id);
      if (keyMinus == null) {
        break missingId;
      }

      id = R.id.key_plus;
      YYFrameLayout keyPlus = ViewBindings.findChildViewById(rootView, id);
      if (keyPlus == null) {
        break missingId;
      }

      id = R.id.more_preset_icon;
      AppCompatImageView morePresetIcon = ViewBindings.findChildViewById(rootView, id);
      if (morePresetIcon == null) {
        break missingId;
      }

      id = R.id.preset_content_layout;
      LinearLayout presetContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetContentLayout == null) {
        break missingId;
      }

      id = R.id.preset_name;
      TextView presetName = ViewBindings.findChildViewById(rootView, id);
      if (presetName == null) {
        break missingId;
      }

      id = R.id.switch_mode_layout;
      LinearLayout switchModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchModeLayout == null) {
        break missingId;
      }

      // The id v_b fills vBText; changing either name must keep this mapping and the constructor
      // argument in step.
      id = R.id.v_b;
      TextView vBText = ViewBindings.findChildViewById(rootView, id);
      if (vBText == null) {
        break missingId;
      }

      // This is the last of the 28 lookups; getting past it means every required view was found.
      id = R.id.v_k;
      TextView vKText = ViewBindings.findChildViewById(rootView, id);
      if (vKText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and the arguments must
      // follow the constructor's parameter order exactly, since several adjacent parameters share
      // a type.
      return new FkChordModeSettingsBinding((ConstraintLayout) rootView, aInstrument, aStyle,
          aStyleLayout, action, bInstrument, bStyle, bStyleLayout, bpm, bpmMinus, bpmPlus, content,
          drumEnd, drumFill, drumFillRadialView, drumFillStrokeView, drumOpenLayout, drumPlayProgress,
          drumPlayRadialView, drumStyle, key, keyMinus, keyPlus, morePresetIcon, presetContentLayout,
          presetName, switchModeLayout, vBText, vKText);
    }
    // Reached only by a break, with id holding the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

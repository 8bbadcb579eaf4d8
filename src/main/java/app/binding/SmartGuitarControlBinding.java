/*
 * Holds typed references to every required child of the activity_device_control layout, whose root
 * is a ConstraintLayout, so screen code needs no lookups of its own. inflate builds the view tree
 * and passes its root to bind. bind fetches each child by id in a fixed order, wraps four included
 * layouts in nested bindings (three PlaybackProgressBinding and one TitleBarBinding2), and passes
 * everything positionally to the constructor. The object keeps no state beyond these final
 * references, each set once at construction. A child that cannot be found aborts binding with a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYLinearLayout;
import com.garlavio.views.CircleView;

/**
 * Instances are built either by bind or by calling the constructor directly. Once built, the
 * references cannot be reassigned, so a rebuilt view tree needs a new binding object.
 */
public final class SmartGuitarControlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleView correctLightView;

  @NonNull
  public final CircleView cueLightView;

  @NonNull
  public final TextView deviceColorView;

  @NonNull
  public final AppCompatImageView deviceImageView;

  @NonNull
  public final TextView deviceLengthWorkView;

  @NonNull
  public final EditText deviceNameEditText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView deviceSerialView;

  @NonNull
  public final TextView deviceSizeView;

  @NonNull
  public final TextView deviceTypeView;

  @NonNull
  public final TextView deviceVersionView;

  @NonNull
  public final YYButton disconnectedButton;

  @NonNull
  public final AppCompatImageView editIconView;

  @NonNull
  public final CircleView errorLightView;

  /**
   * Holds a nested binding, not a view: bind wraps the view found under guitar_layout with
   * PlaybackProgressBinding.bind, so the children of that subtree are reached through this object.
   */
  @NonNull
  public final PlaybackProgressBinding guitarLayout;

  @NonNull
  public final TextView humiditySuitableRange;

  @NonNull
  public final TextView humidityText;

  /**
   * A second, separate PlaybackProgressBinding, built the same way from the view under
   * output_layout; it shares no objects with guitarLayout or toneLayout.
   */
  @NonNull
  public final PlaybackProgressBinding outputLayout;

  @NonNull
  public final LinearLayout rgbLayout;

  @NonNull
  public final SwitchCompat rgbSwitch;

  @NonNull
  public final YYConstraintLayout selectRgbView;

  @NonNull
  public final YYLinearLayout temperatureLayout;

  @NonNull
  public final TextView temperatureSuitableRange;

  @NonNull
  public final TextView temperatureText;

  /**
   * Nested TitleBarBinding2 built from the view under title_layout, so the title bar's children
   * are reached through it.
   */
  @NonNull
  public final TitleBarBinding2 titleLayout;

  @NonNull
  public final PlaybackProgressBinding toneLayout;

  @NonNull
  public final YYButton updateView;

  /**
   * Typed only as View, so whatever widget class sits under the v1 id is accepted. Unlike the
   * typed fields, it cannot fail with a ClassCastException.
   */
  @NonNull
  public final View v1View;

  @NonNull
  public final TextView v10Text;

  @NonNull
  public final TextView v11Text;

  @NonNull
  public final YYLinearLayout v2Layout;

  @NonNull
  public final LinearLayout v4Layout;

  @NonNull
  public final TextView v5Text;

  @NonNull
  public final TextView v6Text;

  @NonNull
  public final TextView v7Text;

  @NonNull
  public final TextView v9Text;

  @NonNull
  public final YYLinearLayout vILayout;

  @NonNull
  public final LinearLayout vVLayout;

  /**
   * A ConstraintLayout Barrier is a helper view, yet bind still requires it and fails like any
   * other id if the layout drops it.
   */
  @NonNull
  public final Barrier vbBarrier;

  @NonNull
  public final TextView vcText;

  @NonNull
  public final TextView viText;

  @NonNull
  public final AppCompatImageView vrgbImage;

  @NonNull
  public final TextView vsText;

  @NonNull
  public final TextView vtText;

  public SmartGuitarControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleView correctLightView, @NonNull CircleView cueLightView,
      @NonNull TextView deviceColorView, @NonNull AppCompatImageView deviceImageView,
      @NonNull TextView deviceLengthWorkView, @NonNull EditText deviceNameEditText,
      @NonNull TextView deviceNameText, @NonNull TextView deviceSerialView,
      @NonNull TextView deviceSizeView, @NonNull TextView deviceTypeView,
      @NonNull TextView deviceVersionView, @NonNull YYButton disconnectedButton,
      @NonNull AppCompatImageView editIconView, @NonNull CircleView errorLightView,
      @NonNull PlaybackProgressBinding guitarLayout, @NonNull TextView humiditySuitableRange,
      @NonNull TextView humidityText, @NonNull PlaybackProgressBinding outputLayout,
      @NonNull LinearLayout rgbLayout, @NonNull SwitchCompat rgbSwitch,
      @NonNull YYConstraintLayout selectRgbView, @NonNull YYLinearLayout temperatureLayout,
      @NonNull TextView temperatureSuitableRange, @NonNull TextView temperatureText,
      @NonNull TitleBarBinding2 titleLayout, @NonNull PlaybackProgressBinding toneLayout,
      @NonNull YYButton updateView, @NonNull View v1View, @NonNull TextView v10Text,
      @NonNull TextView v11Text, @NonNull YYLinearLayout v2Layout, @NonNull LinearLayout v4Layout,
      @NonNull TextView v5Text, @NonNull TextView v6Text, @NonNull TextView v7Text,
      @NonNull TextView v9Text, @NonNull YYLinearLayout vILayout, @NonNull LinearLayout vVLayout,
      @NonNull Barrier vbBarrier, @NonNull TextView vcText, @NonNull TextView viText,
      @NonNull AppCompatImageView vrgbImage, @NonNull TextView vsText, @NonNull TextView vtText) {
    this.rootView = rootView;
    this.correctLightView = correctLightView;
    this.cueLightView = cueLightView;
    this.deviceColorView = deviceColorView;
    this.deviceImageView = deviceImageView;
    this.deviceLengthWorkView = deviceLengthWorkView;
    this.deviceNameEditText = deviceNameEditText;
    this.deviceNameText = deviceNameText;
    this.deviceSerialView = deviceSerialView;
    this.deviceSizeView = deviceSizeView;
    this.deviceTypeView = deviceTypeView;
    this.deviceVersionView = deviceVersionView;
    this.disconnectedButton = disconnectedButton;
    this.editIconView = editIconView;
    this.errorLightView = errorLightView;
    this.guitarLayout = guitarLayout;
    this.humiditySuitableRange = humiditySuitableRange;
    this.humidityText = humidityText;
    this.outputLayout = outputLayout;
    this.rgbLayout = rgbLayout;
    this.rgbSwitch = rgbSwitch;
    this.selectRgbView = selectRgbView;
    this.temperatureLayout = temperatureLayout;
    this.temperatureSuitableRange = temperatureSuitableRange;
    this.temperatureText = temperatureText;
    this.titleLayout = titleLayout;
    this.toneLayout = toneLayout;
    this.updateView = updateView;
    this.v1View = v1View;
    this.v10Text = v10Text;
    this.v11Text = v11Text;
    this.v2Layout = v2Layout;
    this.v4Layout = v4Layout;
    this.v5Text = v5Text;
    this.v6Text = v6Text;
    this.v7Text = v7Text;
    this.v9Text = v9Text;
    this.vILayout = vILayout;
    this.vVLayout = vVLayout;
    this.vbBarrier = vbBarrier;
    this.vcText = vcText;
    this.viText = viText;
    this.vrgbImage = vrgbImage;
    this.vsText = vsText;
    this.vtText = vtText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout instead of plain View, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static SmartGuitarControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout attributes are then not turned into
    // layout parameters until something attaches the view with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartGuitarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so a given parent only supplies layout
    // parameters and attaching is done just after. A true flag with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartGuitarControlBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup. After a break it identifies exactly the child
    // that was missing, which the failure path after the block relies on.
    int id;
    // missingId labels a plain block, not a loop. Each break missingId skips the return and lands
    // on the shared failure path below, so every lookup reports its failure the same way.
    missingId: {
      id = R.id.correct_light_view;
      // findChildViewById returns null when no view below the root has this id. The typed
      // assignment also casts, so a child of the wrong widget class throws ClassCastException here
      // rather than reaching the missing-id message.
      CircleView correctLightView = ViewBindings.findChildViewById(rootView, id);
      if (correctLightView == null) {
        break missingId;
      }

      id = R.id.cue_light_view;
      CircleView cueLightView = ViewBindings.findChildViewById(rootView, id);
      if (cueLightView == null) {
        break missingId;
      }

      id = R.id.device_color_view;
      TextView deviceColorView = ViewBindings.findChildViewById(rootView, id);
      if (deviceColorView == null) {
        break missingId;
      }

      id = R.id.device_image_view;
      AppCompatImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.device_length_work_view;
      TextView deviceLengthWorkView = ViewBindings.findChildViewById(rootView, id);
      if (deviceLengthWorkView == null) {
        break missingId;
      }

      // EditText extends TextView, but the typed local demands an EditText. A plain TextView under
      // device_name_edit_text would therefore fail the cast, while an EditText under a TextView id
      // would pass.
      id = R.id.device_name_edit_text;
      EditText deviceNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEditText == null) {
        break missingId;
      }

      id = R.id.device_name_text;
      TextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      id = R.id.device_serial_view;
      TextView deviceSerialView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialView == null) {
        break missingId;
      }

      id = R.id.device_size_view;
      TextView deviceSizeView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSizeView == null) {
        break missingId;
      }

      id = R.id.device_type_view;
      TextView deviceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeView == null) {
        break missingId;
      }

      id = R.id.device_version_view;
      TextView deviceVersionView = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionView == null) {
        break missingId;
      }

      id = R.id.disconnected_button;
      YYButton disconnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectedButton == null) {
        break missingId;
      }

      id = R.id.edit_icon_view;
      AppCompatImageView editIconView = ViewBindings.findChildViewById(rootView, id);
      if (editIconView == null) {
        break missingId;
      }

      id = R.id.error_light_view;
      CircleView errorLightView = ViewBindings.findChildViewById(rootView, id);
      if (errorLightView == null) {
        break missingId;
      }

      id = R.id.guitar_layout;
      View guitarLayout = ViewBindings.findChildViewById(rootView, id);
      if (guitarLayout == null) {
        break missingId;
      }
      // An included layout: only the raw view is null-checked here, then it is wrapped by
      // PlaybackProgressBinding.bind before the remaining lookups continue. That nested call runs
      // before later ids are checked, so its own checks happen at this point in the sequence.
      PlaybackProgressBinding binding_guitarLayout = PlaybackProgressBinding.bind(guitarLayout);

      id = R.id.humidity_suitable_range;
      TextView humiditySuitableRange = ViewBindings.findChildViewById(rootView, id);
      if (humiditySuitableRange == null) {
        break missingId;
      }

      id = R.id.humidity_text;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.output_layout;
      View outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) {
        break missingId;
      }
      // Same pattern as guitar_layout. Each nested binding covers only its own subtree, so the
      // same child id inside the three included layouts still resolves to three distinct views.
      PlaybackProgressBinding binding_outputLayout = PlaybackProgressBinding.bind(outputLayout);

      id = R.id.rgb_layout;
      LinearLayout rgbLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgbLayout == null) {
        break missingId;
      }

      id = R.id.rgb_switch;
      SwitchCompat rgbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgbSwitch == null) {
        break missingId;
      }

      id = R.id.select_rgb_view;
      YYConstraintLayout selectRgbView = ViewBindings.findChildViewById(rootView, id);
      if (selectRgbView == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      YYLinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperature_suitable_range;
      TextView temperatureSuitableRange = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSuitableRange == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      // Looked up under title_layout, while PresetSelectBinding2 finds its TitleBarBinding2 view
      // under title. The two layouts use different ids for the same binding type, so the id must
      // change with the layout.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding2 binding_titleLayout = TitleBarBinding2.bind(titleLayout);

      id = R.id.tone_layout;
      View toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }
      // Third nested binding. If any later id, such as update_view or vt, is missing, every nested
      // binding built so far is discarded when the exception is thrown.
      PlaybackProgressBinding binding_toneLayout = PlaybackProgressBinding.bind(toneLayout);

      id = R.id.update_view;
      YYButton updateView = ViewBindings.findChildViewById(rootView, id);
      if (updateView == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, which is why v10 and v11 are tried
      // before v2. When several views are missing, the one reported is the first in that order.
      id = R.id.v1;
      View v1View = ViewBindings.findChildViewById(rootView, id);
      if (v1View == null) {
        break missingId;
      }

      id = R.id.v10;
      TextView v10Text = ViewBindings.findChildViewById(rootView, id);
      if (v10Text == null) {
        break missingId;
      }

      id = R.id.v11;
      TextView v11Text = ViewBindings.findChildViewById(rootView, id);
      if (v11Text == null) {
        break missingId;
      }

      id = R.id.v2;
      YYLinearLayout v2Layout = ViewBindings.findChildViewById(rootView, id);
      if (v2Layout == null) {
        break missingId;
      }

      id = R.id.v4;
      LinearLayout v4Layout = ViewBindings.findChildViewById(rootView, id);
      if (v4Layout == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView v5Text = ViewBindings.findChildViewById(rootView, id);
      if (v5Text == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView v6Text = ViewBindings.findChildViewById(rootView, id);
      if (v6Text == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView v7Text = ViewBindings.findChildViewById(rootView, id);
      if (v7Text == null) {
        break missingId;
      }

      id = R.id.v9;
      TextView v9Text = ViewBindings.findChildViewById(rootView, id);
      if (v9Text == null) {
        break missingId;
      }

      id = R.id.v_i;
      YYLinearLayout vILayout = ViewBindings.findChildViewById(rootView, id);
      if (vILayout == null) {
        break missingId;
      }

      id = R.id.v_v;
      LinearLayout vVLayout = ViewBindings.findChildViewById(rootView, id);
      if (vVLayout == null) {
        break missingId;
      }

      id = R.id.vb;
      // Requested like any view; the typed local casts to Barrier, so another view class under vb
      // fails with ClassCastException.
      Barrier vbBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vbBarrier == null) {
        break missingId;
      }

      id = R.id.vc;
      TextView vcText = ViewBindings.findChildViewById(rootView, id);
      if (vcText == null) {
        break missingId;
      }

      id = R.id.vi;
      TextView viText = ViewBindings.findChildViewById(rootView, id);
      if (viText == null) {
        break missingId;
      }

      id = R.id.vrgb;
      AppCompatImageView vrgbImage = ViewBindings.findChildViewById(rootView, id);
      if (vrgbImage == null) {
        break missingId;
      }

      id = R.id.vs;
      TextView vsText = ViewBindings.findChildViewById(rootView, id);
      if (vsText == null) {
        break missingId;
      }

      id = R.id.vt;
      TextView vtText = ViewBindings.findChildViewById(rootView, id);
      if (vtText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if bind
      // was given a view that is not a ConstraintLayout, and the argument order must match the
      // constructor exactly.
      return new SmartGuitarControlBinding((ConstraintLayout) rootView, correctLightView,
          cueLightView, deviceColorView, deviceImageView, deviceLengthWorkView, deviceNameEditText,
          deviceNameText, deviceSerialView, deviceSizeView, deviceTypeView, deviceVersionView,
          disconnectedButton, editIconView, errorLightView, binding_guitarLayout,
          humiditySuitableRange, humidityText, binding_outputLayout, rgbLayout, rgbSwitch,
          selectRgbView, temperatureLayout, temperatureSuitableRange, temperatureText,
          binding_titleLayout, binding_toneLayout, updateView, v1View, v10Text, v11Text,
          v2Layout, v4Layout, v5Text, v6Text, v7Text, v9Text, vILayout, vVLayout, vbBarrier,
          vcText, viText, vrgbImage, vsText, vtText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

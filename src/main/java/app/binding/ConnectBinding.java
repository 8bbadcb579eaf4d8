/*
 * Binds fragment_g1_connect2 to a holder with one typed field per required child view: buttons,
 * icons, a settings frame, a ViewPager2 and the layouts around them. inflate builds the tree under
 * an optional parent and passes it to bind. bind looks up the fourteen children in a fixed order
 * and fails fast with the resource name of the first one that is missing. The root must be a
 * LinearLayout, since bind casts it to that type. Callers then reach views through the final
 * fields, which are set once in the constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

public final class ConnectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a descendant that bind
   * found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYLinearLayout basicLayout;

  @NonNull
  public final TextView chordMappingText;

  @NonNull
  public final YYButton create;

  @NonNull
  public final YYButton custom;

  @NonNull
  public final YYButton keyType;

  @NonNull
  public final AppCompatImageView powerIcon;

  @NonNull
  public final LinearLayout presetTypeLayout;

  @NonNull
  public final YYFrameLayout settingLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final YYButton songBpm;

  @NonNull
  public final AppCompatImageView switchIcon;

  @NonNull
  public final YYButton testCommand;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView volumeIcon;

  /**
   * Takes the views in the same order bind finds them. Each is stored unchecked, so a caller
   * building an instance directly must pass the real children of rootView.
   */
  public ConnectBinding(@NonNull LinearLayout rootView, @NonNull YYLinearLayout basicLayout,
      @NonNull TextView chordMappingText, @NonNull YYButton create, @NonNull YYButton custom,
      @NonNull YYButton keyType, @NonNull AppCompatImageView powerIcon,
      @NonNull LinearLayout presetTypeLayout, @NonNull YYFrameLayout settingLayout,
      @NonNull AppCompatImageView settingsIcon, @NonNull YYButton songBpm,
      @NonNull AppCompatImageView switchIcon, @NonNull YYButton testCommand,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView volumeIcon) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.chordMappingText = chordMappingText;
    this.create = create;
    this.custom = custom;
    this.keyType = keyType;
    this.powerIcon = powerIcon;
    this.presetTypeLayout = presetTypeLayout;
    this.settingLayout = settingLayout;
    this.settingsIcon = settingsIcon;
    this.songBpm = songBpm;
    this.switchIcon = switchIcon;
    this.testCommand = testCommand;
    this.viewPager = viewPager;
    this.volumeIcon = volumeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and parent, when given, only supplies
    // layout params. The view is added next only if attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_g1_connect2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or attached root, since it searches only beneath the root
    // view.
    return bind(root);
  }

  @NonNull
  public static ConnectBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each step below assigns id before its lookup, and a null result breaks out of this block so
    // the code after it reports that id. For example, if create is absent, basic_layout and
    // chord_mapping_text pass, id becomes R.id.create, and the exception names create.
    missingId: {
      id = R.id.basic_layout;
      YYLinearLayout basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.chord_mapping_text;
      TextView chordMappingText = ViewBindings.findChildViewById(rootView, id);
      if (chordMappingText == null) {
        break missingId;
      }

      id = R.id.create;
      // The generic findChildViewById infers YYButton from the assignment. A view with this id of
      // another class therefore causes a ClassCastException rather than a missing-id error.
      YYButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.custom;
      YYButton custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.key_type;
      YYButton keyType = ViewBindings.findChildViewById(rootView, id);
      if (keyType == null) {
        break missingId;
      }

      id = R.id.power_icon;
      AppCompatImageView powerIcon = ViewBindings.findChildViewById(rootView, id);
      if (powerIcon == null) {
        break missingId;
      }

      id = R.id.preset_type_layout;
      LinearLayout presetTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetTypeLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      YYFrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.song_bpm;
      YYButton songBpm = ViewBindings.findChildViewById(rootView, id);
      if (songBpm == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      AppCompatImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.test_command;
      YYButton testCommand = ViewBindings.findChildViewById(rootView, id);
      if (testCommand == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      AppCompatImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast to LinearLayout throws if
      // the layout's root has another type.
      return new ConnectBinding((LinearLayout) rootView, basicLayout, chordMappingText, create,
          custom, keyType, powerIcon, presetTypeLayout, settingLayout, settingsIcon, songBpm,
          switchIcon, testCommand, viewPager, volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

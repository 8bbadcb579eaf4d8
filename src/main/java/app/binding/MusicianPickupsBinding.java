/*
 * Wraps the activity_musician_pickups layout as a set of typed view references. The inflate
 * methods build the view tree and hand its root to bind, which looks up each required child by id
 * and passes them to the constructor to store in final fields. bind stops at the first child it
 * cannot find and throws with that id's resource name, so a returned instance holds every view.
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
import com.garlavio.ui.views.YYConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicianPickupsBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final AppCompatImageView connectStateIcon;

  @NonNull
  public final LinearLayout gearList;

  @NonNull
  public final TextView selectedToneText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final LinearLayout toneList;

  @NonNull
  public final LinearLayout v0Layout;

  @NonNull
  public final YYConstraintLayout v1Layout;

  public MusicianPickupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull AppCompatImageView connectStateIcon,
      @NonNull LinearLayout gearList, @NonNull TextView selectedToneText,
      @NonNull ConstraintLayout titleLayout,
      @NonNull LinearLayout toneList, @NonNull LinearLayout v0Layout,
      @NonNull YYConstraintLayout v1Layout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.connectStateIcon = connectStateIcon;
    this.gearList = gearList;
    this.selectedToneText = selectedToneText;
    this.titleLayout = titleLayout;
    this.toneList = toneList;
    this.v0Layout = v0Layout;
    this.v1Layout = v1Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianPickupsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianPickupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because true would make the inflater return parent instead
    // of the layout root; parent still supplies matching layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_musician_pickups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianPickupsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view not found. Example:
    // if back and connect_state resolve but gear_list does not, the third check breaks with id
    // equal to R.id.gear_list.
    missingId: {
      id = R.id.back;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.connect_state;
      AppCompatImageView connectStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectStateIcon == null) {
        break missingId;
      }

      id = R.id.gear_list;
      LinearLayout gearList = ViewBindings.findChildViewById(rootView, id);
      if (gearList == null) {
        break missingId;
      }

      id = R.id.selected_tone;
      TextView selectedToneText = ViewBindings.findChildViewById(rootView, id);
      if (selectedToneText == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tone_list;
      LinearLayout toneList = ViewBindings.findChildViewById(rootView, id);
      if (toneList == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0Layout = ViewBindings.findChildViewById(rootView, id);
      if (v0Layout == null) {
        break missingId;
      }

      id = R.id.v1;
      YYConstraintLayout v1Layout = ViewBindings.findChildViewById(rootView, id);
      if (v1Layout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-id error.
      return new MusicianPickupsBinding((ConstraintLayout) rootView, backButton, connectStateIcon, gearList, selectedToneText, titleLayout, toneList, v0Layout, v1Layout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

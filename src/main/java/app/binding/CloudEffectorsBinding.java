/*
 * Binds the activity_cloud_effectors layout to typed fields: a back TextView, two icons, a
 * FrameLayout container and a title ConstraintLayout, all beneath a ConstraintLayout root. Both
 * inflate overloads end in bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all five are found. The first absent id ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class CloudEffectorsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final AppCompatImageView connectStateIcon;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Assigns fields only; non-null views come from bind, not from this constructor.
   */
  public CloudEffectorsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backText,
      @NonNull AppCompatImageView connectStateIcon, @NonNull FrameLayout containerLayout,
      @NonNull AppCompatImageView settingIcon, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backText = backText;
    this.connectStateIcon = connectStateIcon;
    this.containerLayout = containerLayout;
    this.settingIcon = settingIcon;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudEffectorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudEffectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the root is added exactly
    // once, by the addView below; parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_cloud_effectors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudEffectorsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break from any check jumps past the constructor to the throw. If container is absent while
    // back and connect_state exist, id is R.id.container when the block is left. That name appears
    // in the message, and setting_view and title are never looked up.
    missingId: {
      id = R.id.back;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.connect_state;
      AppCompatImageView connectStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectStateIcon == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.setting_view;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CloudEffectorsBinding((ConstraintLayout) rootView, backText, connectStateIcon,
          containerLayout, settingIcon, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

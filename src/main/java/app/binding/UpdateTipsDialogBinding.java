/*
 * Gives typed access to the views of dialog__update_tips: an action button, a close icon, a tips
 * text and an updating layout under a YYConstraintLayout root. inflate creates the layout and
 * hands the root to bind, which finds each of the four children in a fixed order and builds the
 * instance only when every one is present.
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

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;

/**
 * View Binding for {@code dialog__update_tips.xml}.
 */
public final class UpdateTipsDialogBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final YYButton actionView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView tips;

  @NonNull
  public final LinearLayout updatingLayout;

  public UpdateTipsDialogBinding(@NonNull YYConstraintLayout rootView,
      @NonNull YYButton actionView, @NonNull AppCompatImageView close, @NonNull TextView tips,
      @NonNull LinearLayout updatingLayout) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.close = close;
    this.tips = tips;
    this.updatingLayout = updatingLayout;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves attachment to addView below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog__update_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID first, so a break reports the first absent view among action_view,
    // close, tips and updating_layout.
    missingId: {
      id = R.id.action_view;
      YYButton actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.updating_layout;
      LinearLayout updatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatingLayout == null) {
        break missingId;
      }

      // The cast to YYConstraintLayout throws ClassCastException if the layout root has any other
      // type.
      return new UpdateTipsDialogBinding((YYConstraintLayout) rootView, actionView, close, tips,
          updatingLayout);
    }
    // Example: with updating_layout absent, the message ends with its resource name in the
    // package:id/updating_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one tone entry from layout_g1_res_tone_item, whose root is a YYConstraintLayout. The only
 * inflate form takes a parent and an attach flag, then delegates to bind. bind finds seven ids in
 * order and throws a NullPointerException naming the first one that is absent. Some field names
 * differ from their ids: nameText comes from name, and contentLayout comes from v0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

@SuppressWarnings("all")
public final class ToneItemBinding implements ViewBinding {
  public final YYConstraintLayout root;

  @NonNull
  public final TextView bpmText;

  @NonNull
  public final YYFrameLayout checkBgView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView midiImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  /**
   * Read from id v0, the same id that MedoTrackBinding reads as a Space. Each binding resolves it
   * in its own layout, so the view types can differ.
   */
  @NonNull
  public final YYLinearLayout contentLayout;

  public ToneItemBinding(@NonNull YYConstraintLayout root, @NonNull TextView bpmText,
      @NonNull YYFrameLayout checkBgView, @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatImageView midiImageView, @NonNull TextView nameText,
      @NonNull TextView signatureText, @NonNull YYLinearLayout contentLayout) {
    this.root = root;
    this.bpmText = bpmText;
    this.checkBgView = checkBgView;
    this.likeIcon = likeIcon;
    this.midiImageView = midiImageView;
    this.nameText = nameText;
    this.signatureText = signatureText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_g1_res_tone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The first null lookup breaks to the error path with id still holding that id; later lookups
    // are skipped.
    missingId: {
      id = R.id.bpm_text;
      TextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.check_bg_view;
      YYFrameLayout checkBgView = ViewBindings.findChildViewById(rootView, id);
      if (checkBgView == null) {
        break missingId;
      }

      id = R.id.like_icon;
      AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.midi_image_view;
      AppCompatImageView midiImageView = ViewBindings.findChildViewById(rootView, id);
      if (midiImageView == null) {
        break missingId;
      }

      // The name id is stored in the nameText field.
      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.signature_text;
      TextView signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.v0;
      // The implicit cast to YYLinearLayout happens here, so a view of another type under v0 fails
      // with a ClassCastException instead of the missing-view error.
      YYLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast to YYConstraintLayout only after all seven lookups have succeeded.
      return new ToneItemBinding((YYConstraintLayout) rootView, bpmText, checkBgView, likeIcon,
          midiImageView, nameText, signatureText, contentLayout);
    }
    // For example, a missing like_icon leaves id as R.id.like_icon, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

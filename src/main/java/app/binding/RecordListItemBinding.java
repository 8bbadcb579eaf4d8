/*
 * Binds layout_record_list_item to a holder of typed references: an icon and a text for duration,
 * a LottieAnimationView with id audition_state, creation time, index, title, a more icon and a
 * CircleDotView. inflate builds the tree under an optional parent and delegates to bind. bind
 * looks up the eight children in a fixed order and either constructs the holder or throws with the
 * resource name of the first id that returned null. The root must be a YYConstraintLayout, since
 * bind casts it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.base.view.CircleDotView;
import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class RecordListItemBinding implements ViewBinding {
  @NonNull
  public final YYConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView audioDuringIcon;

  @NonNull
  public final TextView audioDuringText;

  @NonNull
  public final LottieAnimationView auditionState;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView index;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final TextView title;

  /**
   * Found through the id v0 rather than an id matching the field name; bind looks it up last.
   */
  @NonNull
  public final CircleDotView circleDot;

  /**
   * Parameter order mirrors the lookup order in bind, with circleDot last. The constructor only
   * stores references and does no checks.
   */
  public RecordListItemBinding(@NonNull YYConstraintLayout rootView,
      @NonNull AppCompatImageView audioDuringIcon, @NonNull TextView audioDuringText,
      @NonNull LottieAnimationView auditionState, @NonNull TextView createTime,
      @NonNull TextView index, @NonNull AppCompatImageView more, @NonNull TextView title,
      @NonNull CircleDotView circleDot) {
    this.rootView = rootView;
    this.audioDuringIcon = audioDuringIcon;
    this.audioDuringText = audioDuringText;
    this.auditionState = auditionState;
    this.createTime = createTime;
    this.index = index;
    this.more = more;
    this.title = title;
    this.circleDot = circleDot;
  }

  @Override
  @NonNull
  public YYConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the root is added
    // through addView below. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // A null from any lookup leaves id at that view's id and jumps past the constructor call. For
    // example, a layout lacking more passes the first five lookups, sets id to R.id.more, and the
    // message then carries the resource name of more.
    missingId: {
      id = R.id.audio_during_icon;
      AppCompatImageView audioDuringIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioDuringIcon == null) {
        break missingId;
      }

      id = R.id.audio_during_text;
      TextView audioDuringText = ViewBindings.findChildViewById(rootView, id);
      if (audioDuringText == null) {
        break missingId;
      }

      id = R.id.audition_state;
      LottieAnimationView auditionState = ViewBindings.findChildViewById(rootView, id);
      if (auditionState == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      CircleDotView circleDot = ViewBindings.findChildViewById(rootView, id);
      if (circleDot == null) {
        break missingId;
      }

      return new RecordListItemBinding((YYConstraintLayout) rootView, audioDuringIcon,
          audioDuringText, auditionState, createTime, index, more, title, circleDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

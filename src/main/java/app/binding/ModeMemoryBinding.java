/*
 * Binds the nine required child views of R.layout.dialog_mode_memory, whose root is a
 * YYLinearLayout, to final fields. inflate builds the tree without attaching it, adds it to a
 * parent only when asked, and passes it to bind. bind checks the ids from close to text1 in
 * alphabetical order and throws an exception naming the first one missing. As a result, a
 * constructed instance never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class ModeMemoryBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  /**
   * Typed as ImageView, so any ImageView subclass under id close is accepted, while selectIcon and
   * majorImageView must be AppCompatImageView.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView intro;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView majorImageView;

  @NonNull
  public final LinearLayout majorListLayout;

  @NonNull
  public final TextView readDescMore;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final TextView selectMajorView;

  @NonNull
  public final TextView text1;

  /**
   * Parameters follow the same order as bind's lookups; a caller that constructs the binding
   * directly takes over the duty of passing non-null views.
   */
  public ModeMemoryBinding(@NonNull YYLinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView intro, @NonNull RecyclerView list,
      @NonNull AppCompatImageView majorImageView, @NonNull LinearLayout majorListLayout,
      @NonNull TextView readDescMore, @NonNull AppCompatImageView selectIcon,
      @NonNull TextView selectMajorView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.close = close;
    this.intro = intro;
    this.list = list;
    this.majorImageView = majorImageView;
    this.majorListLayout = majorListLayout;
    this.readDescMore = readDescMore;
    this.selectIcon = selectIcon;
    this.selectMajorView = selectMajorView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: the parent only lends layout params, and the returned view is the
    // dialog layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_mode_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeMemoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // id is overwritten before every lookup, so when a check breaks, the error path names the
    // lookup that just failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.major_image_view;
      AppCompatImageView majorImageView = ViewBindings.findChildViewById(rootView, id);
      if (majorImageView == null) {
        break missingId;
      }

      id = R.id.major_list_layout;
      LinearLayout majorListLayout = ViewBindings.findChildViewById(rootView, id);
      if (majorListLayout == null) {
        break missingId;
      }

      id = R.id.read_desc_more;
      TextView readDescMore = ViewBindings.findChildViewById(rootView, id);
      if (readDescMore == null) {
        break missingId;
      }

      id = R.id.select_icon;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.select_major_view;
      TextView selectMajorView = ViewBindings.findChildViewById(rootView, id);
      if (selectMajorView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast ties this binding to a YYLinearLayout root; any other root type throws
      // ClassCastException.
      return new ModeMemoryBinding((YYLinearLayout) rootView, close, intro, list, majorImageView,
          majorListLayout, readDescMore, selectIcon, selectMajorView, text1);
    }
    // For example, if read_desc_more is missing, close through major_list_layout resolve, the
    // sixth check breaks, and the message ends with read_desc_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

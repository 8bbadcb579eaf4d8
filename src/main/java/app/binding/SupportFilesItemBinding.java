/*
 * Binds layout_lt_un_support_files_tran_item to a holder over a YYLinearLayout root with
 * references to after_title, check_view, index and title. inflate creates the tree and passes it
 * to bind, which looks up the four children in that order and throws on the first one missing,
 * giving its resource name.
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
import com.garlavio.ui.views.YYLinearLayout;

public final class SupportFilesItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final TextView afterTitle;

  @NonNull
  public final AppCompatImageView checkView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView title;

  /**
   * Stores the four children beside the root without checking them; bind is the path that
   * guarantees each is non-null.
   */
  public SupportFilesItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull TextView afterTitle, @NonNull AppCompatImageView checkView,
      @NonNull TextView index, @NonNull TextView title) {
    this.rootView = rootView;
    this.afterTitle = afterTitle;
    this.checkView = checkView;
    this.index = index;
    this.title = title;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false, so the root gets parent-compatible layout params
    // but stays detached. It is added only if attachToParent is true, by the next line.
    View root = inflater.inflate(R.layout.layout_lt_un_support_files_tran_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFilesItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.after_title;
      TextView afterTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterTitle == null) {
        break missingId;
      }

      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a YYLinearLayout. The ids index and title also
      // appear in RecordListItemBinding, which causes no clash because findChildViewById searches
      // only under this rootView.
      return new SupportFilesItemBinding((YYLinearLayout) rootView, afterTitle, checkView, index,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

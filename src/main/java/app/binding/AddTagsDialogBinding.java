/*
 * Holds typed references to the views of the add-tags dialog layout: a YYLinearLayout root with a
 * RecyclerView, a YYButton and a TextView. inflate builds the layout and passes its root to bind.
 * bind finds each child by id and either returns a filled instance or throws before any instance
 * exists, so every field is set once and none is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTagsDialogBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final YYButton okButton;

  @NonNull
  public final TextView text;

  public AddTagsDialogBinding(@NonNull YYLinearLayout rootView, @NonNull RecyclerView dataList,
      @NonNull YYButton okButton, @NonNull TextView text) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.okButton = okButton;
    this.text = text;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTagsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it can supply layout parameters without
    // the inflater adding the view. Adding happens below instead, which means a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_add_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTagsDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.data;
      // Field names do not all match ids: dataList comes from R.id.data, okButton from R.id.ok and
      // text from R.id.text1.
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.ok;
      YYButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a YYLinearLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      return new AddTagsDialogBinding((YYLinearLayout) rootView, dataList, okButton, text);
    }
    // id still holds the last lookup attempted. For example, with data and ok present but text1
    // absent, the message ends with the resource name of text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_basic_practice layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id, wraps
 * the included title view with TitleBinding.bind, and passes everything to the constructor, which
 * stores them in final fields. If a lookup finds nothing, binding ends with a NullPointerException
 * that names the missing resource, so no instance is built with a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class BasicPracticeBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LinearLayout buttonsLayout;

  public final LinearLayout buttonsWhenResourcesReady;

  public final YYButton download;

  public final RecyclerView imageList;

  public final YYButton practice;

  public final TitleBinding titleBar;

  public BasicPracticeBinding(ConstraintLayout rootView, LinearLayout buttonsLayout,
      LinearLayout buttonsWhenResourcesReady, YYButton download, RecyclerView imageList,
      YYButton practice, TitleBinding titleBar) {
    this.root = rootView;
    this.buttonsLayout = buttonsLayout;
    this.buttonsWhenResourcesReady = buttonsWhenResourcesReady;
    this.download = download;
    this.imageList = imageList;
    this.practice = practice;
    this.titleBar = titleBar;
  }


  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BasicPracticeBinding inflate(LayoutInflater layoutInflater) {
    // Passes a null parent, so the inflater has no parent to build the root's layout params from,
    // and nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  public static BasicPracticeBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind needs the layout root. parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = layoutInflater.inflate(R.layout.activity_basic_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BasicPracticeBinding bind(View rootView) {
    // Holds the id of the lookup in progress. Each null result breaks out of the labelled block
    // with id still set to that view's id, and the error message after the block reports it.
    int id;
    missingId: {
      id = R.id.buttons_layout;

      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttons_when_resources_ready;

      LinearLayout buttonsWhenResourcesReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWhenResourcesReady == null) {
        break missingId;
      }

      id = R.id.download;

      YYButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image_list;

      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.practice;

      YYButton practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.title;

      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The raw title view is not stored. It is given to TitleBinding.bind, and that result
      // becomes titleBar.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new BasicPracticeBinding((ConstraintLayout) rootView, buttonsLayout,
          buttonsWhenResourcesReady, download, imageList, practice, binding_titleBar);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if the list is
    // the missing view, the name ends in id/image_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

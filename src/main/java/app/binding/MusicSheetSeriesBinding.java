/*
 * Gives typed access to the views of activity_music_sheet_series. inflate builds the tree and
 * passes it to bind, which uses the root itself as contentLayout. bind then finds seven children
 * by id in order, wrapping the included network-error and title layouts in their own bindings. The
 * first child it cannot find stops the lookups and makes bind throw with that child's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/** ViewBinding implementation for {@code activity_music_sheet_series}. */
public final class MusicSheetSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root: bind assigns the root view to both fields, so changes made through either
   * one affect a single view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageFilterView courseImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a NetworkErrorBinding for the included error block, not a view; its children are reached
   * through that binding.
   */
  @NonNull
  public final NetworkErrorBinding netWorkError;

  @NonNull
  public final TextView seriesTitle;

  @NonNull
  public final TitleBarBinding2 titleLayout;

  @NonNull
  public final View v0;

  public MusicSheetSeriesBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageFilterView courseImage,
      @NonNull TextView desc, @NonNull RecyclerView list, @NonNull NetworkErrorBinding netWorkError,
      @NonNull TextView seriesTitle, @NonNull TitleBarBinding2 titleLayout, @NonNull View v0) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.courseImage = courseImage;
    this.desc = desc;
    this.list = list;
    this.netWorkError = netWorkError;
    this.seriesTitle = seriesTitle;
    this.titleLayout = titleLayout;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicSheetSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent layout params until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSheetSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done below with addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_music_sheet_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSheetSeriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check is needed because the root always exists; the cast throws
      // ClassCastException before any child is searched if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.course_image;
      ImageFilterView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Searched as a plain View because the included layout is wrapped afterwards by
      // NetworkErrorBinding.bind.
      id = R.id.net_work_error;
      View netWorkError = ViewBindings.findChildViewById(rootView, id);
      if (netWorkError == null) {
        break missingId;
      }
      NetworkErrorBinding binding_netWorkError = NetworkErrorBinding.bind(netWorkError);

      id = R.id.series_title;
      TextView seriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleBarBinding2 binding_titleLayout = TitleBarBinding2.bind(titleLayout);

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      return new MusicSheetSeriesBinding((ConstraintLayout) rootView, contentLayout, courseImage,
          desc, list, binding_netWorkError, seriesTitle, binding_titleLayout, v0);
    }
    // If series_title is missing, for example, the message ends with the resource name
    // id/series_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

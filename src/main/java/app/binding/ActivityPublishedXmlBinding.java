package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

/**
 * Holds the published resources page: list, empty panel, upload button and title.
 */
public final class ActivityPublishedXmlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final PlayLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final YYLinearLayout uploadLayout;

  public ActivityPublishedXmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottom, @NonNull PlayLayoutBinding emptyLayout,
      @NonNull RecyclerView list, @NonNull TitleBarBinding title,
      @NonNull YYLinearLayout uploadLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.title = title;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishedXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishedXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_published_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishedXmlBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      PlayLayoutBinding binding_emptyLayout = PlayLayoutBinding.bind(emptyLayout);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.upload_layout;
      YYLinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      return new ActivityPublishedXmlBinding((ConstraintLayout) rootView, bottom,
          binding_emptyLayout, list, binding_title, uploadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

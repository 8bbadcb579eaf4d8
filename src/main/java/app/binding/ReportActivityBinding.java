/*
 * Binds the report screen layout: a ConstraintLayout root holding a RecyclerView list, a YYButton
 * submit, a RelativeLayout submitLayout, an included title wrapped in TitleBinding, and a TextView
 * v1. inflate builds the tree, optionally attaches it, and calls bind. bind resolves list, submit,
 * submit_layout, title and v1 in that order, binds the title section right after its null check,
 * and names the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final YYButton submit;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView v1;

  /**
   * Checks nothing, so a direct call must supply non-null views in this parameter order.
   */
  public ReportActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull YYButton submit, @NonNull RelativeLayout submitLayout, @NonNull TitleBinding title,
      @NonNull TextView v1) {
    this.rootView = rootView;
    this.list = list;
    this.submit = submit;
    this.submitLayout = submitLayout;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes parent supply only layout params. The flag then adds the view, so
    // parent must not be null when it is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportActivityBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the block knows which lookup failed.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submit;
      YYButton submit = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      // Each lookup searches from the same root, so submit and submitLayout are found
      // independently of how they are nested in the layout.
      RelativeLayout submitLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because TitleBinding.bind resolves its inner views.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before v1 is looked up, so the title section is bound even if v1 then turns out to be
      // missing.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v1;
      TextView v1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // every child is found.
      return new ReportActivityBinding((ConstraintLayout) rootView, list, submit, submitLayout,
          binding_title, v1);
    }
    // If submit and v1 are both missing, only submit is named, since lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

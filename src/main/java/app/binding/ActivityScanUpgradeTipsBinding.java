/*
 * Binds the activity_scan_upgrade_tips layout, a LinearLayout root holding a connect button and an
 * included title. inflate feeds the created tree to bind, which finds both children and wraps
 * title in a TitleBinding. A missing child throws, naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ActivityScanUpgradeTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YYButton connect;

  @NonNull
  public final TitleBinding title;

  public ActivityScanUpgradeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull YYButton connect, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.connect = connect;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanUpgradeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_upgrade_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanUpgradeTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // connect is checked before title, so if both are absent the exception names connect.
    missingId: {
      id = R.id.connect;
      YYButton connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityScanUpgradeTipsBinding((LinearLayout) rootView, connect, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

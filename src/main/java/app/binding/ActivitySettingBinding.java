/*
 * Binds the settings screen layout, exposing its LinearLayout root, a record text line, the
 * settings item container, the sign-out button, the title bar and a region link view. inflate
 * builds the view tree and passes it to bind, which resolves each child by id in order and fails
 * on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ipcRecord;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final YYButton signout;

  @NonNull
  public final TitleBinding titleBar;

  @NonNull
  public final View regionLink;

  public ActivitySettingBinding(@NonNull LinearLayout root, @NonNull TextView ipcRecord,
      @NonNull LinearLayout settingsLayout, @NonNull YYButton signout,
      @NonNull TitleBinding titleBar, @NonNull View regionLink) {
    this.root = root;
    this.ipcRecord = ipcRecord;
    this.settingsLayout = settingsLayout;
    this.signout = signout;
    this.titleBar = titleBar;
    this.regionLink = regionLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens explicitly afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so the failure message below can name exactly which of
    // the five required views was missing.
    missingId: {
      id = R.id.ipc_record;
      TextView ipcRecord = ViewBindings.findChildViewById(rootView, id);
      if (ipcRecord == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.signout;
      YYButton signout = ViewBindings.findChildViewById(rootView, id);
      if (signout == null) {
        break missingId;
      }

      // The title bar is an included layout, located as a plain View under title_bar and then
      // wrapped by TitleBinding. The account security screen instead finds its TitleBinding under
      // title.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      id = R.id.region_link;
      // regionLink stays typed as a plain View, so callers get only View methods on it unless they
      // cast.
      View regionLink = ViewBindings.findChildViewById(rootView, id);
      if (regionLink == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, ipcRecord, settingsLayout, signout,
          binding_titleBar, regionLink);
    }
    // Only reached through a break, and id still holds the last id searched, which is the missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_lt_connect layout, a LinearLayout root with a FrameLayout container, two
 * AppCompatImageView children and a YYButton. inflate produces the tree and passes its root to
 * bind. bind collects container, settings, storage and switch_icon in that order and throws on the
 * first absent id. Callers keep the returned object and reach the views through its final fields
 * instead of repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLtConnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView settings;

  @NonNull
  public final YYButton storage;

  @NonNull
  public final AppCompatImageView switchIcon;

  public FragmentLtConnectBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView settings, @NonNull YYButton storage,
      @NonNull AppCompatImageView switchIcon) {
    this.rootView = rootView;
    this.container = container;
    this.settings = settings;
    this.storage = storage;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLtConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind needs; attaching, when asked,
    // happens next through parent.addView.
    View root = inflater.inflate(R.layout.fragment_lt_connect, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLtConnectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // container is looked up first, so if it is absent the error names container even when other
      // views are missing too.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.storage;
      YYButton storage = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (storage == null) {
        break missingId;
      }

      // switch_icon is an id name also used in fragment_fk_connect; the lookup searches only under
      // rootView, so it finds this layout's view.
      id = R.id.switch_icon;
      AppCompatImageView switchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout, else ClassCastException.
      return new FragmentLtConnectBinding((LinearLayout) rootView, container, settings, storage,
          switchIcon);
    }
    // Example: a tree with container and settings but no storage leaves id at R.id.storage, so the
    // exception names storage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

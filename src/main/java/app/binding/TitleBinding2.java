package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.Title;
import com.garlavio.doriff.R;

/**
 * Holds the web page title bar: its title text and menu icon.
 */
public final class TitleBinding2 implements ViewBinding {
  @NonNull
  public final Title rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleTextView;

  public TitleBinding2(@NonNull Title rootView, @NonNull ImageView menuIcon,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public Title getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new TitleBinding2((Title) rootView, menuIcon, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item of the choose-instrument layout: a ConstraintLayout root with an icon background
 * view, an instrument icon and a name text. Both inflate overloads end in bind, which returns a
 * binding only when all three children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class LayoutChooseInstrumentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View iconBg;

  @NonNull
  public final AppCompatImageView instrumentIcon;

  @NonNull
  public final TextView instrumentName;

  public LayoutChooseInstrumentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View iconBg, @NonNull AppCompatImageView instrumentIcon,
      @NonNull TextView instrumentName) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.instrumentIcon = instrumentIcon;
    this.instrumentName = instrumentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseInstrumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseInstrumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a true attachToParent is handled by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_instrument_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseInstrumentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the shared error
    // path, with id still set to the missing view.
    missingId: {
      id = R.id.icon_bg;
      View iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.instrument_icon;
      AppCompatImageView instrumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (instrumentIcon == null) {
        break missingId;
      }

      id = R.id.instrument_name;
      TextView instrumentName = ViewBindings.findChildViewById(rootView, id);
      if (instrumentName == null) {
        break missingId;
      }

      return new LayoutChooseInstrumentItemBinding((ConstraintLayout) rootView, iconBg,
          instrumentIcon, instrumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

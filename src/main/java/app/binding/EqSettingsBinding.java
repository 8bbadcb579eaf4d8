/*
 * Binds the EQ settings screen layout, a ConstraintLayout whose children include a reset button, a
 * LinearLayout for seek items, a plain view v0 and three included sub-layouts wrapped in their own
 * binding classes. inflate turns the layout resource into views and passes the root to bind. bind
 * looks up six children in a fixed order and builds the binding only when all are found. The
 * nested SwitchItemBinding, CyneLixItemBinding and TitleBinding objects are created from the found
 * child views by their own bind methods, so their checks run inside this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class EqSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchItemBinding bypassLayout;

  @NonNull
  public final CyneLixItemBinding cyneLixLayout;

  @NonNull
  public final YYButton reset;

  @NonNull
  public final LinearLayout seekItemLayout;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final View v0;

  public EqSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchItemBinding bypassLayout, @NonNull CyneLixItemBinding cyneLixLayout,
      @NonNull YYButton reset, @NonNull LinearLayout seekItemLayout, @NonNull TitleBinding title,
      @NonNull View v0) {
    this.rootView = rootView;
    this.bypassLayout = bypassLayout;
    this.cyneLixLayout = cyneLixLayout;
    this.reset = reset;
    this.seekItemLayout = seekItemLayout;
    this.title = title;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EqSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller places the returned root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EqSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ded260_eq_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EqSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order; when several views are missing, only the first one checked is
    // named in the exception.
    missingId: {
      id = R.id.bypass_layout;
      View bypassLayout = ViewBindings.findChildViewById(rootView, id);
      if (bypassLayout == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup, before the next id is checked.
      SwitchItemBinding binding_bypassLayout = SwitchItemBinding.bind(bypassLayout);

      // The cyneLixLayout field is filled from the view with id drum_pad_layout, not from an id
      // matching the field name.
      id = R.id.drum_pad_layout;
      View cyneLixLayout = ViewBindings.findChildViewById(rootView, id);
      if (cyneLixLayout == null) {
        break missingId;
      }
      CyneLixItemBinding binding_cyneLixLayout = CyneLixItemBinding.bind(cyneLixLayout);

      id = R.id.reset;
      YYButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.seek_item_layout;
      LinearLayout seekItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekItemLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new EqSettingsBinding((ConstraintLayout) rootView, binding_bypassLayout,
          binding_cyneLixLayout, reset, seekItemLayout, binding_title, v0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

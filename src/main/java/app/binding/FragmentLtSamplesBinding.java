/*
 * Holds typed references to the child views of the fragment_lt_samples layout, so callers can
 * reach them without repeating id lookups. inflate builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each required child by id in a fixed order, wraps the
 * included empty_view in its own ActionItemBinding, and casts the root to ConstraintLayout. The
 * first id that yields no view ends the lookup and becomes a NullPointerException naming that
 * resource, so a binding returned by bind never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLtSamplesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionItemBinding emptyView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final YYLinearLayout importView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatImageView manageIcon;

  @NonNull
  public final TextView manageText;

  @NonNull
  public final YYLinearLayout manageView;

  @NonNull
  public final YYButton sort;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView text;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView manageButton;

  @NonNull
  public final AppCompatTextView sortButton;

  /**
   * Stores the arguments as given without checking them; only bind guarantees that each one was
   * actually found.
   */
  public FragmentLtSamplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionItemBinding emptyView, @NonNull AppCompatImageView icon,
      @NonNull YYLinearLayout importView, @NonNull RecyclerView list,
      @NonNull AppCompatImageView manageIcon, @NonNull TextView manageText,
      @NonNull YYLinearLayout manageView, @NonNull YYButton sort, @NonNull LinearLayout tabs,
      @NonNull TextView text, @NonNull AppCompatImageView addButton,
      @NonNull AppCompatImageView manageButton, @NonNull AppCompatTextView sortButton) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.icon = icon;
    this.importView = importView;
    this.list = list;
    this.manageIcon = manageIcon;
    this.manageText = manageText;
    this.manageView = manageView;
    this.sort = sort;
    this.tabs = tabs;
    this.text = text;
    this.addButton = addButton;
    this.manageButton = manageButton;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLtSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters; the
    // actual attach is the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_lt_samples, parent, false);
    // Passing true with a null parent throws a NullPointerException from parent.addView. Binding
    // runs after the attach, so a missing child still leaves the view added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate, so it also works on a tree created elsewhere, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentLtSamplesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed. For example, if icon and list are both absent, the scan stops at icon and only
      // icon is reported.
      id = R.id.empty_view;
      // The included view is checked for null before ActionItemBinding.bind runs, so a missing
      // include reports empty_view rather than one of its children.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      ActionItemBinding binding_emptyView = ActionItemBinding.bind(emptyView);

      id = R.id.icon;
      // The generic lookup is assigned straight to the declared widget type, so a view under this
      // id of another class fails with ClassCastException rather than the missing-view error.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.import_view;
      YYLinearLayout importView = ViewBindings.findChildViewById(rootView, id);
      if (importView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.manage_icon;
      AppCompatImageView manageIcon = ViewBindings.findChildViewById(rootView, id);
      if (manageIcon == null) {
        break missingId;
      }

      id = R.id.manage_text;
      TextView manageText = ViewBindings.findChildViewById(rootView, id);
      if (manageText == null) {
        break missingId;
      }

      id = R.id.manage_view;
      YYLinearLayout manageView = ViewBindings.findChildViewById(rootView, id);
      if (manageView == null) {
        break missingId;
      }

      id = R.id.sort;
      YYButton sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.manage_button;
      AppCompatImageView manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.sort_button;
      AppCompatTextView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout is detected last.
      return new FragmentLtSamplesBinding((ConstraintLayout) rootView, binding_emptyView, icon,
          importView, list, manageIcon, manageText, manageView, sort, tabs, text, addButton,
              manageButton, sortButton);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

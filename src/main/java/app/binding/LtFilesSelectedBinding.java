/*
 * Maps the dialog_lt_files_selected layout onto fourteen typed child views under a FrameLayout
 * root. Three of these are RecyclerViews, each paired with a YYFrameLayout and a TextView section
 * title. inflate produces the unattached tree, optionally adds it to a parent, and passes it to
 * bind. bind resolves every id in order and either builds the binding or throws a
 * NullPointerException naming the first absent id. This class only stores references and sets no
 * adapters, text or visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LtFilesSelectedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The root is a FrameLayout, while container is a separate YYLinearLayout child found by id, so
   * the two are distinct views.
   */
  @NonNull
  public final YYLinearLayout container;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * This is one of three RecyclerView fields; the binding attaches no adapter, so none of them
   * shows items until a caller sets one.
   */
  @NonNull
  public final RecyclerView directList;

  @NonNull
  public final YYFrameLayout directListLayout;

  @NonNull
  public final TextView directSectionTitle;

  @NonNull
  public final RecyclerView illegalList;

  @NonNull
  public final YYFrameLayout illegalListLayout;

  @NonNull
  public final TextView illegalSectionTitle;

  @NonNull
  public final RecyclerView renameList;

  @NonNull
  public final YYFrameLayout renameListLayout;

  @NonNull
  public final TextView renameSectionTitle;

  @NonNull
  public final TextView title;

  /**
   * Bound as plain View, so only base View methods are available on v0 and vl0 without a cast.
   */
  @NonNull
  public final View v0;

  @NonNull
  public final View vl0;

  public LtFilesSelectedBinding(@NonNull FrameLayout rootView, @NonNull YYLinearLayout container,
      @NonNull NestedScrollView contentScroll, @NonNull RecyclerView directList,
      @NonNull YYFrameLayout directListLayout, @NonNull TextView directSectionTitle,
      @NonNull RecyclerView illegalList, @NonNull YYFrameLayout illegalListLayout,
      @NonNull TextView illegalSectionTitle, @NonNull RecyclerView renameList,
      @NonNull YYFrameLayout renameListLayout, @NonNull TextView renameSectionTitle,
      @NonNull TextView title, @NonNull View v0, @NonNull View vl0) {
    this.rootView = rootView;
    this.container = container;
    this.contentScroll = contentScroll;
    this.directList = directList;
    this.directListLayout = directListLayout;
    this.directSectionTitle = directSectionTitle;
    this.illegalList = illegalList;
    this.illegalListLayout = illegalListLayout;
    this.illegalSectionTitle = illegalSectionTitle;
    this.renameList = renameList;
    this.renameListLayout = renameListLayout;
    this.renameSectionTitle = renameSectionTitle;
    this.title = title;
    this.v0 = v0;
    this.vl0 = vl0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LtFilesSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params and never attaches, so root is this layout's
    // own FrameLayout root, which the cast in bind needs. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_lt_files_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LtFilesSelectedBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block early, so reaching the return means all fourteen lookups
    // found a view.
    missingId: {
      id = R.id.container;
      YYLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.direct_list;
      RecyclerView directList = ViewBindings.findChildViewById(rootView, id);
      if (directList == null) {
        break missingId;
      }

      id = R.id.direct_list_layout;
      YYFrameLayout directListLayout = ViewBindings.findChildViewById(rootView, id);
      if (directListLayout == null) {
        break missingId;
      }

      id = R.id.direct_section_title;
      TextView directSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (directSectionTitle == null) {
        break missingId;
      }

      // Lookups follow field order, so with illegal_list and title both absent, the message names
      // illegal_list and title is never looked up.
      id = R.id.illegal_list;
      RecyclerView illegalList = ViewBindings.findChildViewById(rootView, id);
      if (illegalList == null) {
        break missingId;
      }

      id = R.id.illegal_list_layout;
      YYFrameLayout illegalListLayout = ViewBindings.findChildViewById(rootView, id);
      if (illegalListLayout == null) {
        break missingId;
      }

      id = R.id.illegal_section_title;
      TextView illegalSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (illegalSectionTitle == null) {
        break missingId;
      }

      id = R.id.rename_list;
      RecyclerView renameList = ViewBindings.findChildViewById(rootView, id);
      if (renameList == null) {
        break missingId;
      }

      id = R.id.rename_list_layout;
      YYFrameLayout renameListLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameListLayout == null) {
        break missingId;
      }

      id = R.id.rename_section_title;
      TextView renameSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (renameSectionTitle == null) {
        break missingId;
      }

      // This finds the id title below the root and assigns it as a TextView, so a view of another
      // type under that id throws ClassCastException here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.vl0;
      View vl0 = ViewBindings.findChildViewById(rootView, id);
      if (vl0 == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException
      // after every child was found.
      return new LtFilesSelectedBinding((FrameLayout) rootView, container, contentScroll,
          directList, directListLayout, directSectionTitle, illegalList, illegalListLayout,
          illegalSectionTitle, renameList, renameListLayout, renameSectionTitle, title, v0, vl0);
    }
    // getResourceName yields the package:type/entry name used in the message, so a missing vl0 is
    // reported by that name, not by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

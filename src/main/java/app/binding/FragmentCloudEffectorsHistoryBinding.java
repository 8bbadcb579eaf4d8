/*
 * Binds the fragment_cloud_effectors_history layout: a ConstraintLayout holding a RecyclerView
 * list, text actions for cancel, delete, select all and manage downloads, a check image, and
 * ConstraintLayout helper views. inflate produces the root and hands it to bind. bind checks nine
 * ids in turn and constructs the binding only if every one resolves. An absent id ends the search
 * early and becomes a NullPointerException whose message names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCloudEffectorsHistoryBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView cancel;

  public final AppCompatImageView checkView;

  public final TextView delete;

  /**
   * A ConstraintLayout Group applies visibility and elevation to all the views it references, so
   * changing it changes several views at once.
   */
  public final Group deleteGroup;

  public final RecyclerView list;

  public final TextView manageDownloads;

  public final TextView selectAll;

  /**
   * Filled from the id v0, not from an id named separator.
   */
  public final View separator;

  /**
   * Filled from the id vb. A Barrier is a ConstraintLayout helper whose position follows the edges
   * of the views it references.
   */
  public final Barrier barrier;

  public FragmentCloudEffectorsHistoryBinding(ConstraintLayout root,
      TextView cancel, AppCompatImageView checkView, TextView delete,
      Group deleteGroup, RecyclerView list, TextView manageDownloads,
      TextView selectAll, View separator, Barrier barrier) {
    this.root = root;
    this.cancel = cancel;
    this.checkView = checkView;
    this.delete = delete;
    this.deleteGroup = deleteGroup;
    this.list = list;
    this.manageDownloads = manageDownloads;
    this.selectAll = selectAll;
    this.separator = separator;
    this.barrier = barrier;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentCloudEffectorsHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so the view passed to bind is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_cloud_effectors_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCloudEffectorsHistoryBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // After a break, id holds the id of the last lookup attempted, which is the one that returned
    // null. For example, if list is absent, the message names list even though cancel and the
    // views before it were found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_view;
      AppCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_group;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.manage_downloads;
      TextView manageDownloads = ViewBindings.findChildViewById(rootView, id);
      if (manageDownloads == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // Here and in the next lookup the id differs from the field name. Searching the layout for
      // ids named separator or barrier finds nothing.
      id = R.id.v0;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.vb;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root of any class other than
      // ConstraintLayout fails the cast.
      return new FragmentCloudEffectorsHistoryBinding((ConstraintLayout) rootView, cancel,
          checkView, delete, deleteGroup, list, manageDownloads, selectAll, separator, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

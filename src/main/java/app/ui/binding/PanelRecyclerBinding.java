/*
 * Binds the panel layout, which holds a ConstraintLayout header and a RecyclerView list under a
 * ConstraintLayout root. inflate builds the layout, optionally attaches it and hands the layout's
 * root to bind. bind looks up the header and then the list, and the first one not found ends with
 * a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class PanelRecyclerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout header;

   @NonNull
   public final RecyclerView list;

   public PanelRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header,
           @NonNull RecyclerView list) {
      this.rootView = rootView;
      this.header = header;
      this.list = list;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PanelRecyclerBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false keeps the returned view as the layout root rather than parent,
      // which bind needs for its cast.
      View root = inflater.inflate(R.layout.f_player_panel_recycler, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static PanelRecyclerBinding bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required view that is missing.
      missingId: {
         // The header is checked before the list, so when both are missing the message names the
         // header.
         id = R.id.header;
         ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
         if (header == null) {
            break missingId;
         }

         id = R.id.list;
         RecyclerView list = ViewBindings.findChildViewById(rootView, id);
         if (list == null) {
            break missingId;
         }

         // The root is cast to ConstraintLayout, so a root of another type fails with
         // ClassCastException.
         return new PanelRecyclerBinding((ConstraintLayout) rootView, header, list);
      }
      // id still holds the lookup that failed when the labelled block is left early.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

/*
 * Binds the recycler layout, whose ConstraintLayout root holds a single RecyclerView. inflate
 * builds the layout, optionally attaches it and passes the layout root to bind. With only one
 * required view, bind checks it directly and needs no labelled block.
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

public final class RecyclerBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RecyclerView list;

   public RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
      this.rootView = rootView;
      this.list = list;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is false so the returned view is the layout root; a true attachToParent then adds
      // it by hand and needs a non-null parent.
      View root = inflater.inflate(R.layout.f_player_recycler, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static RecyclerBinding bind(@NonNull View rootView) {
      // A missing list ends binding here with a NullPointerException naming the list id.
      int id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root must be a ConstraintLayout; any other type fails the cast with
      // ClassCastException.
      return new RecyclerBinding((ConstraintLayout) rootView, list);
   }
}

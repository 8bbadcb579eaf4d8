/*
 * Binds the plain choice item layout with the same steps as the badge variant. inflate builds the
 * layout, and bind requires a radio button, a title and a subtitle under a LinearLayout root. The
 * first view not found ends binding with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ChoiceItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RadioButton radio;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   public ChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
           @NonNull TextView title, @NonNull TextView subtitle) {
      this.rootView = rootView;
      this.radio = radio;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach false gives the root layout params but keeps the returned view
      // as the layout root; a true attachToParent then needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.f_player_settings_choice_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ChoiceItemBinding bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required view that is missing.
      missingId: {
         // Each lookup records its id first, so a failure can report exactly which required view
         // is absent.
         id = R.id.radio;
         RadioButton radio = ViewBindings.findChildViewById(rootView, id);
         if (radio == null) {
            break missingId;
         }

         id = R.id.title;
         TextView title = ViewBindings.findChildViewById(rootView, id);
         if (title == null) {
            break missingId;
         }

         id = R.id.subtitle;
         TextView subtitle = ViewBindings.findChildViewById(rootView, id);
         if (subtitle == null) {
            break missingId;
         }

         // All required views were found; the cast makes a non-LinearLayout root fail with
         // ClassCastException.
         return new ChoiceItemBinding((LinearLayout) rootView, radio, title, subtitle);
      }
      // Only a break out of the labelled block reaches this point, with id holding the failed
      // lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

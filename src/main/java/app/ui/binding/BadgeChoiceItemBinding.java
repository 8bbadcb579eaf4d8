/*
 * Binds the badge choice item layout. inflate builds the layout, and bind finds its radio button
 * and two text views by id, failing with a NullPointerException that names the first id not found.
 * The root must be a LinearLayout, since bind casts it to that type.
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

public final class BadgeChoiceItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final RadioButton radio;

   @NonNull
   public final TextView subtitle;

   @NonNull
   public final TextView title;

   public BadgeChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio,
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
   public static BadgeChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so bind receives the layout's own root; parent is still passed
      // so the root gets layout params from it. Attaching is done by hand afterward, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.f_player_settings_badge_choice_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BadgeChoiceItemBinding bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required view that is missing.
      missingId: {
         // id is set before each lookup so the code after the block can name whichever view was
         // missing.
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

         // Reached only when all three views were found; a root of any type other than
         // LinearLayout fails here with ClassCastException.
         return new BadgeChoiceItemBinding((LinearLayout) rootView, radio, title, subtitle);
      }
      // getResourceName turns the numeric id into its resource name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

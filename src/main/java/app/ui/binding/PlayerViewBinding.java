/*
 * Binds the player content layout, which is inflated straight into a given parent. That parent
 * becomes the root, and bind requires a render view and a subtitle view under it. If either is
 * absent, bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garlavio.dmplayer.DMPlayerRenderView;
import com.garlavio.dmplayer.SubtitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class PlayerViewBinding implements ViewBinding {
   @NonNull
   public final View rootView;

   @NonNull
   public final DMPlayerRenderView renderView;

   @NonNull
   public final SubtitleView subtitles;

   public PlayerViewBinding(@NonNull View rootView, @NonNull DMPlayerRenderView renderView,
           @NonNull SubtitleView subtitles) {
      this.rootView = rootView;
      this.renderView = renderView;
      this.subtitles = subtitles;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static PlayerViewBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent) {
      // parent is required because the layout is attached to it and then bound as the root.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // Inflating with parent as the attach target places the layout's views under parent, so bind
      // searches parent itself.
      inflater.inflate(R.layout.f_player_view_content, parent);
      return PlayerViewBinding.bind(parent);
   }

   @NonNull
   public static PlayerViewBinding bind(@NonNull View rootView) {
      int id;
      // Leaves the block with the id of the first required view that is missing.
      missingId: {
         // The render view is checked before the subtitle view, so it is the one named when both
         // are missing.
         id = R.id.renderView;
         DMPlayerRenderView renderView = ViewBindings.findChildViewById(rootView, id);
         if (renderView == null) {
            break missingId;
         }

         id = R.id.subtitles;
         SubtitleView subtitles = ViewBindings.findChildViewById(rootView, id);
         if (subtitles == null) {
            break missingId;
         }

         // rootView is stored without a cast, so any View type can serve as the root.
         return new PlayerViewBinding(rootView, renderView, subtitles);
      }
      // id holds whichever lookup failed when the labelled block is left early.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}

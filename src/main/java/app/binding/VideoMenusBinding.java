/*
 * Binds an existing VideoMenusLayout tree to a holder of six nested ImageTextItemBinding
 * instances, one per menu child, plus a ConstraintLayout Barrier. Unlike the inflating bindings,
 * it offers only bind, so the caller must supply a view already inflated with these ids. bind
 * finds each menu child as a plain View, wraps it with ImageTextItemBinding.bind, then finds the
 * Barrier. It throws with the resource name of the first id that is missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.video.view.VideoMenusLayout;

public final class VideoMenusBinding implements ViewBinding {
  @NonNull
  public final VideoMenusLayout rootView;

  @NonNull
  public final ImageTextItemBinding completeMenu;

  @NonNull
  public final ImageTextItemBinding lessonsMenu;

  @NonNull
  public final ImageTextItemBinding metronomeMenu;

  @NonNull
  public final ImageTextItemBinding shareMenu;

  @NonNull
  public final ImageTextItemBinding sheetMenu;

  @NonNull
  public final ImageTextItemBinding tunerMenu;

  /**
   * Looked up by the id v_b; bind requires it like every menu child.
   */
  @NonNull
  public final Barrier barrier;

  public VideoMenusBinding(@NonNull VideoMenusLayout rootView,
      @NonNull ImageTextItemBinding completeMenu, @NonNull ImageTextItemBinding lessonsMenu,
      @NonNull ImageTextItemBinding metronomeMenu, @NonNull ImageTextItemBinding shareMenu,
      @NonNull ImageTextItemBinding sheetMenu, @NonNull ImageTextItemBinding tunerMenu,
      @NonNull Barrier barrier) {
    this.rootView = rootView;
    this.completeMenu = completeMenu;
    this.lessonsMenu = lessonsMenu;
    this.metronomeMenu = metronomeMenu;
    this.shareMenu = shareMenu;
    this.sheetMenu = sheetMenu;
    this.tunerMenu = tunerMenu;
    this.barrier = barrier;
  }

  @Override
  @NonNull
  public VideoMenusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoMenusBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each menu step finds the child, breaks out if it is null, and only then builds its nested
    // binding, so ImageTextItemBinding.bind never receives null. The order is complete, lessons,
    // metronome, share, sheet, tuner, then v_b. With sheet_menu absent, the first four menus are
    // bound and the message names sheet_menu.
    missingId: {
      id = R.id.complete_menu;
      View completeMenu = ViewBindings.findChildViewById(rootView, id);
      if (completeMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_completeMenu = ImageTextItemBinding.bind(completeMenu);

      id = R.id.lessons_menu;
      View lessonsMenu = ViewBindings.findChildViewById(rootView, id);
      if (lessonsMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_lessonsMenu = ImageTextItemBinding.bind(lessonsMenu);

      id = R.id.metronome_menu;
      View metronomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (metronomeMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_metronomeMenu = ImageTextItemBinding.bind(metronomeMenu);

      id = R.id.share_menu;
      View shareMenu = ViewBindings.findChildViewById(rootView, id);
      if (shareMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_shareMenu = ImageTextItemBinding.bind(shareMenu);

      id = R.id.sheet_menu;
      View sheetMenu = ViewBindings.findChildViewById(rootView, id);
      if (sheetMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_sheetMenu = ImageTextItemBinding.bind(sheetMenu);

      id = R.id.tuner_menu;
      View tunerMenu = ViewBindings.findChildViewById(rootView, id);
      if (tunerMenu == null) {
        break missingId;
      }
      ImageTextItemBinding binding_tunerMenu = ImageTextItemBinding.bind(tunerMenu);

      // The Barrier is looked up last and not wrapped; the field holds the Barrier itself.
      id = R.id.v_b;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // rootView must be a VideoMenusLayout for this cast. The nested bindings are passed in the
      // order of the constructor's parameters.
      return new VideoMenusBinding((VideoMenusLayout) rootView, binding_completeMenu,
          binding_lessonsMenu, binding_metronomeMenu, binding_shareMenu, binding_sheetMenu,
          binding_tunerMenu, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

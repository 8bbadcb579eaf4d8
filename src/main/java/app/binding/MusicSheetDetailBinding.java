/*
 * Binds the activity_music_sheet_detail layout. inflate builds the tree, attaches it if asked, and
 * hands it to bind, which resolves eight child views and one included title bar into final fields.
 * The title bar is held as its own TitleBarBinding2, so its inner views are reached through title.
 * Lookups run in a fixed order and stop at the first missing id, so a returned binding holds no
 * null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.views.RoundedProgressBar;

public final class MusicSheetDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  public final AppCompatImageView changeOrientationButton;

  public final FrameLayout container;

  public final LottieAnimationView loadingAnimation;

  public final ImageFilterView loadingBack;

  public final ImageFilterView loadingBackground;

  public final Group loadingGroup;

  public final RoundedProgressBar loadingProgressBar;

  public final TextView loadingText;

  public final TitleBarBinding2 title;

  public MusicSheetDetailBinding(ConstraintLayout rootView, ConstraintLayout layout,
      AppCompatImageView changeOrientationButton, FrameLayout container,
      LottieAnimationView loadingAnimation, ImageFilterView loadingBack,
      ImageFilterView loadingBackground, Group loadingGroup,
      RoundedProgressBar loadingProgressBar, TextView loadingText, TitleBarBinding2 title) {
    this.rootView = rootView;
    this.layout = layout;
    this.changeOrientationButton = changeOrientationButton;
    this.container = container;
    this.loadingAnimation = loadingAnimation;
    this.loadingBack = loadingBack;
    this.loadingBackground = loadingBackground;
    this.loadingGroup = loadingGroup;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  public static MusicSheetDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MusicSheetDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is always left to addView below, so bind runs on the same tree whether or not the
    // root was attached. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_sheet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MusicSheetDetailBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // layout is the root itself, so layout and rootView end up as the same object. This cast
      // runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.change_orientation;
      // If a view under this id has another class, the implicit cast fails with ClassCastException
      // rather than the missing-view error.
      AppCompatImageView changeOrientationButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrientationButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loading_back;
      ImageFilterView loadingBack = ViewBindings.findChildViewById(rootView, id);
      if (loadingBack == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      ImageFilterView loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      RoundedProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id marks an included layout, so here it is fetched as a plain View and only
      // checked for presence.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built only once the title view is known to exist, and it is handed
      // the included root.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      return new MusicSheetDetailBinding((ConstraintLayout) rootView, layout,
          changeOrientationButton, container, loadingAnimation, loadingBack, loadingBackground,
          loadingGroup, loadingProgressBar, loadingText, binding_title);
    }
    // This is reached only through a break. For example, if every view up to loading_group is
    // present but loading_progress_bar is absent, id holds R.id.loading_progress_bar and the
    // message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

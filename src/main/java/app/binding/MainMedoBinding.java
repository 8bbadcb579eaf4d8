/*
 * Binds the fragment_main_medo layout: a ConstraintLayout root with a BottomBar, a FrameLayout
 * container, a ViewPager2, two cover views, a title include and a view v0. bind finds the seven
 * ids in declaration order. recoding_cover_translucent and title are includes, bound in turn as
 * LottieAnimationBinding and TitleImageBinding, while recoding_cover_transparent stays a plain
 * View. Every id is required, and the first missing one aborts bind with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.main.views.BottomBar;

public final class MainMedoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ViewPager2 pages;

  /**
   * Nested binding for the include at recoding_cover_translucent; the sibling field
   * recodingCoverTransparent is a raw View and gets no wrapper.
   */
  @NonNull
  public final LottieAnimationBinding recodingCoverTranslucent;

  @NonNull
  public final View recodingCoverTransparent;

  @NonNull
  public final TitleImageBinding title;

  /**
   * Typed only as View, so bind accepts any view class at this id.
   */
  @NonNull
  public final View v0;

  public MainMedoBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull FrameLayout container, @NonNull ViewPager2 pages,
      @NonNull LottieAnimationBinding recodingCoverTranslucent,
      @NonNull View recodingCoverTransparent, @NonNull TitleImageBinding title, @NonNull View v0) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.pages = pages;
    this.recodingCoverTranslucent = recodingCoverTranslucent;
    this.recodingCoverTransparent = recodingCoverTransparent;
    this.title = title;
    this.v0 = v0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMedoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_medo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMedoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.recoding_cover_translucent;
      View recodingCoverTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (recodingCoverTranslucent == null) {
        break missingId;
      }
      // Wrapping runs right after the lookup, so anything LottieAnimationBinding.bind throws stops
      // bind before recoding_cover_transparent, title and v0 are checked.
      LottieAnimationBinding binding_recodingCoverTranslucent = LottieAnimationBinding.bind(recodingCoverTranslucent);

      id = R.id.recoding_cover_transparent;
      View recodingCoverTransparent = ViewBindings.findChildViewById(rootView, id);
      if (recodingCoverTransparent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleImageBinding binding_title = TitleImageBinding.bind(title);

      id = R.id.v0;
      View v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      // Both includes enter the constructor as their bindings, not as the raw views found above.
      return new MainMedoBinding((ConstraintLayout) rootView, bottomBar, container, pages,
          binding_recodingCoverTranslucent, recodingCoverTransparent, binding_title, v0);
    }
    // e.g. a layout without pages stops after bottom_bar and container succeed, with id set to
    // R.id.pages for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

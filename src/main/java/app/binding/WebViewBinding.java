/*
 * Binds activity_webview: a ConstraintLayout root holding a FrameLayout container, the loading
 * views and an included title wrapped in TitleBinding2. The loading views are a Lottie animation,
 * two ImageFilterViews, a constraint Group, a RoundedProgressBar and a text view. The root is cast
 * once and stored as both rootView and loadingRoot, so those two fields refer to the same view.
 * bind resolves eight children in a fixed order and stops at the first missing id. inflate
 * inflates unattached, attaches on request, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.doriff.R;
import com.garlavio.views.RoundedProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final ImageFilterView loadingBack;

  @NonNull
  public final ImageFilterView loadingBg;

  @NonNull
  public final Group loadingGroup;

  /**
   * Holds the same ConstraintLayout as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout loadingRoot;

  @NonNull
  public final RoundedProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TitleBinding2 title;

  /**
   * The second parameter is loadingRoot, not container. This order differs from the field
   * declarations, so callers must follow this signature.
   */
  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingRoot,
      @NonNull FrameLayout container, @NonNull LottieAnimationView loadingAnim,
      @NonNull ImageFilterView loadingBack, @NonNull ImageFilterView loadingBg,
      @NonNull Group loadingGroup, @NonNull RoundedProgressBar loadingProgressBar,
      @NonNull TextView loadingText, @NonNull TitleBinding2 title) {
    this.rootView = rootView;
    this.loadingRoot = loadingRoot;
    this.container = container;
    this.loadingAnim = loadingAnim;
    this.loadingBack = loadingBack;
    this.loadingBg = loadingBg;
    this.loadingGroup = loadingGroup;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    ConstraintLayout loadingRoot = (ConstraintLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is container, loading_anim, loading_back, loading_bg, loading_group,
    // loading_progress_bar, loading_text, title. When a view is absent, id still names it at the
    // break, and the later ids are not searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.loading_back;
      ImageFilterView loadingBack = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (loadingBack == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      ImageFilterView loadingBg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loading_group;
      // A Group is a ConstraintLayout helper view with its own id inside the layout, so it is
      // found by findChildViewById like any other child.
      Group loadingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      RoundedProgressBar loadingProgressBar = (RoundedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include is bound last, so an exception inside TitleBinding2.bind comes only
      // after every other child was found.
      TitleBinding2 binding_title = TitleBinding2.bind(title);

      return new WebViewBinding(loadingRoot, loadingRoot, container, loadingAnim, loadingBack,
          loadingBg, loadingGroup, loadingProgressBar, loadingText, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

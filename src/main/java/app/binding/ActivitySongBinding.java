/*
 * Binds the activity_song layout to typed fields: a ConstraintLayout root holding two button
 * containers, four YYButton fields, a DonnerWebView, a star row and an included title bar wrapped
 * in TitleBarBinding2. Both inflate overloads funnel into bind, which looks up the nine children
 * in a fixed order. It either returns an instance with every field set or throws, so no field
 * holds null afterwards. The fields point at the views inside the inflated hierarchy itself, so
 * changes made through them show on screen directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.webview.DonnerWebView;

public final class ActivitySongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonsLayout;

  @NonNull
  public final LinearLayout buttonsWhenResourcesReady;

  @NonNull
  public final YYButton challenge;

  @NonNull
  public final YYButton download;

  @NonNull
  public final DonnerWebView imageList;

  @NonNull
  public final YYButton learnToPlay;

  @NonNull
  public final YYButton practice;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TitleBarBinding2 title;

  public ActivitySongBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonsLayout, @NonNull LinearLayout buttonsWhenResourcesReady,
      @NonNull YYButton challenge, @NonNull YYButton download, @NonNull DonnerWebView imageList,
      @NonNull YYButton learnToPlay, @NonNull YYButton practice,
      @NonNull LinearLayout starLayout, @NonNull TitleBarBinding2 title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.buttonsWhenResourcesReady = buttonsWhenResourcesReady;
    this.challenge = challenge;
    this.download = download;
    this.imageList = imageList;
    this.learnToPlay = learnToPlay;
    this.practice = practice;
    this.starLayout = starLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no layout parameters built for them,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control;
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before each lookup, so after a break out of the labeled block it still holds
    // the identifier that failed.
    missingId: {
      // If buttons_layout is absent the block exits at once, and none of the later children are
      // searched for.
      id = R.id.buttons_layout;
      FrameLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttons_when_resources_ready;
      LinearLayout buttonsWhenResourcesReady = ViewBindings.findChildViewById(rootView, id);
      if (buttonsWhenResourcesReady == null) {
        break missingId;
      }

      id = R.id.challenge;
      YYButton challenge = ViewBindings.findChildViewById(rootView, id);
      if (challenge == null) {
        break missingId;
      }

      id = R.id.download;
      YYButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.image_list;
      DonnerWebView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.learn_to_play;
      YYButton learnToPlay = ViewBindings.findChildViewById(rootView, id);
      if (learnToPlay == null) {
        break missingId;
      }

      id = R.id.practice;
      YYButton practice = ViewBindings.findChildViewById(rootView, id);
      if (practice == null) {
        break missingId;
      }

      id = R.id.star_layout;
      LinearLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the title view itself is checked here; whether its inner views exist is decided by
      // TitleBarBinding2.bind.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      // Throws ClassCastException if the root is not a ConstraintLayout. Arguments must follow the
      // constructor's parameter order, and several share the YYButton type, so a swap would still
      // compile.
      return new ActivitySongBinding((ConstraintLayout) rootView, buttonsLayout,
          buttonsWhenResourcesReady, challenge, download, imageList, learnToPlay, practice,
          starLayout, binding_title);
    }
    // getResourceName returns the full package:type/entry form, so a missing star_layout gives a
    // message ending in id/star_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

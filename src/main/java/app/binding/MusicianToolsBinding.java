/*
 * Binds the fragment_musician_tools layout under a ConstraintLayout root to nine children:
 * background, icon and name views for an arena entry and a pickup entry, a title, a top image view
 * and one further view. inflate creates the root and always calls bind. bind resolves each id in
 * order and either returns a binding holding all nine or throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYRoundedImageView;

public final class MusicianToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYRoundedImageView arenaBg;

  @NonNull
  public final AppCompatImageView arenaIcon;

  @NonNull
  public final TextView arenaName;

  @NonNull
  public final YYRoundedImageView pickupBg;

  @NonNull
  public final AppCompatImageView pickupIcon;

  @NonNull
  public final TextView pickupName;

  /**
   * Here title is a plain TextView, unlike the account screen binding, where title is a nested
   * binding.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final YYRoundedImageView topView;

  @NonNull
  public final View v1;

  public MusicianToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YYRoundedImageView arenaBg, @NonNull AppCompatImageView arenaIcon,
      @NonNull TextView arenaName, @NonNull YYRoundedImageView pickupBg,
      @NonNull AppCompatImageView pickupIcon, @NonNull TextView pickupName,
      @NonNull TextView title, @NonNull YYRoundedImageView topView, @NonNull View v1) {
    this.rootView = rootView;
    this.arenaBg = arenaBg;
    this.arenaIcon = arenaIcon;
    this.arenaName = arenaName;
    this.pickupBg = pickupBg;
    this.pickupIcon = pickupIcon;
    this.pickupName = pickupName;
    this.title = title;
    this.topView = topView;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicianToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root reaches bind; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_musician_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianToolsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. For example, with the three arena views present and
    // pickup_bg absent, the message names pickup_bg.
    missingId: {
      id = R.id.arena_bg;
      // The arena views come before the pickup views, so a missing arena view is always reported
      // ahead of any missing pickup view.
      YYRoundedImageView arenaBg = ViewBindings.findChildViewById(rootView, id);
      if (arenaBg == null) {
        break missingId;
      }

      id = R.id.arena_icon;
      AppCompatImageView arenaIcon = ViewBindings.findChildViewById(rootView, id);
      if (arenaIcon == null) {
        break missingId;
      }

      id = R.id.arena_name;
      TextView arenaName = ViewBindings.findChildViewById(rootView, id);
      if (arenaName == null) {
        break missingId;
      }

      id = R.id.pickup_bg;
      YYRoundedImageView pickupBg = ViewBindings.findChildViewById(rootView, id);
      if (pickupBg == null) {
        break missingId;
      }

      id = R.id.pickup_icon;
      AppCompatImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.pickup_name;
      TextView pickupName = ViewBindings.findChildViewById(rootView, id);
      if (pickupName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      YYRoundedImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // All nine lookups passed; the root cast is unchecked and throws ClassCastException for a
      // root other than a ConstraintLayout.
      return new MusicianToolsBinding((ConstraintLayout) rootView, arenaBg, arenaIcon, arenaName,
          pickupBg, pickupIcon, pickupName, title, topView, v1);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

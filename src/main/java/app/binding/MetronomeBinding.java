/*
 * Gives typed access to the views of the activity_metronome layout, including a RoundDialView and
 * two tab layouts. The inflate overloads create the tree and defer to bind. bind finds sixteen
 * children by id one after another, wraps the one with id title_bar in a nested TitleBarBinding2,
 * and passes everything with the root to the constructor. The instance keeps no state beyond its
 * final fields and adds no behaviour to the views it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.metronome.views.RoundDialView;

public final class MetronomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView beat;

  @NonNull
  public final AppCompatImageView bottomMoreIcon;

  /**
   * Typed as plain View because bind looks it up without a narrower class, so any view class with
   * id cover_view satisfies it.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final RoundDialView dial;

  @NonNull
  public final AppCompatImageView moreCoverBg;

  @NonNull
  public final AppCompatImageView moreInfo;

  @NonNull
  public final LinearLayout moreInfoLayout;

  @NonNull
  public final AppCompatImageView musicIc;

  @NonNull
  public final AppCompatImageView openIcon;

  @NonNull
  public final AppCompatImageView settingIc;

  @NonNull
  public final TextView tab;

  @NonNull
  public final LinearLayout tab0Layout;

  @NonNull
  public final LinearLayout tab1Layout;

  /**
   * Like coverView, any View class with id tab_view is accepted.
   */
  @NonNull
  public final View tabView;

  /**
   * Nested binding made from the view with id title_bar; the title bar's own children are reached
   * through it rather than through this class.
   */
  @NonNull
  public final TitleBarBinding2 titleBar;

  @NonNull
  public final LinearLayout v;

  /**
   * Stores the references without checking them; bind has already rejected nulls, so a direct
   * caller must pass matching non-null views in this parameter order.
   */
  public MetronomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beat,
      @NonNull AppCompatImageView bottomMoreIcon, @NonNull View coverView,
      @NonNull RoundDialView dial, @NonNull AppCompatImageView moreCoverBg,
      @NonNull AppCompatImageView moreInfo, @NonNull LinearLayout moreInfoLayout,
      @NonNull AppCompatImageView musicIc, @NonNull AppCompatImageView openIcon,
      @NonNull AppCompatImageView settingIc, @NonNull TextView tab,
      @NonNull LinearLayout tab0Layout, @NonNull LinearLayout tab1Layout, @NonNull View tabView,
      @NonNull TitleBarBinding2 titleBar, @NonNull LinearLayout v) {
    this.rootView = rootView;
    this.beat = beat;
    this.bottomMoreIcon = bottomMoreIcon;
    this.coverView = coverView;
    this.dial = dial;
    this.moreCoverBg = moreCoverBg;
    this.moreInfo = moreInfo;
    this.moreInfoLayout = moreInfoLayout;
    this.musicIc = musicIc;
    this.openIcon = openIcon;
    this.settingIc = settingIc;
    this.tab = tab;
    this.tab0Layout = tab0Layout;
    this.tab1Layout = tab1Layout;
    this.tabView = tabView;
    this.titleBar = titleBar;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params and the
    // view is left unattached. The caller must then add getRoot() to a container itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_metronome, parent, false);
    // When true, parent must be non-null, since addView is called on it after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.beat;
      // Lookups run in this fixed order and stop at the first miss, so if beat and dial were both
      // absent only beat would be reported.
      TextView beat = ViewBindings.findChildViewById(rootView, id);
      if (beat == null) {
        break missingId;
      }

      id = R.id.bottom_more_icon;
      AppCompatImageView bottomMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMoreIcon == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dial;
      RoundDialView dial = ViewBindings.findChildViewById(rootView, id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.more_cover_bg;
      AppCompatImageView moreCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (moreCoverBg == null) {
        break missingId;
      }

      id = R.id.more_info;
      AppCompatImageView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.more_info_layout;
      LinearLayout moreInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.music_ic;
      AppCompatImageView musicIc = ViewBindings.findChildViewById(rootView, id);
      if (musicIc == null) {
        break missingId;
      }

      id = R.id.open_icon;
      AppCompatImageView openIcon = ViewBindings.findChildViewById(rootView, id);
      if (openIcon == null) {
        break missingId;
      }

      id = R.id.setting_ic;
      AppCompatImageView settingIc = ViewBindings.findChildViewById(rootView, id);
      if (settingIc == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab0_layout;
      LinearLayout tab0Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab0Layout == null) {
        break missingId;
      }

      id = R.id.tab1_layout;
      LinearLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Created right after its null check, so the nested bind runs before v is looked up.
      TitleBarBinding2 binding_titleBar = TitleBarBinding2.bind(titleBar);

      id = R.id.v;
      LinearLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast; no lookup above ever matched the
      // root, since only its descendants are searched.
      return new MetronomeBinding((ConstraintLayout) rootView, beat, bottomMoreIcon, coverView,
          dial, moreCoverBg, moreInfo, moreInfoLayout, musicIc, openIcon, settingIc, tab,
          tab0Layout, tab1Layout, tabView, binding_titleBar, v);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown for every missing id, so callers can tell the
    // cases apart only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

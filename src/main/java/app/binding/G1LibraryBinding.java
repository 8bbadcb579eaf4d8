/*
 * Exposes the views of the G1 library fragment layout: connect, key type and song bpm buttons,
 * search and settings icons with a settings frame, a MagicIndicator tab strip, a ViewPager2 and an
 * included title section wrapped as a TitleBinding. inflate builds the tree unattached and
 * delegates to bind, which resolves nine ids in declaration order and throws naming the first one
 * absent. Several field names differ from their ids, for example connectButton comes from
 * R.id.connect and searchIcon from R.id.search.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class G1LibraryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton connectButton;

  @NonNull
  public final YYButton keyTypeButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final YYFrameLayout settingLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final YYButton songBpmButton;

  @NonNull
  public final MagicIndicator tabs;

  /**
   * This is a nested binding, not a view; the title's own views are reached through it.
   */
  @NonNull
  public final TitleBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public G1LibraryBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton connectButton,
      @NonNull YYButton keyTypeButton, @NonNull AppCompatImageView searchIcon,
      @NonNull YYFrameLayout settingLayout, @NonNull AppCompatImageView settingsIcon,
      @NonNull YYButton songBpmButton, @NonNull MagicIndicator tabs, @NonNull TitleBinding title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.keyTypeButton = keyTypeButton;
    this.searchIcon = searchIcon;
    this.settingLayout = settingLayout;
    this.settingsIcon = settingsIcon;
    this.songBpmButton = songBpmButton;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1LibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The manual addView below runs only for a true
    // flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g1_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1LibraryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters for the error message: connect, key_type, search, setting_layout,
    // settings_icon, song_bpm, tabs, title, view_pager. With every view up to tabs present and
    // title absent, the break leaves id at R.id.title and the message names it.
    missingId: {
      id = R.id.connect;
      YYButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.key_type;
      YYButton keyTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (keyTypeButton == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      YYFrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.song_bpm;
      YYButton songBpmButton = ViewBindings.findChildViewById(rootView, id);
      if (songBpmButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind runs on the found view before view_pager is looked up, so it executes
      // even when this binding later fails on a missing view_pager.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new G1LibraryBinding((ConstraintLayout) rootView, connectButton, keyTypeButton,
          searchIcon, settingLayout, settingsIcon, songBpmButton, tabs, binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

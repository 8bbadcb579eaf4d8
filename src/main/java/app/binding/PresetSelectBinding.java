/*
 * Binds the activity_g1_preset_select2 layout, gathering its app bar, toolbar, three buttons,
 * list, pager and an included title bar into final fields. inflate creates the tree and always
 * routes it through bind. bind checks each id in turn and throws, naming the first absent view, so
 * a constructed binding has no null fields. The title bar is wrapped as a nested TitleBarBinding2
 * instead of being stored as a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PresetSelectBinding implements ViewBinding {
  /**
   * Holds the object passed as the rootView argument, and getRoot returns it.
   */
  public final LinearLayout root;

  public final AppBarLayout appBar;

  /**
   * This is the platform android.widget.Toolbar, so the view with id bar must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  public final Toolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final YYButton connectButton;

  public final YYButton editCustomButton;

  public final YYButton newPresetButton;

  public final LinearLayout presetTypeLayout;

  public final RecyclerView songSpecificList;

  public final TitleBarBinding2 title;

  public final ViewPager2 viewPager;

  public PresetSelectBinding(LinearLayout rootView, AppBarLayout appBar, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, YYButton connectButton,
      YYButton editCustomButton, YYButton newPresetButton, LinearLayout presetTypeLayout,
      RecyclerView songSpecificList, TitleBarBinding2 title, ViewPager2 viewPager) {
    this.root = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.connectButton = connectButton;
    this.editCustomButton = editCustomButton;
    this.newPresetButton = newPresetButton;
    this.presetTypeLayout = presetTypeLayout;
    this.songSpecificList = songSpecificList;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PresetSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PresetSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params that suit
    // that parent. addView then attaches it when asked, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_preset_select2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PresetSelectBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any check below skips the return and falls through to the throw, with id naming
    // the view that was not found. Once one id is missing, the later ids are never looked up.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.edit_custom;
      YYButton editCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (editCustomButton == null) {
        break missingId;
      }

      id = R.id.new_preset;
      YYButton newPresetButton = ViewBindings.findChildViewById(rootView, id);
      if (newPresetButton == null) {
        break missingId;
      }

      id = R.id.preset_type_layout;
      LinearLayout presetTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetTypeLayout == null) {
        break missingId;
      }

      id = R.id.song_specific_list;
      RecyclerView songSpecificList = ViewBindings.findChildViewById(rootView, id);
      if (songSpecificList == null) {
        break missingId;
      }

      // The title is checked before view_pager, so if both are missing the error names title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title root is wrapped in its own binding here and stored in place of the raw
      // view.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed.
      return new PresetSelectBinding((LinearLayout) rootView, appBar, toolbar, collapsingToolbar,
          connectButton, editCustomButton, newPresetButton, presetTypeLayout, songSpecificList,
          binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

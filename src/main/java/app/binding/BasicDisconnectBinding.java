/*
 * Holds typed references to the views of the fragment_basic_disconect layout. inflate builds the
 * view tree from that layout without attaching it, optionally adds it to the parent, and hands the
 * root to bind. bind looks up each required child by id, wraps the included title view in
 * DeviceItemBinding, and passes everything to the constructor. A missing child stops bind with a
 * NullPointerException naming the id, so a binding is returned only after every field was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * Every field is final and assigned once in the constructor; inflate and bind are the factory
 * paths that resolve the views from a layout.
 */
public final class BasicDisconnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final YYButton connectButton;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final YYButton otgButton;

  @NonNull
  public final YYButton skip;

  @NonNull
  public final LinearLayout tipsLayout;

  /**
   * title is a nested binding built from the view found under R.id.title, so the views inside that
   * include are reached through it rather than through fields of this class.
   */
  @NonNull
  public final DeviceItemBinding title;

  @NonNull
  public final YYButton toolButton;

  @NonNull
  public final LinearLayout v0;

  @NonNull
  public final ViewPager2 viewPager;

  public BasicDisconnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull YYButton connectButton,
      @NonNull LinearLayout dotLayout, @NonNull TextView nameText, @NonNull YYButton otgButton,
      @NonNull YYButton skip, @NonNull LinearLayout tipsLayout,
      @NonNull DeviceItemBinding title, @NonNull YYButton toolButton, @NonNull LinearLayout v0,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.connectButton = connectButton;
    this.dotLayout = dotLayout;
    this.nameText = nameText;
    this.otgButton = otgButton;
    this.skip = skip;
    this.tipsLayout = tipsLayout;
    this.title = title;
    this.toolButton = toolButton;
    this.v0 = v0;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater build layout params from the
    // parent's type without attaching; with true, inflate would return the parent instead of the
    // layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_basic_disconect, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicDisconnectBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found.
    int id;
    // Each lookup assigns id before searching, and a miss breaks out of this labeled block to the
    // throw below; ids are checked in alphabetical order, so if both otg and tool were absent the
    // message would name otg.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById returns a generic type, so a view found under this id but of another
      // class fails with ClassCastException on assignment rather than with a missing-view error.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Several fields differ from their ids: connectButton uses connect, nameText uses name,
      // otgButton otg, skip skip, toolButton tool.
      id = R.id.connect;
      YYButton connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.otg;
      YYButton otgButton = ViewBindings.findChildViewById(rootView, id);
      if (otgButton == null) {
        break missingId;
      }

      id = R.id.skip;
      YYButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is created here, before the remaining lookups, so any exception it
      // throws surfaces ahead of a missing tool, v0 or view_pager.
      DeviceItemBinding binding_title = DeviceItemBinding.bind(title);

      id = R.id.tool;
      YYButton toolButton = ViewBindings.findChildViewById(rootView, id);
      if (toolButton == null) {
        break missingId;
      }

      id = R.id.v0;
      LinearLayout v0 = ViewBindings.findChildViewById(rootView, id);
      if (v0 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise bind throws
      // ClassCastException after all children were found.
      return new BasicDisconnectBinding((LinearLayout) rootView, bottomLayout, connectButton,
          dotLayout, nameText, otgButton, skip, tipsLayout, binding_title, toolButton, v0,
          viewPager);
    }
    // getResourceName returns the full package:type/entry name, so a missing connect button yields
    // a message ending in ":id/connect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

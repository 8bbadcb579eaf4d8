/*
 * Gives typed access to the views of the fragment_g1_pick_chord_pick_type2 layout: close and icon
 * images, a plain View with id status_bar_view, a MagicIndicator tab strip, a ViewPager2, a tone
 * list and its container, and title text. inflate builds the tree and calls bind, and bind can
 * also wrap a root inflated elsewhere. bind resolves ten required children in a fixed order and
 * returns a binding holding them and the cast LinearLayout root. If a child is absent, it throws a
 * NullPointerException with the resource name of the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PickChordPickTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView moreTonesIcon;

  @NonNull
  public final AppCompatImageView pickTypeIcon;

  /**
   * Typed as plain View, so bind accepts any view class under status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final YYFrameLayout toneLayout;

  @NonNull
  public final RecyclerView toneList;

  @NonNull
  public final TextView tonesType;

  @NonNull
  public final ViewPager2 viewPager;

  public PickChordPickTypeBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView moreTonesIcon,
      @NonNull AppCompatImageView pickTypeIcon, @NonNull View statusBarView,
      @NonNull MagicIndicator tabs, @NonNull TextView title, @NonNull YYFrameLayout toneLayout,
      @NonNull RecyclerView toneList, @NonNull TextView tonesType,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.close = close;
    this.moreTonesIcon = moreTonesIcon;
    this.pickTypeIcon = pickTypeIcon;
    this.statusBarView = statusBarView;
    this.tabs = tabs;
    this.title = title;
    this.toneLayout = toneLayout;
    this.toneList = toneList;
    this.tonesType = tonesType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickChordPickTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching yields the layout root with layout params from
    // parent. addView then attaches it only when asked, and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_g1_pick_chord_pick_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickChordPickTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id holding
    // that view's id. If close through tabs are found but title is missing, id is R.id.title and
    // the last four are not searched.
    missingId: {
      id = R.id.close;
      // Searches the root's descendants, not the root itself, and yields null when the root has no
      // children to search.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.more_tones_icon;
      AppCompatImageView moreTonesIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreTonesIcon == null) {
        break missingId;
      }

      id = R.id.pick_type_icon;
      AppCompatImageView pickTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickTypeIcon == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tone_layout;
      YYFrameLayout toneLayout = ViewBindings.findChildViewById(rootView, id);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.tone_list;
      RecyclerView toneList = ViewBindings.findChildViewById(rootView, id);
      if (toneList == null) {
        break missingId;
      }

      id = R.id.tones_type;
      TextView tonesType = ViewBindings.findChildViewById(rootView, id);
      if (tonesType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order above; the root
      // cast requires a LinearLayout.
      return new PickChordPickTypeBinding((LinearLayout) rootView, close, moreTonesIcon,
          pickTypeIcon, statusBarView, tabs, title, toneLayout, toneList, tonesType, viewPager);
    }
    // getResourceName gives the id's full name, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_ded260_drum_kit_list layout into one holder. inflate creates the
 * tree, may attach it to a parent, and hands the root to bind. bind resolves a TextView, three
 * AppCompatImageView icons and a ViewPager2 in a fixed order and returns the holder only when all
 * five are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

public final class FragmentDed260JaltaRexListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView preIcon;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDed260JaltaRexListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull AppCompatImageView moreIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatImageView preIcon,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.moreIcon = moreIcon;
    this.nextIcon = nextIcon;
    this.preIcon = preIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDed260JaltaRexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name does not follow the class name, and this layout is the one bind
    // expects. Inflation is detached with a manual addView afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ded260_drum_kit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDed260JaltaRexListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups run empty_text, more_icon, next_icon, pre_icon, view_pager; the first one that
    // returns null is the one named in the exception.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.next_icon;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.pre_icon;
      AppCompatImageView preIcon = ViewBindings.findChildViewById(rootView, id);
      if (preIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type fails here with ClassCastException
      // after all children were found.
      return new FragmentDed260JaltaRexListBinding((ConstraintLayout) rootView, emptyText, moreIcon,
          nextIcon, preIcon, viewPager);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

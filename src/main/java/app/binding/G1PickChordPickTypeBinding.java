/*
 * Exposes the MagicIndicator and ViewPager2 of fragment_g1_pick_chord_pick_type as typed fields.
 * inflate creates the layout and passes it to bind, which resolves tabs and then view_pager and
 * throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class G1PickChordPickTypeBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Shares the tabs ID with DrumPracticeBinding but is typed as MagicIndicator here, so the view
   * under that ID must be of this type in this layout.
   */
  public final MagicIndicator tabs;

  public final ViewPager2 viewPager;

  public G1PickChordPickTypeBinding(LinearLayout root, MagicIndicator tabs,
      ViewPager2 viewPager) {
    this.root = root;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static G1PickChordPickTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false and attaching is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_g1_pick_chord_pick_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static G1PickChordPickTypeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new G1PickChordPickTypeBinding((LinearLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_songs_history, a ConstraintLayout holding a MagicIndicator, a title bar
 * wrapped in TitleBarBinding2, and a ViewPager2. inflate, with or without a parent, passes the
 * unattached tree to bind. bind resolves tabs, title and view_pager in that order and throws an
 * exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SongsHistoryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final TitleBarBinding2 title;

  @NonNull
  public final ViewPager2 viewPager;

  public SongsHistoryBinding2(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator tabs,
      @NonNull TitleBarBinding2 title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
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
  public static SongsHistoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsHistoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_songs_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsHistoryBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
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
      // The title binding is built before view_pager is checked, so TitleBarBinding2.bind still
      // runs when the later lookup fails and the whole bind throws.
      TitleBarBinding2 binding_title = TitleBarBinding2.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // tabs and viewPager are handed over unconnected; linking the indicator to the pager is left
      // to the caller.
      return new SongsHistoryBinding2((ConstraintLayout) rootView, tabs, binding_title, viewPager);
    }
    // For example, with tabs present and title missing, the nested bind never runs and the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a fragment layout with a ConstraintLayout root, an included main menu, a MagicIndicator
 * tab strip, an included title and a ViewPager2. bind finds each child by id and wraps the two
 * included layouts in ConnectModeBinding and TitleMenuBinding before constructing the binding. The
 * tab strip and pager are kept as their widget types.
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

public final class FragmentFkMainSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds a nested binding, so the menu's own children are reached through it rather than through
   * this class.
   */
  @NonNull
  public final ConnectModeBinding mainMenu;

  @NonNull
  public final MagicIndicator tabs;

  @NonNull
  public final TitleMenuBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFkMainSongBinding(@NonNull ConstraintLayout root,
      @NonNull ConnectModeBinding mainMenu, @NonNull MagicIndicator tabs,
      @NonNull TitleMenuBinding title, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.mainMenu = mainMenu;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFkMainSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fk_main_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFkMainSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_menu;
      // Included layouts are searched as plain Views, because only the id's presence matters
      // before the nested bind call wraps them.
      View mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }
      ConnectModeBinding binding_mainMenu = ConnectModeBinding.bind(mainMenu);

      id = R.id.tabs;
      MagicIndicator tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Uses the same title id as the account security screen, but here the view is wrapped as
      // TitleMenuBinding instead of TitleBinding.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleMenuBinding binding_title = TitleMenuBinding.bind(title);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFkMainSongBinding((ConstraintLayout) rootView, binding_mainMenu, tabs,
          binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

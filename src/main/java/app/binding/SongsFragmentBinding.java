package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

/**
 * Holds the guitar songs page: featured, style and contest lists and the title bar.
 */
public final class SongsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contestList;

  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final TextView moreSongs;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final TextView styleText;

  @NonNull
  public final MenuTitleBarBinding titleBar;

  public SongsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView contestList,
      @NonNull RecyclerView featuredList, @NonNull TextView moreSongs,
      @NonNull RecyclerView styleList, @NonNull TextView styleText,
      @NonNull MenuTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.contestList = contestList;
    this.featuredList = featuredList;
    this.moreSongs = moreSongs;
    this.styleList = styleList;
    this.styleText = styleText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.songs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.contest_list;
      RecyclerView contestList = ViewBindings.findChildViewById(rootView, id);
      if (contestList == null) {
        break missingId;
      }

      id = R.id.featured_list;
      RecyclerView featuredList = ViewBindings.findChildViewById(rootView, id);
      if (featuredList == null) {
        break missingId;
      }

      id = R.id.more_songs;
      TextView moreSongs = ViewBindings.findChildViewById(rootView, id);
      if (moreSongs == null) {
        break missingId;
      }

      id = R.id.style_list;
      RecyclerView styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.style_text;
      TextView styleText = ViewBindings.findChildViewById(rootView, id);
      if (styleText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      MenuTitleBarBinding binding_titleBar = MenuTitleBarBinding.bind(titleBar);

      return new SongsFragmentBinding((ConstraintLayout) rootView, contestList, featuredList,
          moreSongs, styleList, styleText, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

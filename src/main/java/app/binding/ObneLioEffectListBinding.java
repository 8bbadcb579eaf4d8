/*
 * Binds a screen layout made of a RecyclerView and an included title bar, with inflate overloads
 * for use with or without a parent. bind resolves the list, then finds the title view and
 * delegates to TitleBinding.bind, so the result holds a nested binding rather than a raw view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class ObneLioEffectListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  /**
   * A nested binding built from the view with ID title; its children are reached through it.
   */
  public final TitleBinding titleBar;

  public ObneLioEffectListBinding(ConstraintLayout rootView, RecyclerView list,
      TitleBinding titleBar) {
    this.rootView = rootView;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ObneLioEffectListBinding inflate(LayoutInflater inflater) {
    // Passes a null root with attach false, so the inflater has no parent to build layout params
    // from and no addView is attempted.
    return inflate(inflater, null, false);
  }

  public static ObneLioEffectListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_drum_light_effect_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ObneLioEffectListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from TitleBinding.bind propagates out of this method unchanged, before the
      // root is cast.
      TitleBinding binding_titleBar = TitleBinding.bind(titleBar);

      return new ObneLioEffectListBinding((ConstraintLayout) rootView, list, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

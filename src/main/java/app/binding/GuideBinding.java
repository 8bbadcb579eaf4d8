/*
 * Gives typed access to the views of the activity_guide layout, so callers don't have to look them
 * up by id. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child in id order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every child is found, it wraps them and the root in a
 * binding whose fields are final. The root must be a ConstraintLayout, because bind casts it to
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final ViewPager2 pages;

  @NonNull
  public final TextView skip;

  @NonNull
  public final View v1;

  /**
   * Only stores the references and does no lookups, so direct callers must supply views that are
   * already known to exist.
   */
  public GuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView continueButton, @NonNull LinearLayout dotLayout,
      @NonNull ViewPager2 pages, @NonNull TextView skip, @NonNull View v1) {
    this.rootView = rootView;
    this.back = back;
    this.continueButton = continueButton;
    this.dotLayout = dotLayout;
    this.pages = pages;
    this.skip = skip;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs. A non-null parent still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id, so if both skip and v1 are absent, only skip is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The continueButton field is filled from the view whose id is continue1.
      id = R.id.continue1;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.pages;
      ViewPager2 pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root handed to bind is not a ConstraintLayout.
      return new GuideBinding((ConstraintLayout) rootView, back, continueButton, dotLayout, pages,
          skip, v1);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

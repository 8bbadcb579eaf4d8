/*
 * Binds the edit screen whose layout resource is activity_drum_light_edit. inflate builds the view
 * tree, and bind looks up nineteen required children by id in a fixed order, then passes them with
 * the LinearLayout root to the constructor. Ten of these children are ImageFilterView instances.
 * The other nine are the back and menu icons, three colour-named containers, two title views, a
 * divider-named View and a tips TextView. If any lookup finds nothing, bind throws a
 * NullPointerException carrying the resource name of that id, so a returned binding never holds a
 * null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.garlavio.base.view.Title;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityObneLioEditBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind by a cast, so the layout must have a LinearLayout at its
   * top or bind throws ClassCastException.
   */
  public final LinearLayout root;

  public final ImageView back;

  public final LinearLayout colorList;

  public final HorizontalScrollView colorsLayout;

  public final FrameLayout colorsParentLayout;

  public final ImageFilterView crash1;

  public final ImageFilterView crash2;

  public final ImageFilterView hihat;

  public final ImageFilterView kick;

  /**
   * A plain View because bind takes it without a cast, so a view of any type with this id is
   * accepted.
   */
  public final View lineBelowTitle;

  public final ImageView menuIcon;

  public final ImageFilterView ride;

  public final ImageFilterView snare;

  /**
   * Despite the name, this is a TextView, because bind casts the tips_layout view to TextView.
   */
  public final TextView tipsLayout;

  /**
   * Typed as the project's Title view, found under R.id.title_layout, while titleText is looked up
   * separately by its own id.
   */
  public final Title titleLayout;

  public final TextView titleText;

  public final ImageFilterView tom1;

  public final ImageFilterView tom2;

  public final ImageFilterView tom3;

  public final ImageFilterView tom4;

  /**
   * Stores the references as given, with no checks. Only bind guarantees they are non-null.
   */
  public ActivityObneLioEditBinding(LinearLayout root, ImageView back, LinearLayout colorList,
      HorizontalScrollView colorsLayout, FrameLayout colorsParentLayout, ImageFilterView crash1,
      ImageFilterView crash2, ImageFilterView hihat, ImageFilterView kick, View lineBelowTitle,
      ImageView menuIcon, ImageFilterView ride, ImageFilterView snare, TextView tipsLayout,
      Title titleLayout, TextView titleText, ImageFilterView tom1, ImageFilterView tom2,
      ImageFilterView tom3, ImageFilterView tom4) {
    this.root = root;
    this.back = back;
    this.colorList = colorList;
    this.colorsLayout = colorsLayout;
    this.colorsParentLayout = colorsParentLayout;
    this.crash1 = crash1;
    this.crash2 = crash2;
    this.hihat = hihat;
    this.kick = kick;
    this.lineBelowTitle = lineBelowTitle;
    this.menuIcon = menuIcon;
    this.ride = ride;
    this.snare = snare;
    this.tipsLayout = tipsLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.tom1 = tom1;
    this.tom2 = tom2;
    this.tom3 = tom3;
    this.tom4 = tom4;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityObneLioEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards, so bind always receives the
   * layout root. attachToParent true requires a non-null parent.
   */
  public static ActivityObneLioEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.activity_drum_light_edit, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * id is reassigned before every lookup, so on a break it names the failing view. When several
   * views are missing, only the first in this order is reported.
   */
  public static ActivityObneLioEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.color_list;
      LinearLayout colorList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.colors_layout;
      // Each cast assumes the layout declares that type. A mismatch throws ClassCastException
      // instead of the missing-view exception.
      HorizontalScrollView colorsLayout = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.colors_parent_layout;
      FrameLayout colorsParentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (colorsParentLayout == null) {
        break missingId;
      }

      id = R.id.crash1;
      ImageFilterView crash1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (crash1 == null) {
        break missingId;
      }

      id = R.id.crash2;
      ImageFilterView crash2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (crash2 == null) {
        break missingId;
      }

      id = R.id.hihat;
      ImageFilterView hihat = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (hihat == null) {
        break missingId;
      }

      id = R.id.kick;
      ImageFilterView kick = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (kick == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      View lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ride;
      ImageFilterView ride = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ride == null) {
        break missingId;
      }

      id = R.id.snare;
      ImageFilterView snare = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (snare == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TextView tipsLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      Title titleLayout = (Title) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tom1;
      ImageFilterView tom1 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (tom1 == null) {
        break missingId;
      }

      id = R.id.tom2;
      ImageFilterView tom2 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (tom2 == null) {
        break missingId;
      }

      id = R.id.tom3;
      ImageFilterView tom3 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (tom3 == null) {
        break missingId;
      }

      id = R.id.tom4;
      ImageFilterView tom4 = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (tom4 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded.
      return new ActivityObneLioEditBinding((LinearLayout) rootView, back, colorList,
          colorsLayout, colorsParentLayout, crash1, crash2, hihat, kick, lineBelowTitle, menuIcon,
          ride, snare, tipsLayout, titleLayout, titleText, tom1, tom2, tom3, tom4);
    }
    // Runs only on the break path. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

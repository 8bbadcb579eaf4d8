/*
 * Wraps a title section whose root is a Title view and whose fourteen children, including back and
 * close icons, menu and reset texts and several title texts, are all required. There is no inflate
 * method; the other bindings here find an included title view and pass it to bind. bind checks the
 * children in field order and either returns a full instance or throws, naming the first id it
 * could not find. Every layout that includes this section must therefore carry all fourteen ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlavio.base.view.Title;
import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding implements ViewBinding {
  @NonNull
  public final Title root;

  /**
   * back and backView come from different ids, back and back_view, and are typed differently,
   * ImageView and AppCompatImageView, so both must exist.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final TextView menu;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView secondIcon;

  /**
   * title, titleText, titleView and titleTv are four separate TextViews with ids title,
   * title_text, title_view and title_tv.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatImageView backView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView resetButton;

  /**
   * Parameters are positional and eight of them are TextViews, so arguments passed in the wrong
   * order would compile but fill the wrong fields.
   */
  public TitleBinding(@NonNull Title root, @NonNull ImageView back,
      @NonNull View lineBelowTitle, @NonNull TextView menu, @NonNull ImageView menuIcon,
      @NonNull TextView titleText, @NonNull LinearLayout iconContainer,
      @NonNull TextView subtitle, @NonNull TextView secondIcon, @NonNull TextView title,
      @NonNull TextView titleView, @NonNull TextView titleTv, @NonNull AppCompatImageView backView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView resetButton) {
    this.root = root;
    this.back = back;
    this.lineBelowTitle = lineBelowTitle;
    this.menu = menu;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.iconContainer = iconContainer;
    this.subtitle = subtitle;
    this.secondIcon = secondIcon;
    this.title = title;
    this.titleView = titleView;
    this.titleTv = titleTv;
    this.backView = backView;
    this.closeButton = closeButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public Title getRoot() {
    return root;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // After a break, id holds the first id in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.back;
      // The generic lookup casts to ImageView at this assignment; a view of an unrelated class
      // with this id throws ClassCastException.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      View lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_container;
      // iconContainer must be a LinearLayout; a different container class with this id fails the
      // cast at this assignment.
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.second_icon;
      TextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.title;
      // When the caller looked up this section by the id title, the lookup here runs under that
      // view, so the match must be an inner child also carrying the id title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.back_view;
      AppCompatImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast requires the included root to be a Title view; callers pass the raw view they
      // found, so a different root class throws ClassCastException here.
      return new TitleBinding((Title) rootView, back, lineBelowTitle, menu, menuIcon, titleText,
          iconContainer, subtitle, secondIcon, title, titleView, titleTv, backView, closeButton,
              resetButton);
    }
    // Callers do not catch this, so it leaves their own bind with the inner id, for example back,
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

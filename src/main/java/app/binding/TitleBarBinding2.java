/*
 * Binds a view tree whose root is a Title view holding back and backIcon images, a menuIcon and
 * menu text, a title text, a save button and a line below the title. There is no inflate method,
 * so it only works on a root built elsewhere and passed to bind. bind checks seven ids in a fixed
 * order and either returns the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.Title;
import com.garlavio.doriff.R;

public final class TitleBarBinding2 implements ViewBinding {
  public final Title root;

  public final ImageView back;

  /**
   * Typed as plain View, so any view class under R.id.line_below_title is accepted.
   */
  public final View lineBelowTitle;

  public final ImageView menuIcon;

  public final TextView titleText;

  public final TextView menu;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView saveButton;

  public TitleBarBinding2(Title root, ImageView back, View lineBelowTitle, ImageView menuIcon,
      TextView titleText, TextView menu, AppCompatImageView backIcon,
      AppCompatImageView saveButton) {
    this.root = root;
    this.back = back;
    this.lineBelowTitle = lineBelowTitle;
    this.menuIcon = menuIcon;
    this.titleText = titleText;
    this.menu = menu;
    this.backIcon = backIcon;
    this.saveButton = saveButton;
  }

  @Override
  public Title getRoot() {
    return root;
  }

  /**
   * back and backIcon come from two different ids, R.id.back and R.id.back_icon, and both must
   * exist. The same holds for menuIcon and menu.
   */
  public static TitleBarBinding2 bind(View view) {
    int id;
    id = R.id.back;
    ImageView back = ViewBindings.findChildViewById(view, id);
    if (back != null) {
      id = R.id.line_below_title;
      View lineBelowTitle = ViewBindings.findChildViewById(view, id);
      if (lineBelowTitle != null) {
        id = R.id.menu_icon;
        ImageView menuIcon = ViewBindings.findChildViewById(view, id);
        if (menuIcon != null) {
          id = R.id.title_text;
          TextView titleText = ViewBindings.findChildViewById(view, id);
          if (titleText != null) {
            id = R.id.menu;
            TextView menu = ViewBindings.findChildViewById(view, id);
            if (menu != null) {
              // A ClassCastException here means the root is not a Title, even when all five
              // children were found.
              id = R.id.back_icon;
              AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
              if (backIcon != null) {
                id = R.id.save_button;
                AppCompatImageView saveButton = ViewBindings.findChildViewById(view, id);
                if (saveButton != null) {
                  return new TitleBarBinding2((Title) view, back, lineBelowTitle, menuIcon,
                      titleText, menu, backIcon, saveButton);
                }
              }
            }
          }
        }
      }
    }
    // Example: with the first five views present and back_icon absent, id is R.id.back_icon here,
    // and save_button is never looked up.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}

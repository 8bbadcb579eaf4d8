/*
 * Binds an already inflated title bar whose root is a Title view. bind looks up the back button,
 * the line below the title, the menu text and the title text by id, and the constructor stores
 * them in final fields. With no inflate method, the root view must come from a tree that already
 * exists.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.base.view.Title;
import com.garlavio.doriff.R;

public final class TitleBarBinding3 implements ViewBinding {
  @NonNull
  public final Title rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View lineBelowTitle;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView titleText;

  public TitleBarBinding3(@NonNull Title rootView, @NonNull ImageView backButton,
      @NonNull View lineBelowTitle, @NonNull TextView menuText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.lineBelowTitle = lineBelowTitle;
    this.menuText = menuText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Title getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding3 bind(@NonNull View rootView) {
    // Lookups run in field order. The first child not found leaves its id here and ends the block,
    // so only that one id is reported even when several are absent; for example, a missing back
    // view stops binding before menu_text is tried.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line_below_title;
      View lineBelowTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineBelowTitle == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to Title, which throws ClassCastException when bind is handed a view of
      // another type, even if all four children were found.
      return new TitleBarBinding3((Title) rootView, backButton, lineBelowTitle, menuText,
          titleText);
    }
    // Reached only through a break. The failing id is turned into its resource name, so the
    // message names the view instead of giving its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_g1_eq_edit2 screen, exposing the root and eight children: an eq list
 * container, a name edit field, reset and save controls, a text count, the nested title binding,
 * v4 and an info text. inflate creates the view tree and leaves it detached unless asked to attach
 * it. bind looks up the children in declaration order and stops at the first one that is absent.
 * The finished binding cannot be changed; every field is assigned once, and bind passes only
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class G1EqEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eqListLayout;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatImageView reset;

  @NonNull
  public final YYButton save;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TitleBinding title;

  @NonNull
  public final TextView v4;

  @NonNull
  public final TextView infoText;

  public G1EqEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eqListLayout, @NonNull AppCompatEditText nameEditText,
      @NonNull AppCompatImageView reset, @NonNull YYButton save, @NonNull TextView textCount,
      @NonNull TitleBinding title, @NonNull TextView v4, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.eqListLayout = eqListLayout;
    this.nameEditText = nameEditText;
    this.reset = reset;
    this.save = save;
    this.textCount = textCount;
    this.title = title;
    this.v4 = v4;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static G1EqEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static G1EqEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false, even when a parent is given, keeps bind working on the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_g1_eq_edit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static G1EqEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.eq_list_layout;
      LinearLayout eqListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eqListLayout == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatImageView reset = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      YYButton save = (YYButton) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is resolved like the others, then wrapped by TitleBinding.bind, so the
      // field exposes that binding rather than the raw view.
      TitleBinding titleBinding = TitleBinding.bind(title);

      id = R.id.v4;
      TextView v4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.info_text;
      // info_text is the last lookup, so when several views are missing the message names only the
      // earliest one in this order, for example eq_list_layout before info_text.
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      return new G1EqEditBinding((ConstraintLayout) rootView, eqListLayout, nameEditText, reset,
          save, textCount, titleBinding, v4, infoText);
    }
    // This line is reached only through a break, so id holds the failing lookup's id;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

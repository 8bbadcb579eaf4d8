/*
 * Gives typed access to the views of the dialog_mode_atmosphere layout, whose root is a
 * YYLinearLayout holding a close icon, several text views and a RecyclerView. inflate produces the
 * tree and passes it to bind. bind resolves the six required children in order and returns them
 * with the cast root, or throws naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class ModeAtmosphereDialogBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView intro;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView readDescMore;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView areaTips;

  public ModeAtmosphereDialogBinding(@NonNull YYLinearLayout root, @NonNull ImageView close,
      @NonNull TextView intro, @NonNull RecyclerView list, @NonNull TextView readDescMore,
      @NonNull TextView text1, @NonNull TextView areaTips) {
    this.root = root;
    this.close = close;
    this.intro = intro;
    this.list = list;
    this.readDescMore = readDescMore;
    this.text1 = text1;
    this.areaTips = areaTips;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    // Returns the same object bind cast from the inflated root, typed as YYLinearLayout.
    return root;
  }

  @NonNull
  public static ModeAtmosphereDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root. The manual addView then attaches it when requested.
    View root = inflater.inflate(R.layout.dialog_mode_atmosphere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeAtmosphereDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of this block with id still set to that view. An absent area_tips,
    // the last check, is therefore only found after the other five succeed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.read_desc_more;
      TextView readDescMore = ViewBindings.findChildViewById(rootView, id);
      if (readDescMore == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.area_tips;
      TextView areaTips = ViewBindings.findChildViewById(rootView, id);
      if (areaTips == null) {
        break missingId;
      }

      return new ModeAtmosphereDialogBinding((YYLinearLayout) rootView, close, intro, list,
          readDescMore, text1, areaTips);
    }
    // Reached only via a break; the resource name makes the error identify the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

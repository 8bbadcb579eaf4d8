/*
 * Binds the views of one fret row from layout_light_set_fret_item: three plain View lines, a fret
 * label and a LinearLayout named list. Only the three-argument inflate exists, so callers must
 * give a parent, which may be null, and an attach flag. bind looks up the five ids in order and
 * throws a NullPointerException naming the first one that is missing. Otherwise it casts the root
 * to ConstraintLayout and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

@SuppressWarnings("all")
public final class LightSetFretItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * bottomLine, line and topLine are held as plain View, so only View methods can be used on them
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView fret;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final View topLine;

  public LightSetFretItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull TextView fret, @NonNull View line, @NonNull LinearLayout list,
      @NonNull View topLine) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.fret = fret;
    this.line = line;
    this.list = list;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only inflate overload; there is no single-argument form here.
   */
  @NonNull
  public static LightSetFretItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_light_set_fret_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightSetFretItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block lets a null lookup skip every later lookup and jump to the error path,
    // with id set to the id that failed.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fret;
      TextView fret = ViewBindings.findChildViewById(rootView, id);
      if (fret == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned views.
      return new LightSetFretItemBinding((ConstraintLayout) rootView, bottomLine, fret, line, list,
          topLine);
    }
    // For example, if line is missing, id still holds R.id.line, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

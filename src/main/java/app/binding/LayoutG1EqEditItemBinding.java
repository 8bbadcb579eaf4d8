/*
 * Binds one editable row holding a `TextView` named `indexName` and three `AppCompatEditText`
 * fields named `freqText`, `gainText` and `qText` under a `LinearLayout`. `inflate` builds
 * `layout_g1_eq_edit_item`, either detached through the single-argument form or into a given
 * parent. `bind` then resolves the four ids in order, so a returned instance has every field set.
 * Otherwise it throws naming the first absent id.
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

import com.garlavio.doriff.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutG1EqEditItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatEditText freqText;

  @NonNull
  public final AppCompatEditText gainText;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final AppCompatEditText qText;

  public LayoutG1EqEditItemBinding(@NonNull LinearLayout root,
      @NonNull AppCompatEditText freqText, @NonNull AppCompatEditText gainText,
      @NonNull TextView indexName, @NonNull AppCompatEditText qText) {
    this.root = root;
    this.freqText = freqText;
    this.gainText = gainText;
    this.indexName = indexName;
    this.qText = qText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutG1EqEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row has no parent-derived layout params until the caller
    // places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutG1EqEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; `addView` does, so a true `attachToParent` requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_g1_eq_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutG1EqEditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run `freq_text`, `gain_text`, `index_name`, `q_text`. If the gain and q fields are
      // both absent, the error names `gain_text`, because it is reached first.
      id = R.id.freq_text;
      AppCompatEditText freqText = ViewBindings.findChildViewById(rootView, id);
      if (freqText == null) {
        break missingId;
      }

      id = R.id.gain_text;
      AppCompatEditText gainText = ViewBindings.findChildViewById(rootView, id);
      if (gainText == null) {
        break missingId;
      }

      id = R.id.index_name;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      id = R.id.q_text;
      AppCompatEditText qText = ViewBindings.findChildViewById(rootView, id);
      if (qText == null) {
        break missingId;
      }

      // The root cast needs a `LinearLayout` top view; any other type throws `ClassCastException`
      // instead of the missing-view error.
      return new LayoutG1EqEditItemBinding((LinearLayout) rootView, freqText, gainText, indexName,
          qText);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

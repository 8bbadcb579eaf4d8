/*
 * Binds the instrument-choosing dialog layout. inflate builds the FrameLayout tree, and bind
 * fetches its two children, the container and the title, into final fields. If it cannot find one,
 * bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.dialog_choose_instrument
 */
@SuppressWarnings("ALL")
public final class ChooseInstrumentDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id container_layout; the generic lookup casts on assignment, so the layout
   * must declare a YYLinearLayout or a subclass here.
   */
  @NonNull
  public final YYLinearLayout containerLayout;

  @NonNull
  public final TextView title;

  public ChooseInstrumentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull YYLinearLayout containerLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseInstrumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps parent's layout parameters while letting
    // the caller choose whether to attach; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseInstrumentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container_layout first, then title, and id is set before each one, so the
    // exception names whichever of the two is missing first.
    missingId: {
      id = R.id.container_layout;
      YYLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooseInstrumentDialogBinding((FrameLayout) rootView, containerLayout, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

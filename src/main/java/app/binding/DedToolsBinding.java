/*
 * Collects typed references to the views of the activity_ded_tools layout: two option layouts, two
 * icons and the nested title. inflate creates the layout and hands the root to bind. bind finds
 * each child by ID in a fixed order and constructs the binding only when every child exists. A
 * missing view ends binding with a NullPointerException that names the first absent ID, so no
 * instance ever holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYConstraintLayout;

public final class DedToolsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final YYConstraintLayout noteRecognitionLayout;

  @NonNull
  public final YYConstraintLayout offsetOptionLayout;

  @NonNull
  public final AppCompatImageView rangeIcon;

  @NonNull
  public final TitleBinding title;

  /**
   * Looked up under R.id.v2, so this field's name does not match the ID in the layout.
   */
  @NonNull
  public final AppCompatImageView secondIcon;

  public DedToolsBinding(@NonNull ConstraintLayout root,
      @NonNull YYConstraintLayout noteRecognitionLayout,
      @NonNull YYConstraintLayout offsetOptionLayout, @NonNull AppCompatImageView rangeIcon,
      @NonNull TitleBinding title, @NonNull AppCompatImageView secondIcon) {
    this.root = root;
    this.noteRecognitionLayout = noteRecognitionLayout;
    this.offsetOptionLayout = offsetOptionLayout;
    this.rangeIcon = rangeIcon;
    this.title = title;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DedToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DedToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching is done by hand only
    // when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ded_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DedToolsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. At that
    // point id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.note_recognition_layout;
      YYConstraintLayout noteRecognitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteRecognitionLayout == null) {
        break missingId;
      }

      id = R.id.offset_option_layout;
      YYConstraintLayout offsetOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (offsetOptionLayout == null) {
        break missingId;
      }

      id = R.id.range_icon;
      AppCompatImageView rangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rangeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBinding.bind runs as soon as title is found, before the v2 lookup, so the nested
      // binding is built even if that later check then throws.
      TitleBinding binding_title = TitleBinding.bind(title);

      id = R.id.v2;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups succeed.
      return new DedToolsBinding((ConstraintLayout) rootView, noteRecognitionLayout,
          offsetOptionLayout, rangeIcon, binding_title, secondIcon);
    }
    // Only a break reaches here; the ID is turned into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

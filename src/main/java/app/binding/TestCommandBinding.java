/*
 * Binds layout activity_g1_test_command to four children: the action_layout, content_text and
 * value_text views, and a title_layout view wrapped in a nested TitleBinding. inflate builds the
 * tree and hands it to bind, which checks the ids in that order and throws on the first one
 * absent, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class TestCommandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TitleBinding titleLayout;

  @NonNull
  public final TextView valueText;

  /**
   * Positional like the call in bind; contentText and valueText are both TextView, so swapping
   * them would still compile.
   */
  public TestCommandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionLayout,
      @NonNull TextView contentText, @NonNull TitleBinding titleLayout,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.contentText = contentText;
    this.titleLayout = titleLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; adding happens below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_g1_test_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCommandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is wrapped only after its null check, so TitleBinding.bind never receives
      // null, and value_text is checked only after this wrapping.
      TitleBinding titleLayoutBinding = TitleBinding.bind(titleLayout);

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, else ClassCastException once all four
      // lookups have passed.
      return new TestCommandBinding((LinearLayout) rootView, actionLayout, contentText,
          titleLayoutBinding, valueText);
    }
    // Example: with content_text and value_text both absent, the block stops at content_text, the
    // second check, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

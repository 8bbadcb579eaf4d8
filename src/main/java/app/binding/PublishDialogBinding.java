/*
 * Binds the dialog_publish layout to typed references: an input field, two buttons and two text
 * views under a FrameLayout root. inflate creates the tree and delegates to bind. bind resolves
 * each child by ID in order and builds the binding only if all five exist; otherwise it throws
 * NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class PublishDialogBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final EditText inputDetail;

  public final YYButton negativeButton;

  public final YYButton positionButton;

  public final TextView contentText;

  public final TextView textCount;

  public PublishDialogBinding(FrameLayout rootView, EditText inputDetail,
      YYButton negativeButton, YYButton positionButton,
      TextView contentText, TextView textCount) {
    this.rootView = rootView;
    this.inputDetail = inputDetail;
    this.negativeButton = negativeButton;
    this.positionButton = positionButton;
    this.contentText = contentText;
    this.textCount = textCount;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params to the inflated root while attach stays false. The root is
   * then added by hand only when attachToParent is true, which needs a non-null parent.
   */
  public static PublishDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PublishDialogBinding bind(View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.input_detail;
      EditText inputDetail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputDetail == null) {
        break missingId;
      }

      id = R.id.negative_button;
      YYButton negativeButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.position_button;
      YYButton positionButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      // contentText is bound from R.id.text rather than an ID matching its name. Constructor
      // arguments are positional, so swapping contentText and textCount in the call below would
      // compile but bind the wrong views.
      id = R.id.text;
      TextView contentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new PublishDialogBinding((FrameLayout) rootView, inputDetail, negativeButton,
          positionButton, contentText, textCount);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    // getResourceName turns it into the full "package:type/entry" name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

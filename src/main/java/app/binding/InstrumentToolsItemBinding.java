/*
 * Binds a tool item layout whose YYLinearLayout root holds an icon and a name text. inflate builds
 * it detached, optionally adds it to the parent, and passes it to bind. bind finds tool_icon and
 * then tool_name and builds the binding, or throws with the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

public final class InstrumentToolsItemBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final AppCompatImageView toolIcon;

  @NonNull
  public final TextView toolName;

  public InstrumentToolsItemBinding(@NonNull YYLinearLayout rootView,
      @NonNull AppCompatImageView toolIcon, @NonNull TextView toolName) {
    this.rootView = rootView;
    this.toolIcon = toolIcon;
    this.toolName = toolName;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstrumentToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a true attachToParent is handled by the
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_instrument_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentToolsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tool_icon is missing, tool_name is never looked up and the message names tool_icon.
    missingId: {
      id = R.id.tool_icon;
      AppCompatImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_name;
      TextView toolName = ViewBindings.findChildViewById(rootView, id);
      if (toolName == null) {
        break missingId;
      }

      // The cast requires the root to be a YYLinearLayout; the id checks do not verify the root's
      // type.
      return new InstrumentToolsItemBinding((YYLinearLayout) rootView, toolIcon, toolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_drum_disconnect tree, rooted in a LinearLayout, to its buttons, labels, dot
 * row, pager and an included header. inflate produces the tree detached, optionally adds it to the
 * parent, then calls bind. bind resolves nine ids in a fixed order, wraps the title include in a
 * DeviceItemBinding, and constructs the object only once all are present. The first missing id
 * stops binding with a NullPointerException carrying that id's resource name, and a view of the
 * wrong class fails its cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

public final class DrumDisconnectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from R.id.connect.
   */
  @NonNull
  public final YYButton connectButton;

  @NonNull
  public final LinearLayout dotLayout;

  /**
   * Bound from R.id.name.
   */
  @NonNull
  public final TextView nameView;

  /**
   * Bound from R.id.otg.
   */
  @NonNull
  public final YYButton otgButton;

  @NonNull
  public final YYButton skip;

  /**
   * A nested DeviceItemBinding over the view with R.id.title, not a TitleBinding;
   * DeviceItemBinding.bind supplies the header's inner views.
   */
  @NonNull
  public final DeviceItemBinding titleBar;

  /**
   * Bound from R.id.tool.
   */
  @NonNull
  public final YYButton toolButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Four parameters are YYButton (connectButton, otgButton, skip, toolButton) and three are
   * LinearLayout, so a positional swap among them compiles; bind passes them in this declared
   * order.
   */
  public DrumDisconnectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull YYButton connectButton, @NonNull LinearLayout dotLayout,
      @NonNull TextView nameView, @NonNull YYButton otgButton, @NonNull YYButton skip,
      @NonNull DeviceItemBinding titleBar, @NonNull YYButton toolButton,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.connectButton = connectButton;
    this.dotLayout = dotLayout;
    this.nameView = nameView;
    this.otgButton = otgButton;
    this.skip = skip;
    this.titleBar = titleBar;
    this.toolButton = toolButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The tree is attached solely through
    // addView below, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drum_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumDisconnectBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Checks run bottom_layout, connect, dot_layout, name, otg, skip, title, tool, view_pager. If
    // connect and tool are both missing, the break happens at connect, so only connect is named.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.connect;
      YYButton connectButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.otg;
      YYButton otgButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otgButton == null) {
        break missingId;
      }

      id = R.id.skip;
      YYButton skip = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      View titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Bound before tool is looked up, so a failure inside DeviceItemBinding.bind surfaces ahead
      // of the checks on tool and view_pager.
      DeviceItemBinding titleBar = DeviceItemBinding.bind(titleView);

      id = R.id.tool;
      YYButton toolButton = (YYButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new DrumDisconnectBinding((LinearLayout) rootView, bottomLayout, connectButton,
          dotLayout, nameView, otgButton, skip, titleBar, toolButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

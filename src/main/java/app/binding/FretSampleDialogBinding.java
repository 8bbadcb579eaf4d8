/*
 * Gives typed access to the fret sample dialog layout, with a FrameLayout root holding three
 * TextViews, a YYLinearLayout of tabs and a ViewPager2. inflate creates the tree from
 * R.layout.dialog_fret_sample and passes it to bind. bind resolves the five children by id and
 * either returns a binding with all of them set or throws, naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FretSampleDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chords;

  @NonNull
  public final TextView intonation;

  @NonNull
  public final TextView note;

  @NonNull
  public final YYLinearLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FretSampleDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView chords,
      @NonNull TextView intonation, @NonNull TextView note, @NonNull YYLinearLayout tabsLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chords = chords;
    this.intonation = intonation;
    this.note = note;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FretSampleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of parent; attaching happens
    // by hand only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fret_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FretSampleDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides the error: if both note and view_pager are absent, id still
    // holds R.id.note when the break happens, so only note is named.
    missingId: {
      id = R.id.chords;
      TextView chords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chords == null) {
        break missingId;
      }

      id = R.id.intonation;
      TextView intonation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intonation == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      YYLinearLayout tabsLayout = (YYLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the layout's root is of
      // another type.
      return new FretSampleDialogBinding((FrameLayout) rootView, chords, intonation, note,
          tabsLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

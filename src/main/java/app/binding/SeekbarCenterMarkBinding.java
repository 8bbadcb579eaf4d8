/*
 * Binds layout_seekbar_center_mark_item: a ConstraintLayout holding a YYVerticalSeekBar, text
 * views for name and for minimum, centre and maximum values, a YYButton field named seekValueText,
 * a Barrier and a Group. Callers get it either from inflate, which creates and can attach the
 * tree, or from bind on an existing root. bind looks up all eight ids in order and builds the
 * binding only when every one is present; otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYVerticalSeekBar;

/**
 * ViewBinding for R.layout.layout_seekbar_center_mark_item
 */
public final class SeekbarCenterMarkBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView centerValueText;

  public final TextView maxValueText;

  public final TextView minValueText;

  public final TextView name;

  /**
   * The view under R.id.seek_value_text must be a YYButton; otherwise the assignment in bind
   * throws ClassCastException.
   */
  public final YYButton seekValueText;

  public final YYVerticalSeekBar seekbar;

  /**
   * Filled from R.id.v_b, not from an id that matches the field name.
   */
  public final Barrier vBarrier;

  /**
   * A ConstraintLayout Group is still a View, so findChildViewById finds it like any other child.
   * It must be non-null like the rest.
   */
  public final Group valueGroup;

  public SeekbarCenterMarkBinding(ConstraintLayout root, TextView centerValueText,
      TextView maxValueText, TextView minValueText, TextView name, YYButton seekValueText,
      YYVerticalSeekBar seekbar, Barrier vBarrier, Group valueGroup) {
    this.root = root;
    this.centerValueText = centerValueText;
    this.maxValueText = maxValueText;
    this.minValueText = minValueText;
    this.name = name;
    this.seekValueText = seekValueText;
    this.seekbar = seekbar;
    this.vBarrier = vBarrier;
    this.valueGroup = valueGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SeekbarCenterMarkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SeekbarCenterMarkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_seekbar_center_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is the order of the checks below, from center_value_text first to value_group
   * last. A layout missing several of these views reports only the earliest one in that order.
   */
  public static SeekbarCenterMarkBinding bind(View view) {
    int id;
    id = R.id.center_value_text;
    TextView centerValueText = ViewBindings.findChildViewById(view, id);
    if (centerValueText != null) {
      id = R.id.max_value_text;
      TextView maxValueText = ViewBindings.findChildViewById(view, id);
      if (maxValueText != null) {
        id = R.id.min_value_text;
        TextView minValueText = ViewBindings.findChildViewById(view, id);
        if (minValueText != null) {
          id = R.id.name;
          TextView name = ViewBindings.findChildViewById(view, id);
          if (name != null) {
            id = R.id.seek_value_text;
            YYButton seekValueText = ViewBindings.findChildViewById(view, id);
            if (seekValueText != null) {
              id = R.id.seekbar;
              YYVerticalSeekBar seekbar = ViewBindings.findChildViewById(view, id);
              if (seekbar != null) {
                id = R.id.v_b;
                Barrier vBarrier = ViewBindings.findChildViewById(view, id);
                if (vBarrier != null) {
                  id = R.id.value_group;
                  Group valueGroup = ViewBindings.findChildViewById(view, id);
                  if (valueGroup != null) {
                    return new SeekbarCenterMarkBinding((ConstraintLayout) view, centerValueText,
                        maxValueText, minValueText, name, seekValueText, seekbar, vBarrier,
                        valueGroup);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if only v_b is absent, the first six lookups succeed and id is left at R.id.v_b.
    // The message names v_b, even though value_group was never checked.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}

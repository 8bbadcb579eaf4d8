/*
 * Gives typed access to the many child views of a layout whose root is a YYConstraintLayout. There
 * is no inflate method, so a caller must inflate the matching layout and pass its root to bind.
 * bind looks up each child by id in the order of the constructor's parameters and hands them to
 * the constructor to store. The root is stored twice, in root and in rootView. If any lookup
 * returns null, bind throws a NullPointerException naming that id, and no binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYConstraintLayout;
import com.garlavio.ui.views.YYFrameLayout;
import com.garlavio.ui.views.YYImageView;
import com.garlavio.ui.views.YYLinearLayout;

public final class SolvaRaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootView, since bind passes the one cast root
   * for both.
   */
  public final YYConstraintLayout root;

  public final AppCompatImageView addEmptyLeft;

  public final AppCompatImageView addEmptyRight;

  public final AppCompatImageView addLineBottom;

  public final AppCompatImageView addLineTop;

  public final YYButton beatCount;

  public final YYLinearLayout beatCountLayout;

  public final LinearLayout beatLayout;

  public final TextView beatText;

  public final RecyclerView chordNameList;

  /**
   * Filled from the view with id chord_play_style, not from an id that matches this field name.
   */
  public final YYButton renveVoStyle;

  public final YYButton copyChord;

  public final AppCompatImageView deleteChar;

  public final AppCompatImageView deleteChord;

  public final YYButton deleteLine;

  public final YYImageView drumAOpenIcon;

  public final YYFrameLayout drumAOpenSwitch;

  public final YYFrameLayout drumBOpenSwitch;

  public final YYFrameLayout drumOffSwitch;

  public final TextView drumTipPopup;

  public final YYButton editLine;

  public final ConstraintLayout editLineLayout;

  public final AppCompatImageView enterView;

  public final AppCompatImageView hide;

  public final LinearLayout keyLayout;

  public final YYLinearLayout noChordText;

  public final YYButton parseChord;

  public final YYImageView pickAIcon;

  public final YYFrameLayout pickASwitch;

  public final ImageView pickBIcon;

  public final YYFrameLayout pickBSwitch;

  /**
   * A second reference to the root view, set from the constructor's rootView2 parameter. It is the
   * same object as root, not a child found by id.
   */
  public final YYConstraintLayout rootView;

  public final ConstraintLayout sheetType4Layout;

  public final AppCompatImageView stepBack;

  public final AppCompatImageView stepForward;

  public final RecyclerView textList;

  public final ConstraintLayout v0Layout;

  public final View v1;

  public final View vLine0;

  public final View vLine1;

  public final View vLine2;

  public final View vLine3;

  /**
   * Stores the views by position: the first parameter becomes root, and rootView2 becomes
   * rootView. Callers must keep the argument order exactly as declared. Many neighbouring
   * parameters share a type, so a swap would still compile but bind the wrong views.
   */
  public SolvaRaBinding(YYConstraintLayout rootView, AppCompatImageView addEmptyLeft,
      AppCompatImageView addEmptyRight, AppCompatImageView addLineBottom,
      AppCompatImageView addLineTop, YYButton beatCount, YYLinearLayout beatCountLayout,
      LinearLayout beatLayout, TextView beatText, RecyclerView chordNameList,
      YYButton renveVoStyle, YYButton copyChord, AppCompatImageView deleteChar,
      AppCompatImageView deleteChord, YYButton deleteLine, YYImageView drumAOpenIcon,
      YYFrameLayout drumAOpenSwitch, YYFrameLayout drumBOpenSwitch, YYFrameLayout drumOffSwitch,
      TextView drumTipPopup, YYButton editLine, ConstraintLayout editLineLayout,
      AppCompatImageView enterView, AppCompatImageView hide, LinearLayout keyLayout,
      YYLinearLayout noChordText, YYButton parseChord, YYImageView pickAIcon,
      YYFrameLayout pickASwitch, ImageView pickBIcon, YYFrameLayout pickBSwitch,
      YYConstraintLayout rootView2, ConstraintLayout sheetType4Layout,
      AppCompatImageView stepBack, AppCompatImageView stepForward, RecyclerView textList,
      ConstraintLayout v0Layout, View v1, View vLine0, View vLine1, View vLine2, View vLine3) {
    this.root = rootView;
    this.addEmptyLeft = addEmptyLeft;
    this.addEmptyRight = addEmptyRight;
    this.addLineBottom = addLineBottom;
    this.addLineTop = addLineTop;
    this.beatCount = beatCount;
    this.beatCountLayout = beatCountLayout;
    this.beatLayout = beatLayout;
    this.beatText = beatText;
    this.chordNameList = chordNameList;
    this.renveVoStyle = renveVoStyle;
    this.copyChord = copyChord;
    this.deleteChar = deleteChar;
    this.deleteChord = deleteChord;
    this.deleteLine = deleteLine;
    this.drumAOpenIcon = drumAOpenIcon;
    this.drumAOpenSwitch = drumAOpenSwitch;
    this.drumBOpenSwitch = drumBOpenSwitch;
    this.drumOffSwitch = drumOffSwitch;
    this.drumTipPopup = drumTipPopup;
    this.editLine = editLine;
    this.editLineLayout = editLineLayout;
    this.enterView = enterView;
    this.hide = hide;
    this.keyLayout = keyLayout;
    this.noChordText = noChordText;
    this.parseChord = parseChord;
    this.pickAIcon = pickAIcon;
    this.pickASwitch = pickASwitch;
    this.pickBIcon = pickBIcon;
    this.pickBSwitch = pickBSwitch;
    this.rootView = rootView2;
    this.sheetType4Layout = sheetType4Layout;
    this.stepBack = stepBack;
    this.stepForward = stepForward;
    this.textList = textList;
    this.v0Layout = v0Layout;
    this.v1 = v1;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }


  @Override
  public YYConstraintLayout getRoot() {
    return root;
  }

  /**
   * Finds each required child under rootView by id, one after another. The caller must supply a
   * root inflated from the matching layout, and that root must be a YYConstraintLayout, because
   * the casts below require it.
   */
  public static SolvaRaBinding bind(View rootView) {
    // id is updated before every lookup. When a break leaves the block, id therefore holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.add_empty_left;

      // Each lookup fits on one line: search, and on null break out of the labelled block so that
      // no later id is searched. The generic result is cast to the declared type at assignment, so
      // a view of another class throws ClassCastException instead of breaking.
      AppCompatImageView addEmptyLeft = ViewBindings.findChildViewById(rootView, id);if (addEmptyLeft == null) {break missingId;}

      id = R.id.add_empty_right;

      AppCompatImageView addEmptyRight = ViewBindings.findChildViewById(rootView, id);if (addEmptyRight == null) {break missingId;}

      id = R.id.add_line_bottom;

      AppCompatImageView addLineBottom = ViewBindings.findChildViewById(rootView, id);if (addLineBottom == null) {break missingId;}

      id = R.id.add_line_top;

      AppCompatImageView addLineTop = ViewBindings.findChildViewById(rootView, id);if (addLineTop == null) {break missingId;}

      id = R.id.beat_count;

      YYButton beatCount = ViewBindings.findChildViewById(rootView, id);if (beatCount == null) {break missingId;}

      id = R.id.beat_count_layout;

      YYLinearLayout beatCountLayout = ViewBindings.findChildViewById(rootView, id);if (beatCountLayout == null) {break missingId;}

      id = R.id.beat_layout;

      LinearLayout beatLayout = ViewBindings.findChildViewById(rootView, id);if (beatLayout == null) {break missingId;}

      id = R.id.beat_text;

      TextView beatText = ViewBindings.findChildViewById(rootView, id);if (beatText == null) {break missingId;}

      id = R.id.chord_name_list;

      RecyclerView chordNameList = ViewBindings.findChildViewById(rootView, id);if (chordNameList == null) {break missingId;}

      // The field name gives no hint of chord_play_style, so a rename of that id in the layout
      // must also be made on this line.
      id = R.id.chord_play_style;

      YYButton renveVoStyle = ViewBindings.findChildViewById(rootView, id);if (renveVoStyle == null) {break missingId;}

      id = R.id.copy_chord;

      YYButton copyChord = ViewBindings.findChildViewById(rootView, id);if (copyChord == null) {break missingId;}

      id = R.id.delete_char;

      AppCompatImageView deleteChar = ViewBindings.findChildViewById(rootView, id);if (deleteChar == null) {break missingId;}

      id = R.id.delete_chord;

      AppCompatImageView deleteChord = ViewBindings.findChildViewById(rootView, id);if (deleteChord == null) {break missingId;}

      id = R.id.delete_line;

      YYButton deleteLine = ViewBindings.findChildViewById(rootView, id);if (deleteLine == null) {break missingId;}

      id = R.id.drum_a_open_icon;

      YYImageView drumAOpenIcon = ViewBindings.findChildViewById(rootView, id);if (drumAOpenIcon == null) {break missingId;}

      id = R.id.drum_a_open_switch;

      YYFrameLayout drumAOpenSwitch = ViewBindings.findChildViewById(rootView, id);if (drumAOpenSwitch == null) {break missingId;}

      id = R.id.drum_b_open_switch;

      YYFrameLayout drumBOpenSwitch = ViewBindings.findChildViewById(rootView, id);if (drumBOpenSwitch == null) {break missingId;}

      id = R.id.drum_off_switch;

      YYFrameLayout drumOffSwitch = ViewBindings.findChildViewById(rootView, id);if (drumOffSwitch == null) {break missingId;}

      id = R.id.drum_tip_popup;

      TextView drumTipPopup = ViewBindings.findChildViewById(rootView, id);if (drumTipPopup == null) {break missingId;}

      id = R.id.edit_line;

      YYButton editLine = ViewBindings.findChildViewById(rootView, id);if (editLine == null) {break missingId;}

      id = R.id.edit_line_layout;

      ConstraintLayout editLineLayout = ViewBindings.findChildViewById(rootView, id);if (editLineLayout == null) {break missingId;}

      id = R.id.enter_view;

      AppCompatImageView enterView = ViewBindings.findChildViewById(rootView, id);if (enterView == null) {break missingId;}

      id = R.id.hide;

      AppCompatImageView hide = ViewBindings.findChildViewById(rootView, id);if (hide == null) {break missingId;}

      id = R.id.key_layout;

      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);if (keyLayout == null) {break missingId;}

      id = R.id.no_chord_text;

      YYLinearLayout noChordText = ViewBindings.findChildViewById(rootView, id);if (noChordText == null) {break missingId;}

      id = R.id.parse_chord;

      YYButton parseChord = ViewBindings.findChildViewById(rootView, id);if (parseChord == null) {break missingId;}

      id = R.id.pick_a_icon;

      YYImageView pickAIcon = ViewBindings.findChildViewById(rootView, id);if (pickAIcon == null) {break missingId;}

      id = R.id.pick_a_switch;

      YYFrameLayout pickASwitch = ViewBindings.findChildViewById(rootView, id);if (pickASwitch == null) {break missingId;}

      id = R.id.pick_b_icon;

      // Declared as a plain ImageView, while pickAIcon is a YYImageView. Each declared type must
      // be a class the layout's view actually is, because the lookup's result is cast to it.
      ImageView pickBIcon = ViewBindings.findChildViewById(rootView, id);if (pickBIcon == null) {break missingId;}

      id = R.id.pick_b_switch;

      YYFrameLayout pickBSwitch = ViewBindings.findChildViewById(rootView, id);if (pickBSwitch == null) {break missingId;}

      // The root cast happens here, between the pick_b_switch and sheet_type_4 lookups, and does
      // not change id. A root that is not a YYConstraintLayout throws ClassCastException at this
      // line, before the remaining children are searched.
      YYConstraintLayout rootView2 = (YYConstraintLayout) rootView;

      // Here, as with v0, the id and the field name differ: sheet_type_4 fills sheetType4Layout.
      id = R.id.sheet_type_4;

      ConstraintLayout sheetType4Layout = ViewBindings.findChildViewById(rootView, id);if (sheetType4Layout == null) {break missingId;}

      id = R.id.step_back;

      AppCompatImageView stepBack = ViewBindings.findChildViewById(rootView, id);if (stepBack == null) {break missingId;}

      id = R.id.step_forward;

      AppCompatImageView stepForward = ViewBindings.findChildViewById(rootView, id);if (stepForward == null) {break missingId;}

      id = R.id.text_list;

      RecyclerView textList = ViewBindings.findChildViewById(rootView, id);if (textList == null) {break missingId;}

      id = R.id.v0;

      // v0 is taken as a ConstraintLayout here, while the list item binding reads an id named v0
      // as a LinearLayout. Each binding's type follows its own layout.
      ConstraintLayout v0Layout = ViewBindings.findChildViewById(rootView, id);if (v0Layout == null) {break missingId;}

      id = R.id.v1;

      // Typed only as View, so a view of any class with this id passes; only its presence is
      // checked.
      View v1 = ViewBindings.findChildViewById(rootView, id);if (v1 == null) {break missingId;}

      id = R.id.v_line_0;

      // The four vLine views, like v1, are checked for presence only and are not cast to a
      // narrower type.
      View vLine0 = ViewBindings.findChildViewById(rootView, id);if (vLine0 == null) {break missingId;}

      id = R.id.v_line_1;

      View vLine1 = ViewBindings.findChildViewById(rootView, id);if (vLine1 == null) {break missingId;}

      id = R.id.v_line_2;

      View vLine2 = ViewBindings.findChildViewById(rootView, id);if (vLine2 == null) {break missingId;}

      id = R.id.v_line_3;

      View vLine3 = ViewBindings.findChildViewById(rootView, id);if (vLine3 == null) {break missingId;}

      // The same root object is the first argument and also rootView2. This call must match the
      // constructor's parameter order exactly.
      return new SolvaRaBinding((YYConstraintLayout) rootView, addEmptyLeft, addEmptyRight,
          addLineBottom, addLineTop, beatCount, beatCountLayout, beatLayout, beatText, chordNameList,
          renveVoStyle, copyChord, deleteChar, deleteChord, deleteLine, drumAOpenIcon,
          drumAOpenSwitch, drumBOpenSwitch, drumOffSwitch, drumTipPopup, editLine, editLineLayout,
          enterView, hide, keyLayout, noChordText, parseChord, pickAIcon, pickASwitch, pickBIcon,
          pickBSwitch, rootView2, sheetType4Layout, stepBack, stepForward, textList, v0Layout, v1,
          vLine0, vLine1, vLine2, vLine3);
    }
    // Reached only through a break. getResourceName turns the failing id into its package:id/name
    // form; a missing step_back view, for example, is reported with a name ending in id/step_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.dialog_anti_counterfeiting_result to typed final fields, so callers
 * can reach them without their own findViewById calls. inflate builds the view tree without
 * attaching it, adds it to a parent only when asked, and hands it to bind. bind looks up each of
 * the nineteen required child ids in a fixed alphabetical order. It either constructs the binding
 * or throws an exception naming the first id it could not find. After construction the instance
 * only holds references and performs no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;

public final class AntiCounterfeitingResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to FrameLayout, so getRoot returns the
   * same object that was handed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, which lets the
   * views behind nameGroup, saleChanelGroup, skuGroup and snGroup be shown or hidden together.
   */
  @NonNull
  public final Group nameGroup;

  @NonNull
  public final TextView positionButton;

  @NonNull
  public final TextView saleChanel;

  @NonNull
  public final Group saleChanelGroup;

  @NonNull
  public final Group skuGroup;

  @NonNull
  public final TextView skuNumber;

  @NonNull
  public final TextView snCode;

  @NonNull
  public final Group snGroup;

  @NonNull
  public final TextView text;

  /**
   * v0Text through v7Text are bound from ids v0 to v7; the field names add a Text suffix that the
   * ids lack.
   */
  @NonNull
  public final TextView v0Text;

  @NonNull
  public final TextView v1Text;

  @NonNull
  public final TextView v2Text;

  @NonNull
  public final TextView v3Text;

  @NonNull
  public final TextView v4Text;

  @NonNull
  public final TextView v5Text;

  @NonNull
  public final TextView v6Text;

  @NonNull
  public final TextView v7Text;

  /**
   * Bound from R.id.vb; a Barrier has no content of its own and positions against the furthest
   * edge of the views it references.
   */
  @NonNull
  public final Barrier vbBarrier;

  /**
   * Only stores references and checks nothing, so the non-null guarantee comes from bind, which
   * calls this constructor only after every lookup has succeeded.
   */
  public AntiCounterfeitingResultBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
      @NonNull Group nameGroup, @NonNull TextView positionButton, @NonNull TextView saleChanel,
      @NonNull Group saleChanelGroup, @NonNull Group skuGroup, @NonNull TextView skuNumber,
      @NonNull TextView snCode, @NonNull Group snGroup, @NonNull TextView text,
      @NonNull TextView v0Text, @NonNull TextView v1Text, @NonNull TextView v2Text,
      @NonNull TextView v3Text, @NonNull TextView v4Text, @NonNull TextView v5Text,
      @NonNull TextView v6Text, @NonNull TextView v7Text, @NonNull Barrier vbBarrier) {
    this.rootView = rootView;
    this.name = name;
    this.nameGroup = nameGroup;
    this.positionButton = positionButton;
    this.saleChanel = saleChanel;
    this.saleChanelGroup = saleChanelGroup;
    this.skuGroup = skuGroup;
    this.skuNumber = skuNumber;
    this.snCode = snCode;
    this.snGroup = snGroup;
    this.text = text;
    this.v0Text = v0Text;
    this.v1Text = v1Text;
    this.v2Text = v2Text;
    this.v3Text = v3Text;
    this.v4Text = v4Text;
    this.v5Text = v5Text;
    this.v6Text = v6Text;
    this.v7Text = v7Text;
    this.vbBarrier = vbBarrier;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiCounterfeitingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and bind receives the view it expects; the parent, if given, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.dialog_anti_counterfeiting_result, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params generated from parent; with
      // attachToParent false, attaching the view is left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiCounterfeitingResultBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first null, leaving id set to that
    // view's id; the block cannot fall through because its last statement returns.
    missingId: {
      id = R.id.name;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when rootView is not a ViewGroup.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_group;
      Group nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.position_button;
      TextView positionButton = ViewBindings.findChildViewById(rootView, id);
      if (positionButton == null) {
        break missingId;
      }

      id = R.id.sale_chanel;
      TextView saleChanel = ViewBindings.findChildViewById(rootView, id);
      if (saleChanel == null) {
        break missingId;
      }

      id = R.id.sale_chanel_group;
      Group saleChanelGroup = ViewBindings.findChildViewById(rootView, id);
      if (saleChanelGroup == null) {
        break missingId;
      }

      id = R.id.sku_group;
      Group skuGroup = ViewBindings.findChildViewById(rootView, id);
      if (skuGroup == null) {
        break missingId;
      }

      id = R.id.sku_number;
      TextView skuNumber = ViewBindings.findChildViewById(rootView, id);
      if (skuNumber == null) {
        break missingId;
      }

      id = R.id.sn_code;
      TextView snCode = ViewBindings.findChildViewById(rootView, id);
      if (snCode == null) {
        break missingId;
      }

      id = R.id.sn_group;
      Group snGroup = ViewBindings.findChildViewById(rootView, id);
      if (snGroup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.v0;
      TextView v0Text = ViewBindings.findChildViewById(rootView, id);
      if (v0Text == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1Text = ViewBindings.findChildViewById(rootView, id);
      if (v1Text == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2Text = ViewBindings.findChildViewById(rootView, id);
      if (v2Text == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView v3Text = ViewBindings.findChildViewById(rootView, id);
      if (v3Text == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView v4Text = ViewBindings.findChildViewById(rootView, id);
      if (v4Text == null) {
        break missingId;
      }

      id = R.id.v5;
      TextView v5Text = ViewBindings.findChildViewById(rootView, id);
      if (v5Text == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView v6Text = ViewBindings.findChildViewById(rootView, id);
      if (v6Text == null) {
        break missingId;
      }

      id = R.id.v7;
      TextView v7Text = ViewBindings.findChildViewById(rootView, id);
      if (v7Text == null) {
        break missingId;
      }

      id = R.id.vb;
      Barrier vbBarrier = ViewBindings.findChildViewById(rootView, id);
      if (vbBarrier == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new AntiCounterfeitingResultBinding((FrameLayout) rootView, name, nameGroup,
          positionButton, saleChanel, saleChanelGroup, skuGroup, skuNumber, snCode, snGroup, text,
          v0Text, v1Text, v2Text, v3Text, v4Text, v5Text, v6Text, v7Text, vbBarrier);
    }
    // Reached only via a break; id holds the first missing view in lookup order, e.g. if both
    // sku_number and v3 are absent, the message names sku_number because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout lacking a required
    // view fails at bind time, not at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated lordazo layout whose root is a LinearLayout, exposing each child as a
 * final typed field. There is no inflate method, so the caller inflates the layout and passes its
 * root to bind. bind looks up twenty-three IDs in a fixed order and builds the binding only after
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;

/**
 * Binding for a lordazo made of twenty-one buttons numbered 0 to 20, plus a spacer and a grid
 * container. Every one of these views is required.
 */
public final class LordazoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Space held under the ID _empty; it is the first lookup of all.
   */
  @NonNull
  public final Space empty;

  @NonNull
  public final YYButton lordazo0;

  @NonNull
  public final YYButton lordazo1;

  @NonNull
  public final YYButton lordazo10;

  @NonNull
  public final YYButton lordazo11;

  @NonNull
  public final YYButton lordazo12;

  @NonNull
  public final YYButton lordazo13;

  @NonNull
  public final YYButton lordazo14;

  @NonNull
  public final YYButton lordazo15;

  @NonNull
  public final YYButton lordazo16;

  @NonNull
  public final YYButton lordazo17;

  @NonNull
  public final YYButton lordazo18;

  @NonNull
  public final YYButton lordazo19;

  @NonNull
  public final YYButton lordazo2;

  @NonNull
  public final YYButton lordazo20;

  @NonNull
  public final YYButton lordazo3;

  @NonNull
  public final YYButton lordazo4;

  @NonNull
  public final YYButton lordazo5;

  @NonNull
  public final YYButton lordazo6;

  @NonNull
  public final YYButton lordazo7;

  @NonNull
  public final YYButton lordazo8;

  @NonNull
  public final YYButton lordazo9;

  /**
   * The grid container is the last lookup, so its absence is reported only when every button was
   * found.
   */
  @NonNull
  public final LinearLayout lordazoGrid;

  /**
   * Buttons arrive in string order of their suffixes (0, 1, 10 to 19, 2, 20, 3 to 9), not numeric
   * order, matching bind. Swapping two arguments of the same YYButton type still compiles but puts
   * the wrong button in a field.
   */
  public LordazoBinding(@NonNull LinearLayout rootView, @NonNull Space empty,
      @NonNull YYButton lordazo0, @NonNull YYButton lordazo1,
      @NonNull YYButton lordazo10, @NonNull YYButton lordazo11,
      @NonNull YYButton lordazo12, @NonNull YYButton lordazo13,
      @NonNull YYButton lordazo14, @NonNull YYButton lordazo15,
      @NonNull YYButton lordazo16, @NonNull YYButton lordazo17,
      @NonNull YYButton lordazo18, @NonNull YYButton lordazo19,
      @NonNull YYButton lordazo2, @NonNull YYButton lordazo20,
      @NonNull YYButton lordazo3, @NonNull YYButton lordazo4,
      @NonNull YYButton lordazo5, @NonNull YYButton lordazo6,
      @NonNull YYButton lordazo7, @NonNull YYButton lordazo8,
      @NonNull YYButton lordazo9, @NonNull LinearLayout lordazoGrid) {
    this.rootView = rootView;
    this.empty = empty;
    this.lordazo0 = lordazo0;
    this.lordazo1 = lordazo1;
    this.lordazo10 = lordazo10;
    this.lordazo11 = lordazo11;
    this.lordazo12 = lordazo12;
    this.lordazo13 = lordazo13;
    this.lordazo14 = lordazo14;
    this.lordazo15 = lordazo15;
    this.lordazo16 = lordazo16;
    this.lordazo17 = lordazo17;
    this.lordazo18 = lordazo18;
    this.lordazo19 = lordazo19;
    this.lordazo2 = lordazo2;
    this.lordazo20 = lordazo20;
    this.lordazo3 = lordazo3;
    this.lordazo4 = lordazo4;
    this.lordazo5 = lordazo5;
    this.lordazo6 = lordazo6;
    this.lordazo7 = lordazo7;
    this.lordazo8 = lordazo8;
    this.lordazo9 = lordazo9;
    this.lordazoGrid = lordazoGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LordazoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. A null result breaks out of this labelled block,
    // skipping every later lookup and the constructor call.
    missingId: {
      id = R.id._empty;
      Space empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Button IDs carry a g1_ prefix that the field names drop, so lordazo0 comes from
      // g1_lordazo_0.
      id = R.id.g1_lordazo_0;
      YYButton lordazo0 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo0 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_1;
      YYButton lordazo1 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo1 == null) {
        break missingId;
      }

      // After button 1 the order jumps to 10 rather than 2. If buttons 2 and 15 are both missing,
      // the error names g1_lordazo_15, because it is checked before g1_lordazo_2.
      id = R.id.g1_lordazo_10;
      YYButton lordazo10 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo10 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_11;
      YYButton lordazo11 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo11 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_12;
      YYButton lordazo12 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo12 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_13;
      YYButton lordazo13 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo13 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_14;
      YYButton lordazo14 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo14 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_15;
      YYButton lordazo15 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo15 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_16;
      YYButton lordazo16 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo16 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_17;
      YYButton lordazo17 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo17 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_18;
      YYButton lordazo18 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo18 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_19;
      YYButton lordazo19 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo19 == null) {
        break missingId;
      }

      // Button 2 is checked only after buttons 10 through 19.
      id = R.id.g1_lordazo_2;
      YYButton lordazo2 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo2 == null) {
        break missingId;
      }

      // Button 20 follows 2 and precedes 3 in the same string ordering.
      id = R.id.g1_lordazo_20;
      YYButton lordazo20 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo20 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_3;
      YYButton lordazo3 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo3 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_4;
      YYButton lordazo4 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo4 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_5;
      YYButton lordazo5 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo5 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_6;
      YYButton lordazo6 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo6 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_7;
      YYButton lordazo7 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo7 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_8;
      YYButton lordazo8 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo8 == null) {
        break missingId;
      }

      // Button 9 is the last button checked; only the grid lookup remains after it.
      id = R.id.g1_lordazo_9;
      YYButton lordazo9 = ViewBindings.findChildViewById(rootView, id);
      if (lordazo9 == null) {
        break missingId;
      }

      id = R.id.g1_lordazo_grid;
      // As with every lookup, the result is cast to the declared type, so a view under this ID
      // that is not a LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout lordazoGrid = ViewBindings.findChildViewById(rootView, id);
      if (lordazoGrid == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views; the cast requires the root
      // itself to be a LinearLayout.
      return new LordazoBinding((LinearLayout) rootView, empty, lordazo0, lordazo1,
          lordazo10, lordazo11, lordazo12, lordazo13, lordazo14, lordazo15,
          lordazo16, lordazo17, lordazo18, lordazo19, lordazo2, lordazo20,
          lordazo3, lordazo4, lordazo5, lordazo6, lordazo7, lordazo8,
          lordazo9, lordazoGrid);
    }
    // The numeric ID left by the failed step is turned into its resource name. For example, the
    // message names g1_lordazo_7 when every ID checked before it exists but that button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

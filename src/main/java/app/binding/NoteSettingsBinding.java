/*
 * Binds the views of a note settings panel whose root is a YYLinearLayout. There is no inflate
 * method, so the layout must be inflated elsewhere and its root passed to bind. bind finds seven
 * ids in order and binds the two included radio settings items through RadioSettingsItemBinding.
 * It throws a NullPointerException naming the first id that is not found. The root is cast to
 * YYLinearLayout only after every lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

@SuppressWarnings("all")
public final class NoteSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this field with its YYLinearLayout type, so callers need no cast.
   */
  public final YYLinearLayout root;

  @NonNull
  public final TextView asRecord;

  @NonNull
  public final LinearLayout chordSettingsLayout;

  @NonNull
  public final YYButton groove;

  /**
   * noteOrderLayout and noteRateLayout both use RadioSettingsItemBinding. Each is bound from its
   * own include, so their children are looked up separately.
   */
  @NonNull
  public final RadioSettingsItemBinding noteOrderLayout;

  @NonNull
  public final RadioSettingsItemBinding noteRateLayout;

  @NonNull
  public final YYLinearLayout seekBars;

  @NonNull
  public final YYButton snapToGrid;

  public NoteSettingsBinding(@NonNull YYLinearLayout root, @NonNull TextView asRecord,
      @NonNull LinearLayout chordSettingsLayout, @NonNull YYButton groove,
      @NonNull RadioSettingsItemBinding noteOrderLayout,
      @NonNull RadioSettingsItemBinding noteRateLayout, @NonNull YYLinearLayout seekBars,
      @NonNull YYButton snapToGrid) {
    this.root = root;
    this.asRecord = asRecord;
    this.chordSettingsLayout = chordSettingsLayout;
    this.groove = groove;
    this.noteOrderLayout = noteOrderLayout;
    this.noteRateLayout = noteRateLayout;
    this.seekBars = seekBars;
    this.snapToGrid = snapToGrid;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return root;
  }

  /**
   * Expects a root already inflated from the matching layout. A root that has all seven ids but is
   * not a YYLinearLayout fails on the final cast.
   */
  @NonNull
  public static NoteSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A null lookup breaks out with id set to the id that failed; later ids, including the second
    // include, are then not checked.
    missingId: {
      id = R.id.as_record;
      TextView asRecord = ViewBindings.findChildViewById(rootView, id);
      if (asRecord == null) {
        break missingId;
      }

      id = R.id.chord_settings_layout;
      LinearLayout chordSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chordSettingsLayout == null) {
        break missingId;
      }

      id = R.id.groove;
      YYButton groove = ViewBindings.findChildViewById(rootView, id);
      if (groove == null) {
        break missingId;
      }

      id = R.id.note_order_layout;
      View noteOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteOrderLayout == null) {
        break missingId;
      }
      // Bound as soon as its include is found, before note_rate_layout is looked up.
      RadioSettingsItemBinding binding_noteOrderLayout = RadioSettingsItemBinding.bind(noteOrderLayout);

      id = R.id.note_rate_layout;
      View noteRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteRateLayout == null) {
        break missingId;
      }
      RadioSettingsItemBinding binding_noteRateLayout = RadioSettingsItemBinding.bind(noteRateLayout);

      id = R.id.seek_bars;
      YYLinearLayout seekBars = ViewBindings.findChildViewById(rootView, id);
      if (seekBars == null) {
        break missingId;
      }

      id = R.id.snap_to_grid;
      YYButton snapToGrid = ViewBindings.findChildViewById(rootView, id);
      if (snapToGrid == null) {
        break missingId;
      }

      // Both nested bindings are passed in place of the include views they were built from.
      return new NoteSettingsBinding((YYLinearLayout) rootView, asRecord, chordSettingsLayout,
          groove, binding_noteOrderLayout, binding_noteRateLayout, seekBars, snapToGrid);
    }
    // For example, a missing seek_bars view leaves id as R.id.seek_bars, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

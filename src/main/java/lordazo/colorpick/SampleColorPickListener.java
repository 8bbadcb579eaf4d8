/*
 * Two-argument callback that SampleListFragment hands to ColorPickerDialog. On a pick it closes
 * the dialog, writes the new hex and app show colors into the SampleColor it was built with, and
 * asks the fragment's list adapter to redraw that entry.
 */
package lordazo.colorpick;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SampleColorAdapter;
import app.binding.SampleNotesBinding;
import com.garlavio.data.SampleColor;
import com.garlavio.smartguitar.data.LightColor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SampleColorPickListener extends Lambda implements Function2 {
    public final SampleColor note;
    public final SampleListFragment fragment;

    public SampleColorPickListener(SampleColor sampleColor, SampleListFragment sampleListFragment) {
        // Arity two matches the dialog and color arguments of invoke.
        super(2);
        this.note = sampleColor;
        this.fragment = sampleListFragment;
    }

    public final void onColorPicked(DialogInterface dialogInterface, LightColor lightColor) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Intrinsics.checkNotNullParameter(lightColor, "lightColor");
        dialogInterface.cancel();
        // Edits the given SampleColor in place, the same object the dialog was opened for.
        this.note.setHexColor(lightColor.getHexColor());
        this.note.setAppShowColor(lightColor.getAppShowColor());
        SampleNotesBinding sampleNotesBinding = this.fragment.binding;
        SampleColorAdapter sampleColorAdapter = null;
        if (sampleNotesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleNotesBinding = null;
        }
        RecyclerView.Adapter adapter = sampleNotesBinding.list.getAdapter();
        // If the list has another adapter type or none, the colors stay stored but no row is
        // redrawn.
        if (adapter instanceof SampleColorAdapter) {
            sampleColorAdapter = (SampleColorAdapter) adapter;
        }
        if (sampleColorAdapter != null) {
            sampleColorAdapter.updateColor(this.note);
        }
    }

    @Override
    public Object invoke(Object dialog, Object lightColor) {
        // Arguments of other types fail these casts with ClassCastException.
        onColorPicked((DialogInterface) dialog, (LightColor) lightColor);
        return Unit.INSTANCE;
    }
}

package lordazo.colorpick;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SampleColorAdapter;
import app.binding.SampleNotesBinding;
import com.garlavio.data.SampleColor;
import com.garlavio.smartguitar.data.LightColor;

import ex.p_2;

import fx.t_2;
import fx.u_2;

import qw.f0_2;

/**
 * Writes a picked color back into one sample and refreshes that sample in the fragment's list.
 */
public final class SampleColorPickListener extends u_2 implements p_2 {
    public final SampleColor note;
    public final SampleListFragment fragment;

    public SampleColorPickListener(SampleColor sampleColor, SampleListFragment sampleListFragment) {
        super(2);
        this.note = sampleColor;
        this.fragment = sampleListFragment;
    }

    public final void onColorPicked(DialogInterface dialogInterface, LightColor lightColor) {
        t_2.g(dialogInterface, "dialog");
        t_2.g(lightColor, "lightColor");
        // The dialog is closed before the sample changes.
        dialogInterface.cancel();
        // Mutates the sample object in place, so every holder of this object sees the new colors.
        this.note.setHexColor(lightColor.getHexColor());
        this.note.setAppShowColor(lightColor.getAppShowColor());
        SampleNotesBinding sampleNotesBinding = this.fragment.binding;
        SampleColorAdapter sampleColorAdapter = null;
        if (sampleNotesBinding == null) {
            t_2.y("binding");
            sampleNotesBinding = null;
        }
        RecyclerView.Adapter adapter = sampleNotesBinding.list.getAdapter();
        if (adapter instanceof SampleColorAdapter) {
            sampleColorAdapter = (SampleColorAdapter) adapter;
        }
        // If the list holds some other adapter, the sample still changes but no row is refreshed.
        if (sampleColorAdapter != null) {
            sampleColorAdapter.updateColor(this.note);
        }
    }

    @Override
    public Object invoke(Object dialog, Object lightColor) {
        onColorPicked((DialogInterface) dialog, (LightColor) lightColor);
        return f0_2.a;
    }
}

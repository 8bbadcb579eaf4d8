package lordazo.colorpick;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SampleColorAdapter;
import app.binding.SampleNotesBinding;
import app.config.LordazoData;
import app.ui.dialog2.ColorPickerDialog;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.SampleColor;
import fretboard.ColorListener;
import fretboard.ListSpacingDecoration;

import fx.t_2;

import qw.f0_2;
import qw.n_2;

import ex.l_2;

import rw.o_2;

/**
 * Lists the configured sample colors. Rows can be sent with their color, sent as a name only, or
 * recolored in place through the picker.
 */
public final class SampleListFragment extends BasePageFragment {
    public SampleNotesBinding binding;
    public ColorListener listener;

    public SampleListFragment() {
        super();
    }

    public final void setListener(ColorListener colorListener) {
        t_2.g(colorListener, "listener");
        this.listener = colorListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        t_2.g(layoutInflater, "inflater");
        SampleNotesBinding sampleNotesBindingInflate = SampleNotesBinding.inflate(layoutInflater, viewGroup, false);
        t_2.f(sampleNotesBindingInflate, "inflate(...)");
        this.binding = sampleNotesBindingInflate;
        if (sampleNotesBindingInflate == null) {
            t_2.y("binding");
            sampleNotesBindingInflate = null;
        }
        return sampleNotesBindingInflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        t_2.g(view, "view");
        super.onViewCreated(view, bundle);
        SampleNotesBinding sampleNotesBinding = this.binding;
        if (sampleNotesBinding == null) {
            t_2.y("binding");
            sampleNotesBinding = null;
        }
        RecyclerView recyclerView = sampleNotesBinding.list;
        // Without a context the list gets neither layout manager nor adapter.
        Context context = getContext();
        if (context == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SampleNotesBinding sampleNotesBinding2 = this.binding;
        if (sampleNotesBinding2 == null) {
            t_2.y("binding");
            sampleNotesBinding2 = null;
        }
        sampleNotesBinding2.list.j(new ListSpacingDecoration());
        SampleNotesBinding sampleNotesBinding3 = this.binding;
        if (sampleNotesBinding3 == null) {
            t_2.y("binding");
            sampleNotesBinding3 = null;
        }
        // Three row callbacks, in order: select with color, edit color, select by name only.
        sampleNotesBinding3.list.setAdapter(new SampleColorAdapter(o_2.C0(LordazoData.instance.getSampleColors()), new l_2() {
            @Override
            public Object invoke(Object sampleColor) {
                onSampleSelected((SampleColor) sampleColor);
                return f0_2.a;
            }

            public final void onSampleSelected(SampleColor sampleColor) {
                t_2.g(sampleColor, "it");
                ColorListener colorListener = SampleListFragment.this.listener;
                if (colorListener == null) {
                    return;
                }
                // Passes the row's own object, including any colors edited earlier.
                colorListener.onColorSelected(sampleColor);
            }
        }, new l_2() {
            @Override
            public Object invoke(Object sampleColor) {
                onEditColor((SampleColor) sampleColor);
                return f0_2.a;
            }

            public final void onEditColor(SampleColor sampleColor) {
                t_2.g(sampleColor, "note");
                FragmentActivity activity = SampleListFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                // The picker starts from the sample's current colors. The pick listener writes the
                // result back into this same object.
                new ColorPickerDialog(activity, new n_2(sampleColor.getHexColor(), sampleColor.getAppShowColor()), new SampleColorPickListener(
                        sampleColor, SampleListFragment.this)).show();
            }
        }, new l_2() {
            @Override
            public Object invoke(Object sampleColor) {
                onSampleSelectedWithoutColor((SampleColor) sampleColor);
                return f0_2.a;
            }

            // Sends only the note name, without any color
            public final void onSampleSelectedWithoutColor(SampleColor sampleColor) {
                t_2.g(sampleColor, "it");
                ColorListener colorListener = SampleListFragment.this.listener;
                if (colorListener == null) {
                    return;
                }
                // A new object is sent, so the row's stored colors stay unchanged.
                colorListener.onColorSelected(new SampleColor(sampleColor.getName(), null, null));
            }
        }));
    }
}

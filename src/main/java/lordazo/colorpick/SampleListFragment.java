/*
 * A page fragment listing LordazoData's sample colors, where each row can send its sample to a
 * ColorListener with its colors, send only its name, or open ColorPickerDialog to edit its colors.
 * onCreateView stores the binding and onViewCreated fills the list. Edits go through
 * SampleColorPickListener, which reads this fragment's binding to redraw the edited row, and
 * nothing is sent until setListener has been called.
 */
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

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

public final class SampleListFragment extends BasePageFragment {
    /**
     * Public because SampleColorPickListener reads it to reach the list adapter; null until
     * onCreateView.
     */
    public SampleNotesBinding binding;
    /**
     * Null until setListener is called; the row callbacks then return without sending.
     */
    public ColorListener listener;

    public SampleListFragment() {
        super();
    }

    /**
     * Rejects null; nothing in this class clears the listener afterwards.
     */
    public final void setListener(ColorListener colorListener) {
        Intrinsics.checkNotNullParameter(colorListener, "listener");
        this.listener = colorListener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated unattached; the returned root is attached by the fragment framework.
        SampleNotesBinding sampleNotesBindingInflate = SampleNotesBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(sampleNotesBindingInflate, "inflate(...)");
        this.binding = sampleNotesBindingInflate;
        if (sampleNotesBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleNotesBindingInflate = null;
        }
        return sampleNotesBindingInflate.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SampleNotesBinding sampleNotesBinding = this.binding;
        if (sampleNotesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleNotesBinding = null;
        }
        RecyclerView recyclerView = sampleNotesBinding.list;
        Context context = getContext();
        // Without a context the list gets no layout manager, decoration or adapter.
        if (context == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SampleNotesBinding sampleNotesBinding2 = this.binding;
        if (sampleNotesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleNotesBinding2 = null;
        }
        sampleNotesBinding2.list.addItemDecoration(new ListSpacingDecoration());
        SampleNotesBinding sampleNotesBinding3 = this.binding;
        if (sampleNotesBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleNotesBinding3 = null;
        }
        // The adapter gets a mutable list made from LordazoData's sample array, plus three
        // callbacks; which row action fires each is decided inside SampleColorAdapter.
        sampleNotesBinding3.list.setAdapter(new SampleColorAdapter(ArraysKt.toMutableList(LordazoData.instance.getSampleColors()), new Function1() {
            @Override
            public Object invoke(Object sampleColor) {
                onSampleSelected((SampleColor) sampleColor);
                return Unit.INSTANCE;
            }

            // Forwards the row's SampleColor object itself, colors included.
            public final void onSampleSelected(SampleColor sampleColor) {
                Intrinsics.checkNotNullParameter(sampleColor, "it");
                ColorListener colorListener = SampleListFragment.this.listener;
                if (colorListener == null) {
                    return;
                }
                colorListener.onColorSelected(sampleColor);
            }
        }, new Function1() {
            @Override
            public Object invoke(Object sampleColor) {
                onEditColor((SampleColor) sampleColor);
                return Unit.INSTANCE;
            }

            // Returns silently when detached; otherwise the dialog starts from the sample's
            // current hex and app show colors.
            public final void onEditColor(SampleColor sampleColor) {
                Intrinsics.checkNotNullParameter(sampleColor, "note");
                FragmentActivity activity = SampleListFragment.this.getActivity();
                if (activity == null) {
                    return;
                }
                // The listener keeps this fragment so that after a pick it can reach binding and
                // redraw the edited row.
                new ColorPickerDialog(activity, new Pair(sampleColor.getHexColor(), sampleColor.getAppShowColor()), new SampleColorPickListener(
                        sampleColor, SampleListFragment.this)).show();
            }
        }, new Function1() {
            @Override
            public Object invoke(Object sampleColor) {
                onSampleSelectedWithoutColor((SampleColor) sampleColor);
                return Unit.INSTANCE;
            }

            // Sends only the note name, without any color
            public final void onSampleSelectedWithoutColor(SampleColor sampleColor) {
                Intrinsics.checkNotNullParameter(sampleColor, "it");
                ColorListener colorListener = SampleListFragment.this.listener;
                if (colorListener == null) {
                    return;
                }
                // A fresh SampleColor carries the name, so the listed sample keeps its own colors.
                colorListener.onColorSelected(new SampleColor(sampleColor.getName(), null, null));
            }
        }));
    }
}

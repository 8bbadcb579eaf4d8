/*
 * A page fragment that lets the user choose a chord type, recolor the chord's root, third and
 * fifth, and send the notes of one chord variant to a ColorListener. onCreateView stores the
 * binding. onViewCreated then wires the type label to showTypePopup and calls setupViews to label
 * and paint the three circles from noteColors. It also fills a list with seven string resource ids
 * whose two row callbacks lead to applyNoteColors or dispatchNoteSamples. Both senders resolve
 * notes through findChordNote using the shared chordType, showColorDialog writes picks back into
 * noteColors, and nothing is sent until setListener has been called.
 */
package lordazo.colorpick;

import app.devicedialog.ColorHexFormatter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TextResAdapter;
import app.binding.SampleChordsBinding;
import app.config.LordazoData;
import app.ui.dialog2.ColorPickerDialog;
import app.ui.dialog2.SelectionPopup;
import com.garlavio.base.page.BasePageFragment;
import com.garlavio.data.LordazoChord;
import com.garlavio.data.SampleColor;
import com.garlavio.doriff.R;
import fretboard.ColorListener;
import fretboard.ItemSpacingDecoration;
import com.garlavio.smartguitar.data.LightColor;
import com.garlavio.views.CircleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * The fields below are public and mutable, so other classes can change chordType and noteColors
 * between calls.
 */
public final class ChordColorFragment extends BasePageFragment {
    /**
     * Assigned in onCreateView; every later read throws through
     * throwUninitializedPropertyAccessException while it is still null, so the view methods must
     * run only after the view exists.
     */
    public SampleChordsBinding binding;
    /**
     * Stays null until setListener is called; applyNoteColors and dispatchNoteSamples then return
     * without sending anything.
     */
    public ColorListener listener;

    /**
     * Key into the LordazoData chord map, shown in the type label and replaced by the popup
     * selection; findChordNote throws NoSuchElementException when it matches no key.
     */
    public String chordType = "C";
    // Note degree (0 = root, 3 = third, 5 = fifth) to its (hex color, app show color) pair
    public final HashMap<Integer, Pair> noteColors = new HashMap<>();

    {
        // Seeds the three degrees that applyNoteColors, setupViews and updateCircleColor read;
        // removing any of keys 0, 3 or 5 makes their checkNotNull calls throw.
        noteColors.put(0, new Pair(16768000, 14148352));
        noteColors.put(3, new Pair(16716800, 15336503));
        noteColors.put(5, new Pair(16737280, 16755968));
    }

    public ChordColorFragment() {
        super();
    }

    /**
     * Rejects null with a parameter check; nothing in this class clears the listener once it is
     * set.
     */
    public final void setListener(ColorListener colorListener) {
        Intrinsics.checkNotNullParameter(colorListener, "listener");
        this.listener = colorListener;
    }

    /**
     * Sends the chosen variant's root, third and fifth together with their current colors in one
     * onColorsSelected call; type is a root_note string resource id from the list. findChordNote
     * runs before the listener check, so an unknown chordType throws even when no listener is set.
     */
    public final void applyNoteColors(int type) {
        LordazoChord.Note findChordNote = findChordNote(type);
        ColorListener colorListener = this.listener;
        if (colorListener == null) {
            return;
        }
        // Array order is fixed: index 0 is the root with degree 0, index 1 the third with degree
        // 3, and index 2 the fifth with degree 5, each carrying the pair's first value and then
        // its second.
        SampleColor[] sampleColorArr = new SampleColor[3];
        String root = findChordNote.getRoot();
        Pair pair = this.noteColors.get(0);
        // Throws if degree 0 has been removed from noteColors; the same holds for keys 3 and 5
        // below.
        Intrinsics.checkNotNull(pair);
        Integer first = (Integer) pair.getFirst();
        Pair pair2 = this.noteColors.get(0);
        Intrinsics.checkNotNull(pair2);
        sampleColorArr[0] = new SampleColor(root, first, (Integer) pair2.getSecond());
        String n3 = findChordNote.getN3();
        Pair pair3 = this.noteColors.get(3);
        Intrinsics.checkNotNull(pair3);
        Integer first2 = (Integer) pair3.getFirst();
        Pair pair4 = this.noteColors.get(3);
        Intrinsics.checkNotNull(pair4);
        sampleColorArr[1] = new SampleColor(n3, first2, (Integer) pair4.getSecond());
        String n5 = findChordNote.getN5();
        Pair pair5 = this.noteColors.get(5);
        Intrinsics.checkNotNull(pair5);
        Integer first3 = (Integer) pair5.getFirst();
        Pair pair6 = this.noteColors.get(5);
        Intrinsics.checkNotNull(pair6);
        sampleColorArr[2] = new SampleColor(n5, first3, (Integer) pair6.getSecond());
        colorListener.onColorsSelected(sampleColorArr);
    }

    /**
     * Finds the chord named by chordType and returns one of its notes chosen by a string resource
     * id. Example: chordType "C" with type R.string.root_note_3 picks index 2 and returns
     * getNotes()[2] of the "C" chord.
     */
    public final LordazoChord.Note findChordNote(int type) {
        Map chordMap = LordazoData.instance.getChordMap();
        // The map's keys are copied into a list first, and a match then reads the map again by
        // name, so chordType must equal a key exactly under equals.
        Collection chordNames = new ArrayList<>(chordMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) chordMap.entrySet()) {
            chordNames.add((String) entry.getKey());
        }
        for (String name : (List<String>) CollectionsKt.toMutableList(chordNames)) {
            if (Intrinsics.areEqual(name, this.chordType)) {
                LordazoChord lordazoChord = (LordazoChord) LordazoData.instance.getChordMap().get(name);
                // Maps root_note_1 through root_note_6 to indexes 0 to 5 and any other id,
                // including root_note_7, to 6, so the chord's notes array needs at least seven
                // entries for that fallback.
                int index = type == R.string.root_note_1 ? 0 : type == R.string.root_note_2 ? 1 : type == R.string.root_note_3 ? 2 : type == R.string.root_note_4 ? 3 : type == R.string.root_note_5 ? 4 : type == R.string.root_note_6 ? 5 : 6;
                // Throws if the map holds null for the matching key.
                Intrinsics.checkNotNull(lordazoChord);
                return lordazoChord.getNotes()[index];
            }
        }
        // Reached when no key equals chordType, including when the chord map is empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the root is returned for the fragment framework to
        // attach.
        SampleChordsBinding sampleChordsBindingInflate = SampleChordsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(sampleChordsBindingInflate, "inflate(...)");
        this.binding = sampleChordsBindingInflate;
        if (sampleChordsBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBindingInflate = null;
        }
        return sampleChordsBindingInflate.getRoot();
    }

    /**
     * Labels the three circle rows R, 3 and 5, paints them from noteColors and makes each row open
     * the picker for its own degree. It needs binding, which is why it runs from onViewCreated.
     */
    public final void setupViews() {
        SampleChordsBinding sampleChordsBinding = this.binding;
        SampleChordsBinding sampleChordsBinding2 = null;
        if (sampleChordsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding = null;
        }
        sampleChordsBinding.rootR.nameText.setText("R");
        SampleChordsBinding sampleChordsBinding3 = this.binding;
        if (sampleChordsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding3 = null;
        }
        sampleChordsBinding3.root3.nameText.setText("3");
        SampleChordsBinding sampleChordsBinding4 = this.binding;
        if (sampleChordsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding4 = null;
        }
        sampleChordsBinding4.root5.nameText.setText("5");
        refreshAllCircles();
        SampleChordsBinding sampleChordsBinding5 = this.binding;
        if (sampleChordsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding5 = null;
        }
        // The picker is opened before the click is passed to SensorsDataAutoTrackHelper for
        // tracking.
        sampleChordsBinding5.rootR.getRoot().setOnClickListener(clicked -> {
            showColorDialog(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        });
        SampleChordsBinding sampleChordsBinding6 = this.binding;
        if (sampleChordsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding6 = null;
        }
        sampleChordsBinding6.root3.getRoot().setOnClickListener(clicked -> {
            showColorDialog(3);
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        });
        SampleChordsBinding sampleChordsBinding7 = this.binding;
        if (sampleChordsBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            sampleChordsBinding2 = sampleChordsBinding7;
        }
        sampleChordsBinding2.root5.getRoot().setOnClickListener(clicked -> {
            showColorDialog(5);
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        });
    }

    /**
     * Repaints the circle for one degree: 3 selects root3, 5 selects root5, and any other value,
     * such as 0, falls to rootR. The color drawn is the pair's second value converted through
     * ColorHexFormatter.parseColorValue; a degree missing from noteColors throws at checkNotNull.
     */
    public final void updateCircleColor(int type) {
        if (type != 3 && type != 5) {
            SampleChordsBinding sampleChordsBinding = this.binding;
            if (sampleChordsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                sampleChordsBinding = null;
            }
            CircleView circleView = sampleChordsBinding.rootR.colorView;
            ColorHexFormatter colorHexFormatter = ColorHexFormatter.INSTANCE;
            Pair pair = this.noteColors.get(Integer.valueOf(type));
            Intrinsics.checkNotNull(pair);
            circleView.setColor(colorHexFormatter.parseColorValue(((Number) pair.getSecond()).intValue()));
            return;
        }
        if (type == 3) {
            SampleChordsBinding sampleChordsBinding2 = this.binding;
            if (sampleChordsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                sampleChordsBinding2 = null;
            }
            CircleView circleView2 = sampleChordsBinding2.root3.colorView;
            ColorHexFormatter colorHexFormatter2 = ColorHexFormatter.INSTANCE;
            Pair pair2 = this.noteColors.get(Integer.valueOf(type));
            Intrinsics.checkNotNull(pair2);
            circleView2.setColor(colorHexFormatter2.parseColorValue(((Number) pair2.getSecond()).intValue()));
            return;
        }
        SampleChordsBinding sampleChordsBinding3 = this.binding;
        if (sampleChordsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding3 = null;
        }
        CircleView circleView3 = sampleChordsBinding3.root5.colorView;
        ColorHexFormatter colorHexFormatter3 = ColorHexFormatter.INSTANCE;
        Pair pair3 = this.noteColors.get(Integer.valueOf(type));
        Intrinsics.checkNotNull(pair3);
        circleView3.setColor(colorHexFormatter3.parseColorValue(((Number) pair3.getSecond()).intValue()));
    }

    /**
     * Calls updateCircleColor once per key in noteColors; HashMap order does not matter because
     * each degree paints its own circle.
     */
    public final void refreshAllCircles() {
        Iterator<Integer> it = this.noteColors.keySet().iterator();
        while (it.hasNext()) {
            updateCircleColor(it.next().intValue());
        }
    }

    /**
     * Opens ColorPickerDialog seeded with the degree's current pair, and returns silently when the
     * fragment has no activity. A pick stores a new pair under the same degree and repaints only
     * that circle; the listener hears of it only on the next applyNoteColors.
     */
    public final void showColorDialog(final int type) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        Pair pair = this.noteColors.get(Integer.valueOf(type));
        new ColorPickerDialog(activity, pair, new Function2() {
            @Override
            public Object invoke(Object dialog, Object color) {
                onColorPicked((DialogInterface) dialog, (LightColor) color);
                return Unit.INSTANCE;
            }

            public final void onColorPicked(DialogInterface dialogInterface, LightColor lightColor) {
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Intrinsics.checkNotNullParameter(lightColor, "hexColor");
                dialogInterface.cancel();
                // Replaces the whole pair, hex color first and app show color second, which is the
                // order applyNoteColors and updateCircleColor read.
                ChordColorFragment.this.noteColors.put(Integer.valueOf(type), new Pair(lightColor.getHexColor(), lightColor.getAppShowColor()));
                ChordColorFragment.this.updateCircleColor(type);
            }
        }).show();
    }

    /**
     * Shows a popup of LordazoData's note names, passing the current chordType, sized to the type
     * label's width and anchored on that label as a dropdown; returns silently without a context.
     */
    public final void showTypePopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        SelectionPopup selectionPopup = new SelectionPopup(context, this.chordType, ArraysKt.toMutableList(LordazoData.instance.getNoteNames()), new SelectionPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String type) {
                SampleChordsBinding sampleChordsBinding;
                Intrinsics.checkNotNullParameter(type, "type");
                // Only chordType and the label change, while noteColors and the circles stay as
                // they are. The chosen name must also be a chord map key, or the next row tap
                // fails in findChordNote.
                ChordColorFragment.this.chordType = type;
                sampleChordsBinding = ChordColorFragment.this.binding;
                if (sampleChordsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    sampleChordsBinding = null;
                }
                sampleChordsBinding.type.setText(type);
            }
        });
        SampleChordsBinding sampleChordsBinding = this.binding;
        SampleChordsBinding sampleChordsBinding2 = null;
        if (sampleChordsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding = null;
        }
        selectionPopup.setWidth(sampleChordsBinding.type.getWidth());
        SampleChordsBinding sampleChordsBinding3 = this.binding;
        if (sampleChordsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            sampleChordsBinding2 = sampleChordsBinding3;
        }
        selectionPopup.showAsDropDown(sampleChordsBinding2.type);
    }

    /**
     * Sends the same three notes as applyNoteColors in the same order but with both color values
     * null, so the receiver gets names only; an unknown chordType throws before the listener
     * check.
     */
    public final void dispatchNoteSamples(int type) {
        LordazoChord.Note findChordNote = findChordNote(type);
        ColorListener colorListener = this.listener;
        if (colorListener == null) {
            return;
        }
        colorListener.onColorsSelected(new SampleColor[]{new SampleColor(findChordNote.getRoot(), null, null, 6, null), new SampleColor(findChordNote.getN3(), null, null, 6, null), new SampleColor(findChordNote.getN5(), null, null, 6, null)});
    }

    /**
     * Runs after onCreateView has set binding: it wires the type label, calls setupViews, fills
     * the list and finally writes chordType into the label.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SampleChordsBinding sampleChordsBinding = this.binding;
        SampleChordsBinding sampleChordsBinding2 = null;
        if (sampleChordsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding = null;
        }
        sampleChordsBinding.type.setOnClickListener(clicked -> {
            showTypePopup();
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
        });
        setupViews();
        // The adapter hands each id itself back to the callbacks, and findChordNote maps by id
        // rather than by position; root_note_7 reaches the fallback index 6.
        List noteResIds = CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(R.string.root_note_1), Integer.valueOf(R.string.root_note_2), Integer.valueOf(R.string.root_note_3), Integer.valueOf(R.string.root_note_4), Integer.valueOf(R.string.root_note_5), Integer.valueOf(R.string.root_note_6), Integer.valueOf(R.string.root_note_7)});
        SampleChordsBinding sampleChordsBinding3 = this.binding;
        if (sampleChordsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding3 = null;
        }
        RecyclerView recyclerView = sampleChordsBinding3.list;
        Context context = getContext();
        // Without a context the method returns here, leaving the list without a layout manager or
        // adapter and the type label unset.
        if (context == null) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SampleChordsBinding sampleChordsBinding4 = this.binding;
        if (sampleChordsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding4 = null;
        }
        sampleChordsBinding4.list.addItemDecoration(new ItemSpacingDecoration());
        SampleChordsBinding sampleChordsBinding5 = this.binding;
        if (sampleChordsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            sampleChordsBinding5 = null;
        }
        // The first callback sends notes with colors through applyNoteColors and the second sends
        // names only through dispatchNoteSamples; which row action fires each is decided inside
        // TextResAdapter.
        sampleChordsBinding5.list.setAdapter(new TextResAdapter(noteResIds, new Function1() {
            @Override
            public Object invoke(Object type) {
                onNoteSelected(((Number) type).intValue());
                return Unit.INSTANCE;
            }

            public final void onNoteSelected(int type) {
                ChordColorFragment.this.applyNoteColors(type);
            }
        }, new Function1() {
            @Override
            public Object invoke(Object type) {
                onNoteSelected(((Number) type).intValue());
                return Unit.INSTANCE;
            }

            public final void onNoteSelected(int type) {
                ChordColorFragment.this.dispatchNoteSamples(type);
            }
        }));
        SampleChordsBinding sampleChordsBinding6 = this.binding;
        if (sampleChordsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            sampleChordsBinding2 = sampleChordsBinding6;
        }
        sampleChordsBinding2.type.setText(this.chordType);
    }
}

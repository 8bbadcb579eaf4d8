/*
 * Adds the custom section to the list screen's shared entries after a fretboard-list request, then
 * hands the finished list to the grid adapter and re-applies a selection that was waiting for the
 * reload. The view model calls it as a one-argument Kotlin function: invoke casts the result and
 * passes it to handle. It runs after the preset callback has written the preset title and items
 * into the same list, so custom entries always follow the presets. It reads and clears the
 * activity's selectedId and selects a match only while a guitar is connected.
 */
package com.garlavio.lordazo.pages;

import adapter.FingerboardAdapter;

import com.garlavio.data.LordazoListItem;
import com.garlavio.data.LordazoListTitle;
import com.garlavio.data.Fretboard;
import com.garlavio.data.FretboardListResult;
import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Keeps a reference to the activity rather than a copy of its state, so items, selectedId and the
 * adapter are read at the moment the callback fires.
 */
public final class CustomListCallback extends Lambda implements Function1 {
    public final LordazoListActivity activity;

    public CustomListCallback(LordazoListActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Does nothing on a failed result: the list keeps only what the preset callback added, the
     * adapter is not refreshed, and selectedId stays set for the next reload.
     */
    public final void handle(FretboardListResult customizedResult) {
        Intrinsics.checkNotNullParameter(customizedResult, "customizedResult");
        if (customizedResult.isSucceed()) {
            List<Fretboard> list = activity.items;
            String customTitle = activity.getString(R.string.custom);
            Intrinsics.checkNotNullExpressionValue(customTitle, "getString(...)");
            // The title is added before data and list are checked, so a successful but empty
            // result still shows the custom header with nothing under it.
            list.add(new LordazoListTitle(customTitle));
            FretboardListResult.Data data = customizedResult.getData();
            if (data != null) {
                List<Fretboard> fretboards = data.getList();
                if (fretboards != null) {
                    List<Fretboard> target = activity.items;
                    Iterable<Fretboard> iterable = fretboards;
                    // Sizes the buffer from the source list, falling back to 10 when the iterable
                    // is not a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    Collection collection = new ArrayList<>(capacity);
                    for (Fretboard fretboard : iterable) {
                        Long id = fretboard.getId();
                        // A null id becomes 0, and null names and colours become empty strings, so
                        // every built item has non-null fields; the leading 1 here is 0 in the
                        // preset callback.
                        long idValue = id != null ? id.longValue() : 0L;
                        String name = fretboard.getName();
                        if (name == null) {
                            name = "";
                        }
                        String lightsColor = fretboard.getLightsColor();
                        String colors = lightsColor == null ? "" : lightsColor;
                        collection.add(new LordazoListItem(1, idValue, name, colors));
                    }
                    target.addAll(collection);
                }
            }
            FingerboardAdapter fretboardAdapter = activity.getFretboardAdapter();
            if (fretboardAdapter != null) {
                // The adapter gets the whole shared list, with both titles and both sections, only
                // once both loads are done.
                fretboardAdapter.setItems(activity.items);
            }
            Long pendingSelection = activity.selectedId;
            if (pendingSelection != null) {
                long selectedId = pendingSelection.longValue();
                // Find the position of the fretboard that should be selected after the reload
                Iterator iterator = activity.items.iterator();
                // Position search over the full list, titles included; for [title, item id 5, item
                // id 7] and selectedId 7 the loop ends with the pair (2, item 7), and with no
                // match it ends with null.
                int index = 0;
                Pair match;
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // index only turns negative after wrapping past Integer.MAX_VALUE, which is
                    // when the overflow error is raised.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    Long id = ((Fretboard) item).getId();
                    if (id != null && id.longValue() == selectedId) {
                        match = new Pair(index, item);
                        break;
                    }
                    index = nextIndex;
                }
                // A match found while disconnected is not selected, and the id is not kept for
                // later.
                if (match != null && activity.isConnected()) {
                    activity.selectFretboard((Fretboard) match.getSecond(), ((Number) match.getFirst()).intValue());
                }
                // Cleared whether or not a match was found, so an id that no longer exists is not
                // retried on every later reload.
                activity.selectedId = null;
            }
        }
    }

    /**
     * Type-erased entry point required by Function1; always returns Unit.
     */
    @Override
    public Object invoke(Object result) {
        handle((FretboardListResult) result);
        return Unit.INSTANCE;
    }
}

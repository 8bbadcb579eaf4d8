/*
 * Handles a pick in the genre ListPickerDialog: it closes the dialog, maps the chosen label back
 * to a genre key on the song, then refreshes the activity's genre text.
 */
package com.garlavio.g1.creation.pages;

import android.content.Context;
import android.content.DialogInterface;

import com.garlavio.data.G1Song;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationBasicInfoEditActivity$GenreSelectListener extends Lambda implements Function2 {
    public final CreationBasicInfoEditActivity this$0;

    public CreationBasicInfoEditActivity$GenreSelectListener(CreationBasicInfoEditActivity activity) {
        super(2);
        this.this$0 = activity;
    }

    public final void invoke2(String genreName, DialogInterface dialog) {
        Object match;
        dialog.cancel();
        G1Song song = this.this$0.getSong();
        Iterable items = this.this$0.getViewModel().getItems();
        Context context = this.this$0;
        // Each item's resolved string resource is compared with the picked label, and the first
        // equal pair wins, so two items that share a label always resolve to the earlier key.
        Iterator it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            Pair pair = (Pair) match;
            if (Intrinsics.areEqual(context.getString(((Number) pair.getSecond()).intValue()), genreName)) {
                break;
            }
        }
        Pair matchedPair = (Pair) match;
        // With no match the genre becomes null, and updateGenreLabel then shows an empty label.
        song.setGenre(matchedPair != null ? (String) matchedPair.getFirst() : null);
        this.this$0.updateGenreLabel();
    }

    @Override
    public Object invoke(Object genreName, Object dialog) {
        invoke2((String) genreName, (DialogInterface) dialog);
        return Unit.INSTANCE;
    }
}

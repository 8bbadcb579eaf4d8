/*
 * Callback for a permission request on RecordListActivity. It receives each permission's grant
 * result, closes the activity if any was refused, and otherwise asks the view model to load
 * records.
 */
package com.garlavio.flowkey.pages;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function2 {
    public final RecordListActivity activity;

    public PermissionResultHandler(RecordListActivity recordListActivity) {
        super(2);
        this.activity = recordListActivity;
    }

    /**
     * The denied-without-asking list is only null-checked. The decision rests on the result map
     * alone.
     */
    public final void onResult(Map map, List list) {
        Intrinsics.checkNotNullParameter(map, "result");
        Intrinsics.checkNotNullParameter(list, "deniedWithoutAsking");
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            // The first false value ends the check. An empty map skips the loop, so the records
            // are still loaded.
            if (!(Boolean) ((Map.Entry) iterator.next()).getValue()) {
                this.activity.finish();
                return;
            }
        }
        RecordListActivity.access$getViewModel(this.activity).loadRecords(this.activity);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        onResult((Map) o, (List) o1);
        return Unit.INSTANCE;
    }
}

/*
 * LazyColumn content that emits one item per captured setting, each drawn by SettingItemContent
 * with the same list; an empty list yields no items.
 */
package com.garlavio.help;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.garlavio.data.Setting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* compiled from: HelpCenterActivity2.kt */
public final class SettingsListContent extends Lambda implements Function1 {
    public final List<Setting> $settings;

    public SettingsListContent(List<Setting> $settings) {
        super(1);
        this.$settings = $settings;
    }

    public final void buildSettingsList(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Mask 6 defaults the key and content type arguments, so items are identified by position;
        // for example, two settings give indices 0 and 1, and SettingItemContent reads each one
        // back from the list.
        LazyListScope.items$default($this$LazyColumn, $settings.size(), null, null,
                ComposableLambdaKt.composableLambdaInstance(-1129059660, true, new SettingItemContent($settings)), 6,
                null);
    }

    @Override
    public Object invoke(Object p0) {
        buildSettingsList((LazyListScope) p0);
        return Unit.INSTANCE;
    }
}

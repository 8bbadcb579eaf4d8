/*
 * Draws one row of the help center's lazy list: the setting at the given index through
 * SettingItem, followed by a 1 dp divider in divider_line colour with 16 dp horizontal padding.
 * SettingsListContent creates it with the same list it takes the item count from, so each index
 * from 0 to size minus 1 is valid.
 */
package com.garlavio.help;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.garlavio.data.Setting;
import com.garlavio.doriff.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.settings.SettingsViewKt;

/* compiled from: HelpCenterActivity2.kt */
public final class SettingItemContent extends Lambda implements Function4 {
    public final List<Setting> $settings;

    public SettingItemContent(List<Setting> $settings) {
        super(4);
        this.$settings = $settings;
    }

    public final void buildSettingItem(LazyItemScope $this$items, final int index, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // Record whether the item index changed since the last composition.
        if (($changed & 0x70) == 0) {
            // Records 32 when the composer reports a changed index and 16 when it is the same,
            // filling the index's flag bits only if the caller left them unset.
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // With mask 0x2d1, the result 144 needs the 16 from an unchanged index; a changed index
        // puts 32 there instead, so the test fails and the row redraws.
        if (($changed & 0x2d1) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1129059660, $changed, -1,
                    "com.garlavio.help.HelpCenterActivity2.Body.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HelpCenterActivity2.kt:60)");
        }
        SettingsViewKt.SettingItem($settings.get(index), $composer, 0);
        long dividerColor = ColorResources_androidKt.colorResource(R.color.divider_line, $composer, 6);
        float thickness = Dp.constructorImpl(1);
        DividerKt.Divider(PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(16), Dp.constructorImpl(0)),
                dividerColor, thickness, 0.0F, $composer, 390, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        buildSettingItem((LazyItemScope) p0, ((Number) p1).intValue(), (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}

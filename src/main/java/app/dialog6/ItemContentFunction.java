/*
 * Draws one row of the bottom list for a given index: it looks the item up in the list, remembers
 * a click action bound to that item, and emits a Row node whose children are an optional tinted
 * icon, a spacer and the item's title. LazyColumnContent creates one instance holding the list and
 * callback, and the lazy list invokes it with an index below the list size. The row compares its
 * scope and index with the previous composition and may skip when both are unchanged.
 */
package app.dialog6;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import app.theme.DonnerTypography;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.material3.TextKt;

public final class ItemContentFunction extends Lambda implements Function4 {
    public final List $items;
    public final Function1 $onItemClick;

    public ItemContentFunction(List items, Function1 onItemClick) {
        super(4);
        this.$items = items;
        this.$onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty;
        // Fills in dirty for itemScope (bits 1-2, mask 6) and index (bits 4-5, mask 48) only where
        // the caller left the slot empty, writing 4 or 32 for a changed value and 2 or 16 for the
        // same.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 146 is bit 1 and bit 4 (scope and index unchanged) plus bit 7 from the caller's flags;
        // anything else, such as an index reported changed, makes the first argument true and the
        // row is drawn.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index lies in 0 until the count LazyColumnContent passed, which is items.size().
            BottomListDialogItem item = (BottomListDialogItem) this.$items.get(index);
            composer.T(-867058371);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            ColorFilter tint = null;
            androidx.compose.ui.Modifier fillWidth = SizeKt.g(companion, 0.0F, 1, null);
            composer.T(-867058251);
            // The click action is rebuilt when either the callback or the item changes, or on
            // first composition; a plain | is used so both changed calls run and each records its
            // value.
            boolean clickChanged = composer.changed(this.$onItemClick) | composer.changed(item);
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ItemClickAction(this.$onItemClick, item);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.M();
            // Row modifier: full width, clickable with the remembered action, a height from
            // settings_height, then padding from spacing_xlarge and spacing_medium; because
            // padding comes after clickable, the whole row including its padding is the touch
            // area.
            androidx.compose.ui.Modifier rowModifier = PaddingKt.i(SizeKt.j(androidx.compose.foundation.ClickableKt.f(fillWidth, false, null, null, clickAction, 7, null),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.settings_height, composer, 6), 0.0F, 2, null),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xlarge, composer, 6),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, composer, 6));
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.h();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, composer, 48);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.a();
            // A missing applier is reported through invalidApplier before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first insertion the node is created with the constructor; on later compositions
            // the existing node is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.b(updater, measurePolicy, nodeCompanion.c());
            Updater.b(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the stored one, avoiding a set on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materialized, nodeCompanion.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            composer.T(755483171);
            // An iconRes of 0 means no icon: neither the image nor the spacer after it is emitted,
            // so the title starts at the row's padding.
            if (item.getIconRes() != 0) {
                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(item.getIconRes(), composer, 0);
                androidx.compose.ui.Modifier iconModifier = SizeKt.m(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size, composer, 6));
                // A null tint resource leaves tint null, so the icon keeps its own colors;
                // otherwise the color resource becomes a ColorFilter.
                Number tintRes = item.getIconTintRes();
                composer.T(755483503);
                if (tintRes != null) {
                    int tintColorRes = tintRes.intValue();
                    tint = ColorFilter.a_2.b(ColorFilter.Companion, androidx.compose.ui.res.ColorResources_androidKt.colorResource(tintColorRes, composer, 0), 0, 2, null);
                }
                composer.M();
                ImageKt.Image(painter, null, iconModifier, null, null, 0.0F, tint, composer, 56, 56);
                SpacerKt.Spacer(SizeKt.q(companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_medium, composer, 6)), composer, 0);
            }
            composer.M();
            // The title's color always comes from getTintRes, independent of the icon tint.
            TextKt.b(item.getTitle(), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(item.getTintRes(), composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, DonnerTypography.getTypography().getTextStyle(), composer, 0, 0, 65530);
            // endNode closes the Row node opened by startReusableNode.
            composer.endNode();
            composer.M();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        // Reached only when shouldExecute returns false; the row's previous output is kept.
        composer.skipToGroupEnd();
    }
}

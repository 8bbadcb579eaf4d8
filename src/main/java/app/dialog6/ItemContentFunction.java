package app.dialog6;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.foundation.layout.e_2;

import b1.b0_2;

import c2.Composer;
import c2.ComposerKt;
import c2.h_2;
import c2.y_2;
import c2.z3_2;

import com.garlavio.doriff.R;

import ex.Function0;
import ex.Function1;
import ex.Function2;
import ex.Function4;

import fx.Intrinsics;
import fx.Lambda;

import h1.l0_2;
import h1.o0_2;
import h1.q0_2;

import java.util.List;

import m3.c0_2;

import o3.g_2;

import q2.k_2;

import qw.Unit;

import app.theme.DonnerTypography;

import x2.s1_2;

import z1.s0_2;

/**
 * Renders one row of the bottom list: optional icon, optional tint, then the title, with the whole
 * row clickable.
 */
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
        invoke((j1.c_2) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j1.c_2 itemScope, int index, Composer composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 147 masks the scope and index slots plus bit 0; 146 means both unchanged, so the row may
        // be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            BottomListDialogItem item = (BottomListDialogItem) this.$items.get(index);
            composer.T(-867058371);
            q2.l_2.a_2 companion = q2.l_2.a_5;
            s1_2 tint = null;
            q2.l_2 fillWidth = e_2.g(companion, 0.0F, 1, null);
            composer.T(-867058251);
            // Both callback and item key the remembered click wrapper, so changing either yields a
            // new action.
            boolean clickChanged = composer.changed(this.$onItemClick) | composer.changed(item);
            Object remembered = composer.rememberedValue();
            if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ItemClickAction(this.$onItemClick, item);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.M();
            q2.l_2 rowModifier = d_2.i(e_2.j(androidx.compose.foundation.b_2.f(fillWidth, false, null, null, clickAction, 7, null),
                    u3.e_2.a(R.dimen.settings_height, composer, 6), 0.0F, 2, null),
                    u3.e_2.a(R.dimen.spacing_xlarge, composer, 6),
                    u3.e_2.a(R.dimen.spacing_medium, composer, 6));
            q2.e_2.c_2 verticalAlignment = q2.e_2.a.h();
            c0_2 measurePolicy = l0_2.b(h1.b_2.a.c(), verticalAlignment, composer, 48);
            int compositeKeyHash = h_2.a(composer, 0);
            y_2 localMap = composer.getCurrentCompositionLocalMap();
            q2.l_2 materialized = k_2.e(composer, rowModifier);
            g_2.a_2 nodeCompanion = g_2.d0;
            Function0 constructor = nodeCompanion.a();
            // Nodes can only be emitted under an applier; h_2.c() is called when none is present.
            if (composer.getApplier() == null) {
                h_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = z3_2.a(composer);
            z3_2.b(updater, measurePolicy, nodeCompanion.c());
            z3_2.b(updater, localMap, nodeCompanion.e());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written only on insert or when it differs, avoiding a node update
            // every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            z3_2.b(updater, materialized, nodeCompanion.d());
            o0_2 rowScope = o0_2.a;
            composer.T(755483171);
            // An icon resource of 0 means no icon: the icon and its spacer are both left out.
            if (item.getIconRes() != 0) {
                b3.c_2 painter = u3.d_2.c(item.getIconRes(), composer, 0);
                q2.l_2 iconModifier = e_2.m(companion, u3.e_2.a(R.dimen.icon_size, composer, 6));
                Number tintRes = item.getIconTintRes();
                composer.T(755483503);
                // With no tint resource the icon keeps its own colors.
                if (tintRes != null) {
                    int tintColorRes = tintRes.intValue();
                    tint = s1_2.a_2.b(s1_2.b, u3.a_2.a(tintColorRes, composer, 0), 0, 2, null);
                }
                composer.M();
                b0_2.a(painter, null, iconModifier, null, null, 0.0F, tint, composer, 56, 56);
                q0_2.a(e_2.q(companion, u3.e_2.a(R.dimen.spacing_medium, composer, 6)), composer, 0);
            }
            composer.M();
            s0_2.b(item.getTitle(), null, u3.a_2.a(item.getTintRes(), composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, DonnerTypography.getTypography().getTextStyle(), composer, 0, 0, 65530);
            composer.endNode();
            composer.M();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}

/*
 * Shows a screen where the user picks one of two creation modes, then opens
 * G1CreationBasicInfoEditActivity with that choice. onCreate installs ScreenContent, which wraps
 * BodyContent in ThemeKt.AppTheme. BodyContent calls Body, which lays out a column with a toolbar,
 * SelectTypeItem cards for types 1 and 2, and a trailing spacer. Each card picks its image, title
 * and three tips by whether type equals 2. Both the card and its inner box get a remembered action
 * that starts the editor with the type as the "difficulty_level" extra and then finishes this
 * activity. Body and SelectTypeItem each open a restart group, and when the composer hands back a
 * scope, they register a lambda that reruns them with the same arguments.
 */
package com.garlavio.g1.creation.pages;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import base.BaseActivity;

import com.garlavio.doriff.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import compose.settings.NoticeLineTextKt;

import theme.ShapeKt;
import theme.ThemeKt;
import theme.TypeKt;

import app.compose.test.JCToolbarKt;

/**
 * Declares no fields of its own; what the screen keeps between recompositions lives in the
 * composer's remembered values and restart scopes.
 */
@qw.a_2
public final class G1CreationTypeSelectActivity extends BaseActivity {

    /**
     * Composes the whole screen by passing the bg_common colour and the remembered SurfaceContent
     * lambda to SurfaceKt.a. This activity is the only parameter tracked in the change flags, in
     * the lowest three-bit slot.
     */
    private final void Body(Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(1031526543);
        // Mask 14 covers bits 1 to 3. When the caller left them 0 (unknown), the composer is asked
        // and 4 (changed) or 2 (same) is written. Example: $changed 0 with the same activity as
        // last time gives $dirty 2.
        if (($changed & 14) == 0) {
            $dirty |= $composer2.changed(this) ? 4 : 2;
        }
        // Mask 11 keeps the changed/same bits plus the lowest bit, so exactly 2 means unchanged
        // and not forced. With $dirty 2 and skipping allowed, the earlier output is kept; with 4
        // the surface is composed again.
        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is in progress, and each traceEventStart is
            // matched by the traceEventEnd after the content so events nest.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1031526543, $dirty, -1, "com.garlavio.g1.creation.pages.G1CreationTypeSelectActivity.Body (G1CreationTypeSelectActivity.kt:50)");
            }
            // Content lambda for the surface; it captures the enclosing activity so both cards are
            // built for it and their actions can start and finish it.
            final class SurfaceContent extends Lambda implements Function2 {
                public SurfaceContent() {
                    super(2);
                }

                public final void invoke(Composer $composer3, int $changed2) {
                    // Same skip rule as Body: flags masked to 2 with skipping allowed leave the
                    // column as it was.
                    if (($changed2 & 11) == 2 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728945772, $changed2, -1, "com.garlavio.g1.creation.pages.G1CreationTypeSelectActivity.Body.<anonymous> (G1CreationTypeSelectActivity.kt:52)");
                    }
                    G1CreationTypeSelectActivity g1CreationTypeSelectActivity = G1CreationTypeSelectActivity.this;
                    Modifier.Companion companion = Modifier.Companion;
                    // The layout policy, key hash, locals and materialized modifier are all
                    // gathered before the node is started, so they can be written to it as soon as
                    // it is created or reused.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.d(), Alignment.Companion.i(), $composer3, 0);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier($composer3, companion);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 constructor = nodeCompanion.getConstructor();
                    // A node can only be emitted with an applier; without one
                    // ComposablesKt.invalidApplier is called before any node work.
                    if ($composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new node is created only while the composer is inserting new content. On
                    // recomposition, the node already at this position is reused and the setters
                    // below update it.
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(constructor);
                    } else {
                        $composer3.useNode();
                    }
                    Composer updater = Updater.a($composer3);
                    Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs, so an unchanged node is not updated on every
                    // recomposition.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    // The modifier is set after layout, locals and key hash, following the same
                    // order used for every node in this file.
                    Updater.b(updater, materialized, nodeCompanion.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The toolbar titled with the choose_a_creation_mode string is the column's
                    // first child.
                    JCToolbarKt.JCToolbar(StringResources_androidKt.stringResource(R.string.choose_a_creation_mode, $composer3, 6), 0, null, 0, true, null, null, null, $composer3, 24576, 238);
                    // Two cards follow, type 1 then type 2. SelectTypeItem treats 2 as the
                    // advanced mode and any other value, such as this 1, as the beginner mode.
                    G1CreationTypeSelectActivity.access$SelectTypeItem(g1CreationTypeSelectActivity, 1, SizeKt.g(companion, 0.0f, 1, null), $composer3, 54);
                    G1CreationTypeSelectActivity.access$SelectTypeItem(g1CreationTypeSelectActivity, 2, SizeKt.g(companion, 0.0f, 1, null), $composer3, 54);
                    // A Spacer built from 20 closes the column after the second card.
                    SpacerKt.Spacer(SizeKt.h(companion, Dp.g(20)), $composer3, 6);
                    // Closes the column node started above; each startReusableNode needs exactly
                    // one endNode, or the composer's node stack goes out of step.
                    $composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    // Generic entry: unboxes the flags, delegates to the typed invoke and returns
                    // Unit.
                    invoke((Composer) composer, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            // rememberComposableLambda with key -1728945772, the same key SurfaceContent traces
            // with, keeps one lambda instance in the composer across recompositions instead of a
            // new object each time.
            SurfaceKt.a(null, null, ColorResources_androidKt.colorResource(R.color.bg_common, $composer2, 6), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-1728945772, true, new SurfaceContent(), $composer2, 54), $composer2, 12582912, 123);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup runs on both the skip path and the compose path. A null result means
        // there is nothing to restart; otherwise the scope is given a rerun lambda.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs Body when this scope is recomposed
            final class BodyRecompose extends Lambda implements Function2 {
                public BodyRecompose() {
                    super(2);
                }

                public final void invoke(Composer composer, int i) {
                    // Reruns Body with the original $changed with its lowest bit set, passed
                    // through updateChangedFlags. Because mask 11 keeps that bit, the masked value
                    // is odd and cannot equal 2, so the rerun is never skipped as unchanged.
                    G1CreationTypeSelectActivity.access$Body(G1CreationTypeSelectActivity.this, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    invoke((Composer) composer, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new BodyRecompose());
        }
    }

    /**
     * Static entry used by BodyContent and BodyRecompose to reach the private Body; it forwards
     * its arguments unchanged.
     */
    public static final void access$Body(G1CreationTypeSelectActivity activity, Composer $composer, int $changed) {
        activity.Body($composer, $changed);
    }

    /**
     * Static entry used by SurfaceContent and SelectTypeItemRecompose; it forwards type, modifier,
     * composer and flags unchanged.
     */
    public static final void access$SelectTypeItem(G1CreationTypeSelectActivity activity, int type, Modifier modifier, Composer $composer, int $changed) {
        activity.SelectTypeItem(type, modifier, $composer, $changed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // As in any Activity, super.onCreate must run before the window set-up and content below.
        super.onCreate(savedInstanceState);
        BaseActivity.initWindow$default(this, false, false, 2, null);
        // Root content: wraps a remembered BodyContent for this activity in ThemeKt.AppTheme, so
        // Body is composed inside the app theme.
        final class ScreenContent extends Lambda implements Function2 {
            public ScreenContent() {
                super(2);
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 11) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(790657185, $changed, -1, "com.garlavio.g1.creation.pages.G1CreationTypeSelectActivity.onCreate.<anonymous> (G1CreationTypeSelectActivity.kt:43)");
                }
                ThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(-1550066996, true, new BodyContent(G1CreationTypeSelectActivity.this), $composer, 54), $composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object composer, Object num) {
                invoke((Composer) composer, ((Number) num).intValue());
                return Unit.INSTANCE;
            }
        }
        // The key 790657185 matches ScreenContent's trace key; the $default variant fills in the
        // argument passed as null, as marked by the 1.
        ComponentActivityKt.setContent$default(this, null, ComposableLambdaKt.composableLambdaInstance(790657185, true, new ScreenContent()), 1, null);
    }

    /**
     * Composes one mode card for type. Three parameters share the change flags in 3-bit slots:
     * type at mask 14 (4 changed, 2 same), modifier at mask 112 (32/16) and this activity at mask
     * 896 (256/128).
     */
    public final void SelectTypeItem(int type, Modifier modifier, Composer $composer, int $changed) {
        int $dirty = $changed;
        Composer $composer2 = $composer.startRestartGroup(-873535678);
        if (($changed & 14) == 0) {
            $dirty |= $composer2.changed(type) ? 4 : 2;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(this) ? 256 : 128;
        }
        // 731 keeps the changed/same bits of all three slots plus the lowest bit, and 146 is 2 +
        // 16 + 128, meaning all three are the same. Example: if only type changed, $dirty is 4 +
        // 16 + 128 = 148, and 148 & 731 = 144, so the card is composed again.
        if (($dirty & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-873535678, $dirty, -1, "com.garlavio.g1.creation.pages.G1CreationTypeSelectActivity.SelectTypeItem (G1CreationTypeSelectActivity.kt:70)");
            }
            // The value 16 feeds the first three PaddingKt.k arguments of the card and all four
            // for the inner column; zero is the card's fourth argument and also sizes the weighted
            // spacer.
            float padding = 16;
            float paddingStart = Dp.g(padding);
            float paddingTop = Dp.g(padding);
            float paddingEnd = Dp.g(padding);
            float zero = 0;
            // The card modifier starts from the caller's modifier, then goes through PaddingKt.k
            // (16, 16, 16, 0), SizeKt.h with 260, and ClipKt.clip with the theme shape from
            // ShapeKt.getShapes().
            Modifier modifierClip = ClipKt.clip(SizeKt.h(PaddingKt.k(modifier, paddingStart, paddingTop, paddingEnd, Dp.g(zero)), Dp.g(260)), ShapeKt.getShapes().d());
            // The replace group pins the remembered action to a fixed slot. A new OpenEditorAction
            // is built only when this activity (256 under mask 896) or type (4 under mask 14)
            // changed, or when the slot is still empty; otherwise the stored action is reused. The
            // modifier is not part of this test because the action never reads it.
            $composer2.startReplaceGroup(1850261886);
            int $dirty2 = $dirty & 896;
            int $dirty3 = $dirty & 14;
            boolean invalid$iv = ($dirty2 == 256) | ($dirty3 == 4);
            Object it$iv = $composer2.rememberedValue();
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                final class OpenEditorAction extends Lambda implements Function0 {
                    public OpenEditorAction() {
                        super(0);
                    }

                    public final void openEditor() {
                        // Passes the chosen type under "difficulty_level", then finishes this
                        // activity, so leaving the editor does not return to this picker.
                        G1CreationTypeSelectActivity.this.startActivity(new Intent(G1CreationTypeSelectActivity.this, G1CreationBasicInfoEditActivity.class).putExtra("difficulty_level", type));
                        G1CreationTypeSelectActivity.this.finish();
                    }

                    @Override
                    public Object invoke() {
                        openEditor();
                        return Unit.INSTANCE;
                    }
                }
                it$iv = new OpenEditorAction();
                $composer2.updateRememberedValue(it$iv);
            }
            Function0 function0 = (Function0) it$iv;
            $composer2.endReplaceGroup();
            // The clipped modifier and the remembered action are passed to ClickableKt.f, and the
            // result becomes the outer box's modifier.
            Modifier modifierClickable$default = ClickableKt.f(modifierClip, false, null, null, function0, 7, null);
            Alignment.Companion companion = Alignment.Companion;
            // The outer box node follows the same pattern as the column in Body: create it while
            // inserting or else reuse it, then set layout, locals, the key hash (only when new or
            // changed) and the modifier.
            MeasurePolicy measurePolicy = BoxKt.g(companion.m(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, modifierClickable$default);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.a($composer2);
            Updater.b(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.b(updater, materialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Type 2 selects ic_advanced_creation; any other value selects ic_basic_creation.
            Painter painter = PainterResources_androidKt.painterResource(type == 2 ? R.drawable.ic_advanced_creation : R.drawable.ic_basic_creation, $composer2, 0);
            ContentScale contentScale = ContentScale.Companion.a();
            Modifier.Companion companion2 = Modifier.Companion;
            // The image is emitted first inside the outer box, before the column node that holds
            // the texts.
            ImageKt.Image(painter, null, SizeKt.e(companion2, 0.0f, 1, null), null, contentScale, 0.0f, null, $composer2, 25016, 104);
            // The column starts again from the caller's modifier, not from the clipped card
            // modifier, with 16 for all four PaddingKt.k arguments.
            Modifier modifier2 = PaddingKt.k(modifier, Dp.g(padding), Dp.g(padding), Dp.g(padding), Dp.g(padding));
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.d(), companion.i(), $composer2, 0);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier($composer2, modifier2);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor2);
            } else {
                $composer2.useNode();
            }
            Composer updater2 = Updater.a($composer2);
            Updater.b(updater2, measurePolicy2, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater2, localMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), compositeKeyHash2)) {
                updater2.updateRememberedValue(compositeKeyHash2);
                updater2.apply(compositeKeyHash2, setCompositeKeyHash2);
            }
            Updater.b(updater2, materialized2, nodeCompanion.getSetModifier());
            ColumnScopeInstance $this$MyColumn = ColumnScopeInstance.INSTANCE;
            // The title is intermediate_creation for type 2 and beginner_creation otherwise, drawn
            // in the white colour resource.
            String stringResource = StringResources_androidKt.stringResource(type == 2 ? R.string.intermediate_creation : R.string.beginner_creation, $composer2, 0);
            TextStyle titleStyle = TypeKt.getTypography().i();
            TextKt.b(stringResource, null, ColorResources_androidKt.colorResource(R.color.white, $composer2, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, $composer2, 0, 0, 65530);
            SpacerKt.Spacer(SizeKt.h(companion2, Dp.g(12)), $composer2, 6);
            // Three tip lines follow, each picking its advanced_ or simple_ string by the same
            // type == 2 test, with spacers built from 8 between them.
            NoticeLineTextKt.NoticeLineText(StringResources_androidKt.stringResource(type == 2 ? R.string.advanced_creation_tips1 : R.string.simple_creation_tips1, $composer2, 0), 0.0f, ColorResources_androidKt.colorResource(R.color.white, $composer2, 6), $composer2, 0, 2);
            float spacing = 8;
            SpacerKt.Spacer(SizeKt.h(companion2, Dp.g(spacing)), $composer2, 6);
            NoticeLineTextKt.NoticeLineText(StringResources_androidKt.stringResource(type == 2 ? R.string.advanced_creation_tips2 : R.string.simple_creation_tips2, $composer2, 0), 0.0f, ColorResources_androidKt.colorResource(R.color.white, $composer2, 6), $composer2, 0, 2);
            SpacerKt.Spacer(SizeKt.h(companion2, Dp.g(spacing)), $composer2, 6);
            NoticeLineTextKt.NoticeLineText(StringResources_androidKt.stringResource(type == 2 ? R.string.advanced_creation_tips3 : R.string.simple_creation_tips3, $composer2, 0), 0.0f, ColorResources_androidKt.colorResource(R.color.white, $composer2, 6), $composer2, 0, 2);
            // A weight of 1.0 makes this spacer take the column's leftover height, which pushes
            // the box after it to the column's bottom.
            SpacerKt.Spacer(ColumnScope.weight$default($this$MyColumn, SizeKt.h(companion2, Dp.g(zero)), 1.0f, false, 2, null), $composer2, 0);
            // The inner box's modifier goes through SizeKt.h with 40 and SizeKt.g, then
            // BackgroundKt.a with white and the same theme shape as the card.
            Modifier modifier3 = BackgroundKt.a(SizeKt.g(SizeKt.h(companion2, Dp.g(40)), 0.0f, 1, null), ColorResources_androidKt.colorResource(R.color.white, $composer2, 6), ShapeKt.getShapes().d());
            // This second replace group has its own key and the same invalidation test.
            // CreateNowAction performs the same start-and-finish as the card's action, so both
            // lead to the editor with the same type.
            $composer2.startReplaceGroup(212080607);
            boolean invalid$iv2 = ($dirty2 == 256) | ($dirty3 == 4);
            Object it$iv2 = $composer2.rememberedValue();
            if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                final class CreateNowAction extends Lambda implements Function0 {
                    public CreateNowAction() {
                        super(0);
                    }

                    public final void openEditor() {
                        G1CreationTypeSelectActivity.this.startActivity(new Intent(G1CreationTypeSelectActivity.this, G1CreationBasicInfoEditActivity.class).putExtra("difficulty_level", type));
                        G1CreationTypeSelectActivity.this.finish();
                    }

                    @Override
                    public Object invoke() {
                        openEditor();
                        return Unit.INSTANCE;
                    }
                }
                it$iv2 = new CreateNowAction();
                $composer2.updateRememberedValue(it$iv2);
            }
            Function0 function02 = (Function0) it$iv2;
            $composer2.endReplaceGroup();
            Modifier modifier4 = ClickableKt.f(modifier3, false, null, null, function02, 7, null);
            // The inner box node is emitted with the same create-or-reuse and setter sequence as
            // the outer box.
            MeasurePolicy measurePolicy3 = BoxKt.g(companion.d(), false);
            int compositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap3 = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized3 = ComposedModifierKt.materializeModifier($composer2, modifier4);
            Function0 constructor3 = nodeCompanion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor3);
            } else {
                $composer2.useNode();
            }
            Composer updater3 = Updater.a($composer2);
            Updater.b(updater3, measurePolicy3, nodeCompanion.getSetMeasurePolicy());
            Updater.b(updater3, localMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), compositeKeyHash3)) {
                updater3.updateRememberedValue(compositeKeyHash3);
                updater3.apply(compositeKeyHash3, setCompositeKeyHash3);
            }
            Updater.b(updater3, materialized3, nodeCompanion.getSetModifier());
            // The box's label is the create_now string, coloured with text_9.
            String createNow = StringResources_androidKt.stringResource(R.string.create_now, $composer2, 6);
            long textColor = ColorResources_androidKt.colorResource(R.color.text_9, $composer2, 6);
            TextStyle buttonStyle = TypeKt.getTypography().a();
            TextKt.b(createNow, null, textColor, 0L, null, FontWeight.Companion.e(), null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, $composer2, 196608, 0, 65498);
            // These three endNode calls close the inner box, then the column, then the outer box.
            // Dropping one would leave the composer's node stack unbalanced.
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers a rerun the same way Body does, so this card can recompose on its own.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs SelectTypeItem when this scope is recomposed
            final class SelectTypeItemRecompose extends Lambda implements Function2 {
                public SelectTypeItemRecompose() {
                    super(2);
                }

                public final void invoke(Composer composer, int i) {
                    // The rerun captures the original type and modifier and sets the lowest bit of
                    // $changed. Because mask 731 keeps that bit, the masked value is odd and never
                    // equals 146, so the card composes again.
                    G1CreationTypeSelectActivity.access$SelectTypeItem(G1CreationTypeSelectActivity.this, type, modifier, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    invoke((Composer) composer, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new SelectTypeItemRecompose());
        }
    }
}

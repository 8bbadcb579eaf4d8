/*
 * Builds a Compose button. jcButton resolves its defaults from the variant and from app resources.
 * It then wraps the caller's modifier with height, clipping, background and an optional border,
 * and hands everything to buttonContent. buttonContent places label text drawn by bottonText and
 * at most one icon inside a clickable box, as a plain box, a column or a row depending on which
 * icon ids are positive. Each composable packs per-argument change state into three-bit slots of
 * its int flag words and can skip its body when the slots read as unchanged. Each one also
 * registers a restart lambda that calls it again with the resolved arguments and bit 0 of the
 * first flag word set.
 */
package compose.settings;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import theme.AppTypography;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.graphics.Color;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.text.TextStyle;

/**
 * Holds only static composables and their forwarders; the class is abstract and has no instance
 * state.
 */
public abstract class ButtonKt {
    /**
     * Draws text through TextKt.b and fills color, style and weight from defaults when their bit
     * in defaults is set: 1 text, 2 color, 4 style, 8 weight. changed carries slots for text at
     * bits 1-3, color 4-6, style 7-9 and weight 10-12, plus bit 0 set on restart. dirty merges
     * those slots with checks made through the composer.
     */
    public static final void bottonText(String text, long color, TextStyle style, FontWeight fontWeight, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Every later call in this body goes through the composer returned here, group, not
        // through composer.
        Composer group = composer.h(2015565247);
        // A defaulted text is marked 6, slot value 3, so it never blocks skipping. Otherwise the
        // slot is filled only when the caller left it at 0: 4 (slot value 2) when the check
        // returns true, 2 (slot value 1) when it returns false.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.S(text) ? 4 : 2) | changed;
        }
        // A color with its default bit set is not checked and gets the lower value, 16. Its slot
        // is cleared again further down once the resource-based default is read; style below works
        // the same way with 128.
        if ((changed & 0x70) == 0) {
            int colorBits;
            if ((defaults & 2) == 0 && group.e(color)) {
                colorBits = 32;
            } else {
                colorBits = 16;
            }
            dirty |= colorBits;
        }
        // textStyle and weight start as the arguments and are replaced only where a default is
        // resolved; the restart lambda captures these resolved values.
        TextStyle textStyle = style;
        if ((changed & 0x380) == 0) {
            int styleBits;
            if ((defaults & 4) == 0 && group.S(style)) {
                styleBits = 256;
            } else {
                styleBits = 128;
            }
            dirty |= styleBits;
        }
        // The weight default is a constant, so its slot is set straight to 0xc00, slot value 3,
        // instead of being checked.
        int fontWeightDefault = defaults & 8;
        FontWeight weight = fontWeight;
        if (fontWeightDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= group.S(fontWeight) ? 2048 : 1024;
        }
        // Skips the body when nothing relevant changed.
        if ((dirty & 0x16db) == 1170 && group.i()) {
            group.J();
        } else {
            group.E();
            // On a restart bit 0 is set; if group.L() then returns false, the values captured by
            // the restart lambda are used as passed and only the resource-default slots are
            // cleared. Otherwise every flagged default is resolved below.
            if ((changed & 1) != 0 && !group.L()) {
                group.J();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // Color comes from R.color.text_1 and style from AppTypography's m(). Their slots
                // are cleared to 0, so the value handed on is not marked as unchanged.
                if ((defaults & 2) != 0) {
                    color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_1, group, 6);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    textStyle = AppTypography.getTypography().m();
                    dirty &= ~0x380;
                }
                if (fontWeightDefault != 0) {
                    weight = FontWeight.Companion.d();
                }
            }
            group.u();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2015565247, dirty, -1, "com.garlavio.compose.view.BottonText (button.kt:224)");
            }
            // The slots are moved to TextKt.b's argument positions. Text stays at bits 1-3, color
            // moves from 4-6 to 7-9 for the third argument, and weight moves from 10-12 to 16-18
            // for the sixth. Style moves from 7-9 to bits 19-21 of the second word for the
            // seventeenth argument. All other arguments go in as null, zero or false.
            TextKt.b(text, null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, group,
                    dirty & 0xe | dirty << 3 & 0x380 | dirty << 6 & 0x70000, dirty << 12 & 0x380000, 65498);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached on both the skip path and the drawing path. When group.k() returns a scope, it
        // is given a lambda that re-enters through callBottonText with the resolved color, style
        // and weight, changed with bit 0 set, and the same defaults.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            // color, style and weight may have been reassigned above, and a Java local class can
            // capture only effectively final locals, so the resolved values are copied here.
            long finalColor = color;
            TextStyle finalStyle = textStyle;
            FontWeight finalWeight = weight;
            final class BottonTextBlock extends Lambda implements Function2 {
                BottonTextBlock() {
                    super(2);
                }

                public final void call(Composer restartComposer, int force) {
                    // changed | 1 goes through updateChangedFlags, so the re-entry reaches the
                    // branch that keeps these captured values when group.L() is false.
                    callBottonText(text, finalColor, finalStyle, finalWeight, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    call((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new BottonTextBlock());
        }
    }

    /**
     * Lays out text and one icon inside a clickable box. There is no defaults mask, so every
     * argument arrives already resolved. changed holds ten slots, text through style. changed1
     * holds fontWeight, label, contentModifier and onClick at bits 1-3, 4-6, 7-9 and 10-12.
     */
    public static final void buttonContent(String text, androidx.compose.ui.Modifier modifier, boolean enabled, int topIcon, int startIcon, int endIcon, int bottomIcon, float spacing, long color, TextStyle style, FontWeight fontWeight, String label, androidx.compose.ui.Modifier contentModifier, Function0 onClick, Composer composer, int changed, int changed1) {
        int dirty = changed;
        int dirty1 = changed1;
        // Passed as the flag word to each slot lambda below: 6 & 0xb is 2, so a slot may skip
        // itself when its composer allows.
        Integer slotChanged = 6;
        Composer group = composer.h(-1609275480);
        if ((changed & 0xe) == 0) {
            dirty = changed | (group.S(text) ? 4 : 2);
        }
        if ((changed & 0x70) == 0) {
            dirty |= group.S(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= group.a(enabled) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= group.d(topIcon) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= group.d(startIcon) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= group.d(endIcon) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= group.d(bottomIcon) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= group.c(spacing) ? 8388608 : 4194304;
        }
        if ((0xe000000 & changed) == 0) {
            dirty |= group.e(color) ? 67108864 : 33554432;
        }
        if ((0x70000000 & changed) == 0) {
            dirty |= group.S(style) ? 536870912 : 268435456;
        }
        if ((changed1 & 0xe) == 0) {
            // The condition is written inverted here, but it yields the same encoding as the other
            // slots: 4 when the check returns true, 2 when it returns false.
            dirty1 = changed1 | (!group.S(fontWeight) ? 2 : 4);
        }
        if ((changed1 & 0x70) == 0) {
            dirty1 |= group.S(label) ? 32 : 16;
        }
        if ((changed1 & 0x380) == 0) {
            dirty1 |= group.S(contentModifier) ? 256 : 128;
        }
        if ((changed1 & 0x1c00) == 0) {
            dirty1 |= group.C(onClick) ? 2048 : 1024;
        }
        // Same skip rule as bottonText over more slots. 0x5b6db6db keeps bit 0 and the low two
        // bits of all ten slots of dirty, and 306783378 needs each slot to read 01. dirty1's four
        // slots are tested with 0x16db and 1170.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x16db) == 1170 && group.i()) {
            group.J();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1609275480, dirty, dirty1, "com.garlavio.compose.view.ButtonContent (button.kt:162)");
            }
            // Only one icon is shown: top, then bottom, then start, then end.
            int iconRes = bottomIcon;
            if (topIcon > 0) {
                iconRes = topIcon;
            } else if (bottomIcon <= 0) {
                if (startIcon > 0) {
                    iconRes = startIcon;
                } else if (endIcon > 0) {
                    iconRes = endIcon;
                } else {
                    iconRes = 0;
                }
            }
            // A column is used when a top or bottom icon id is positive; zero or negative ids
            // count as absent everywhere in this method.
            boolean vertical = topIcon > 0 || bottomIcon > 0;
            // iconFirst puts the icon before the text: a top icon leads a column and a start icon
            // leads a row. Examples: bottom 5 alone gives a column with text above the icon; start
            // 3 alone gives a row with the icon then the text; end 7 alone gives a row with the
            // text then the icon.
            boolean iconFirst = topIcon > 0 || (!vertical && startIcon > 0);
            // Slot that draws the label through callBottonText with changed and defaults both 0.
            // bottonText therefore checks every argument itself and fills none of them from
            // defaults.
            final class TextSlot extends Lambda implements Function2 {
                TextSlot() {
                    super(2);
                }

                public final void render(Composer slotComposer, int slotFlags) {
                    // 0xb keeps bit 0 and slot bits 1 and 3; the 6 passed from slotChanged reads 2
                    // here, so the slot can return early when slotComposer.i() is true.
                    if ((slotFlags & 0xb) == 2 && slotComposer.i()) {
                        slotComposer.J();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(568977708, slotFlags, -1,
                                "com.garlavio.compose.view.ButtonContent.<anonymous> (button.kt:173)");
                    }
                    callBottonText(text, color, style, fontWeight, slotComposer, 0, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The text slot is wrapped once, by ComposableLambdaKt.d, under the same key its body
            // traces with, and all three layout branches below invoke this one object.
            Function2 textSlot = androidx.compose.runtime.internal.ComposableLambdaKt.d(568977708, true, new TextSlot(), group, 54);
            // iconRes is reassigned above, so the local class below cannot capture it; slotIcon is
            // its effectively final copy.
            int slotIcon = iconRes;
            final class IconSlot extends Lambda implements Function2 {
                IconSlot() {
                    super(2);
                }

                public final void render(Composer slotComposer, int slotFlags) {
                    if ((slotFlags & 0xb) == 2 && slotComposer.i()) {
                        slotComposer.J();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1179310309, slotFlags, -1,
                                "com.garlavio.compose.view.ButtonContent.<anonymous> (button.kt:175)");
                    }
                    int resId = slotIcon;
                    // The image is drawn only for a positive id, with a null content description;
                    // the label is attached to the outer box's semantics instead.
                    if (resId > 0) {
                        ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(resId, slotComposer, 0), null, null, null, null, 0.0F, null, slotComposer, 56, 124);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            Function2 iconSlot = androidx.compose.runtime.internal.ComposableLambdaKt.d(1179310309, true, new IconSlot(), group, 54);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // A disabled button draws at half opacity: the alpha modifier, 0.5 instead of 1.0, is
            // built from Modifier.Companion first, and the caller's modifier is then added to it
            // through f.
            androidx.compose.ui.Modifier alphaModifier = androidx.compose.ui.draw.AlphaKt.alpha(companion, enabled ? 1.0F : 0.5F).f(modifier);
            group.T(-1332419660);
            // labelChanged is true only when the label slot of dirty1 reads 32, slot value 2. In
            // that case, or when group.A() returns Composer.Companion.a(), a new semantics lambda
            // is built and stored with group.r; otherwise the stored lambda is reused.
            boolean labelChanged = (dirty1 & 0x70) == 32;
            Object cached = group.A();
            if (labelChanged || cached == Composer.Companion.a()) {
                final class LabelSemantics extends Lambda implements Function1 {
                    LabelSemantics() {
                        super(1);
                    }

                    /**
                     * A non-null label is passed to SemanticsPropertiesKt.R; a null label adds
                     * nothing here, while role and click handling are still attached below.
                     */
                    public final void apply(SemanticsPropertyReceiver receiver) {
                        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                        String description = label;
                        if (description != null) {
                            SemanticsPropertiesKt.R(receiver, description);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        apply((SemanticsPropertyReceiver) o);
                        return Unit.INSTANCE;
                    }
                }
                cached = new LabelSemantics();
                group.r(cached);
            }
            Function1 semantics = (Function1) cached;
            group.M();
            // Semantics are attached to the alpha-wrapped modifier first, and then enabled, a role
            // and onClick are passed to ClickableKt.f. A disabled button therefore keeps its
            // label.
            androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.ClickableKt.f(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(alphaModifier, false, semantics), enabled, null,
                    androidx.compose.ui.semantics.Role.j(androidx.compose.ui.semantics.Role.Companion.a()), onClick, 2, null);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // Outer box: its measure policy, composite key hash, local map and the materialized
            // clickable modifier are all read before the node is emitted. Each inner layout below
            // repeats the same emission steps with contentModifier.
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.g(alignment.d(), false);
            int compositeKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap localMap = group.p();
            androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(group, clickableModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = node.a();
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.G();
            if (group.f()) {
                group.m(constructor);
            } else {
                group.q();
            }
            Composer updater = Updater.a(group);
            Updater.b(updater, boxPolicy, node.c());
            Updater.b(updater, localMap, node.e());
            Function2 setKey = node.b();
            if (updater.f() || !Intrinsics.areEqual(updater.A(), compositeKey)) {
                updater.r(compositeKey);
                updater.H(compositeKey, setKey);
            }
            Updater.b(updater, boxModifier, node.d());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // iconRes is 0 only when no icon id is positive; the content is then a single inner
            // box holding just the text.
            if (iconRes == 0) {
                group.T(445952703);
                MeasurePolicy innerPolicy = androidx.compose.foundation.layout.BoxKt.g(alignment.d(), false);
                int innerKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                CompositionLocalMap innerMap = group.p();
                androidx.compose.ui.Modifier innerModifier = ComposedModifierKt.materializeModifier(group, contentModifier);
                Function0 innerConstructor = node.a();
                if (group.j() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                group.G();
                if (group.f()) {
                    group.m(innerConstructor);
                } else {
                    group.q();
                }
                Composer innerUpdater = Updater.a(group);
                Updater.b(innerUpdater, innerPolicy, node.c());
                Updater.b(innerUpdater, innerMap, node.e());
                Function2 innerSetKey = node.b();
                if (innerUpdater.f() || !Intrinsics.areEqual(innerUpdater.A(), innerKey)) {
                    innerUpdater.r(innerKey);
                    innerUpdater.H(innerKey, innerSetKey);
                }
                Updater.b(innerUpdater, innerModifier, node.d());
                // Each branch calls group.T, then group.G, and closes them in reverse order with
                // group.t and then group.M, after its slots are invoked.
                textSlot.invoke(group, slotChanged);
                group.t();
                group.M();
            } else if (vertical) {
                group.T(445952816);
                androidx.compose.ui.Alignment.Horizontal horizontal = alignment.f();
                MeasurePolicy innerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.d(), horizontal, group, 48);
                int innerKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                CompositionLocalMap innerMap = group.p();
                androidx.compose.ui.Modifier innerModifier = ComposedModifierKt.materializeModifier(group, contentModifier);
                Function0 innerConstructor = node.a();
                if (group.j() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                group.G();
                if (group.f()) {
                    group.m(innerConstructor);
                } else {
                    group.q();
                }
                Composer innerUpdater = Updater.a(group);
                Updater.b(innerUpdater, innerPolicy, node.c());
                Updater.b(innerUpdater, innerMap, node.e());
                Function2 innerSetKey = node.b();
                if (innerUpdater.f() || !Intrinsics.areEqual(innerUpdater.A(), innerKey)) {
                    innerUpdater.r(innerKey);
                    innerUpdater.H(innerKey, innerSetKey);
                }
                Updater.b(innerUpdater, innerModifier, node.d());
                androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                // Each slot call gets its own group.T key, so the icon-first order and the
                // text-first order use different keys.
                if (iconFirst) {
                    group.T(-1405921220);
                    iconSlot.invoke(group, slotChanged);
                } else {
                    group.T(-1405921207);
                    textSlot.invoke(group, slotChanged);
                }
                group.M();
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.h(companion, spacing), group, 0);
                if (iconFirst) {
                    group.T(-1405921117);
                    textSlot.invoke(group, slotChanged);
                } else {
                    group.T(-1405921104);
                    iconSlot.invoke(group, slotChanged);
                }
                group.M();
                group.t();
                group.M();
            } else {
                // Row branch: follows the same ordering rule as the column, with Arrangement.c(),
                // vertical alignment.h() and a Spacer built by SizeKt.q from spacing.
                group.T(445953090);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.h();
                MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, group, 48);
                int innerKey = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
                CompositionLocalMap innerMap = group.p();
                androidx.compose.ui.Modifier innerModifier = ComposedModifierKt.materializeModifier(group, contentModifier);
                Function0 innerConstructor = node.a();
                if (group.j() == null) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                group.G();
                if (group.f()) {
                    group.m(innerConstructor);
                } else {
                    group.q();
                }
                Composer innerUpdater = Updater.a(group);
                Updater.b(innerUpdater, innerPolicy, node.c());
                Updater.b(innerUpdater, innerMap, node.e());
                Function2 innerSetKey = node.b();
                if (innerUpdater.f() || !Intrinsics.areEqual(innerUpdater.A(), innerKey)) {
                    innerUpdater.r(innerKey);
                    innerUpdater.H(innerKey, innerSetKey);
                }
                Updater.b(innerUpdater, innerModifier, node.d());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                if (iconFirst) {
                    group.T(-1405920953);
                    iconSlot.invoke(group, slotChanged);
                } else {
                    group.T(-1405920940);
                    textSlot.invoke(group, slotChanged);
                }
                group.M();
                androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.q(companion, spacing), group, 0);
                if (iconFirst) {
                    group.T(-1405920851);
                    textSlot.invoke(group, slotChanged);
                } else {
                    group.T(-1405920838);
                    iconSlot.invoke(group, slotChanged);
                }
                group.M();
                group.t();
                group.M();
            }
            // Pairs with the outer box's group.G(), after whichever branch ran.
            group.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // No parameter of this method is reassigned, so the restart lambda captures them directly.
        // It passes changed | 1 and changed1 through updateChangedFlags.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            final class ButtonContentBlock extends Lambda implements Function2 {
                ButtonContentBlock() {
                    super(2);
                }

                public final void call(Composer restartComposer, int force) {
                    callButtonContent(text, modifier, enabled, topIcon, startIcon, endIcon, bottomIcon, spacing, color, style, fontWeight,
                            label, contentModifier, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    call((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ButtonContentBlock());
        }
    }

    /**
     * Public entry point. variant picks the background, the optional border and the default color
     * and style. defaults has one bit per argument in order, from 1 for text to 0x2000 for
     * onClick. changed and changed1 split the fourteen slots ten and four, like buttonContent, but
     * with variant in the second slot instead of modifier.
     */
    public static final void jcButton(String text, ButtonVariant variant, androidx.compose.ui.Modifier modifier, boolean enabled, int topIcon, int startIcon, int endIcon, int bottomIcon, float spacing, long color, TextStyle style, FontWeight fontWeight, String label, Function0 onClick, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // text, variant and onClick must be non-null; otherwise Intrinsics throws before the
        // composer is used.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer group = composer.h(903796337);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.S(text) ? 4 : 2) | changed;
        }
        // Constant defaults get slot value 3 at once; for example 0x180 is 3 << 7 for modifier.
        // Spacing, color and style get slot value 1 instead, and those slots are cleared once the
        // resource values are read.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.S(variant) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier buttonModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= group.S(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= group.a(enabled) ? 2048 : 1024;
        }
        int topIconDefault = defaults & 0x10;
        if (topIconDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= group.d(topIcon) ? 16384 : 8192;
        }
        int startIconDefault = defaults & 0x20;
        if (startIconDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= group.d(startIcon) ? 131072 : 65536;
        }
        int endIconDefault = defaults & 0x40;
        if (endIconDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= group.d(endIcon) ? 1048576 : 524288;
        }
        int bottomIconDefault = defaults & 0x80;
        if (bottomIconDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= group.d(bottomIcon) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && group.c(spacing) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && group.e(color) ? 536870912 : 268435456;
        }
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | ((defaults & 0x400) == 0 && group.S(style) ? 4 : 2);
        }
        int fontWeightDefault = defaults & 0x800;
        if (fontWeightDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= group.S(fontWeight) ? 32 : 16;
        }
        int labelDefault = defaults & 0x1000;
        if (labelDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= group.S(label) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= !group.C(onClick) ? 1024 : 2048;
        }
        String buttonLabel;
        TextStyle textStyle;
        FontWeight weight;
        // On the skip path the incoming label, style and weight are kept as passed, and the
        // restart lambda captures them.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x16db) == 1170 && group.i()) {
            group.J();
            buttonLabel = label;
            textStyle = style;
            weight = fontWeight;
        } else {
            group.E();
            // On a restart with group.L() false, the earlier resolved arguments are kept. Only the
            // spacing slot (bits 25-27, mask 0xf1ffffff), the color slot (bits 28-30, mask
            // 0x8fffffff) and the style slot (bits 1-3 of dirty1) are cleared where those defaults
            // apply.
            if ((changed & 1) != 0 && !group.L()) {
                group.J();
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                weight = fontWeight;
                buttonLabel = label;
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
                textStyle = style;
            } else {
                // Constant defaults are Modifier.Companion, enabled true and 0 for each icon id;
                // buttonContent treats 0 as no icon.
                if (modifierDefault != 0) {
                    buttonModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (topIconDefault != 0) {
                    topIcon = 0;
                }
                if (startIconDefault != 0) {
                    startIcon = 0;
                }
                if (endIconDefault != 0) {
                    endIcon = 0;
                }
                if (bottomIconDefault != 0) {
                    bottomIcon = 0;
                }
                if ((defaults & 0x100) != 0) {
                    // The default spacing is read from R.dimen.spacing_small.
                    spacing = androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_small, group, 6);
                    dirty &= 0xf1ffffff;
                }
                // The default text color follows variant: Outlined uses md_theme_primary,
                // OutlinedDeep uses text_9, and every other variant uses text_1.
                if ((defaults & 0x200) != 0) {
                    int colorRes;
                    switch (variant) {
                        case Outlined:
                            colorRes = R.color.md_theme_primary;
                            break;
                        case OutlinedDeep:
                            colorRes = R.color.text_9;
                            break;
                        default:
                            colorRes = R.color.text_1;
                            break;
                    }
                    color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(colorRes, group, 0);
                    dirty &= 0x8fffffff;
                }
                // When style is defaulted, Outlined and OutlinedDeep take typography b() and all
                // other variants take m(); without the default bit, style is used as passed.
                if ((defaults & 0x400) != 0) {
                    if (variant != ButtonVariant.Outlined && variant != ButtonVariant.OutlinedDeep) {
                        textStyle = AppTypography.getTypography().m();
                    } else {
                        textStyle = AppTypography.getTypography().b();
                    }
                    dirty1 &= ~0xe;
                } else {
                    textStyle = style;
                }
                if (fontWeightDefault != 0) {
                    weight = FontWeight.Companion.a();
                } else {
                    weight = fontWeight;
                }
                // A defaulted label becomes null, so buttonContent adds no label semantics.
                buttonLabel = labelDefault != 0 ? null : label;
            }
            group.u();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(903796337, dirty, dirty1, "com.garlavio.compose.view.JCButton (button.kt:101)");
            }
            // This corner shape, sized by R.dimen.radius, is passed to the clip, the background
            // and the border alike.
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.radius, group, 6));
            ButtonVariant outlinedVariant = ButtonVariant.Outlined;
            // outlined covers both Outlined and OutlinedDeep, and it alone decides whether a
            // border is added.
            final boolean outlined = variant == outlinedVariant || variant == ButtonVariant.OutlinedDeep;
            int ordinal = variant.ordinal();
            long backgroundColor;
            // The background is chosen by ordinal: 0, 1 and 2 read button2, button1 and button3,
            // and any later ordinal uses Color.Companion.d() without reading a resource. Each case
            // sits inside its own group.T and group.M pair.
            switch (ordinal) {
                case 0:
                    group.T(-1830428415);
                    backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.button2, group, 6);
                    group.M();
                    break;
                case 1:
                    group.T(-1830428350);
                    backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.button1, group, 6);
                    group.M();
                    break;
                case 2:
                    group.T(-1830428285);
                    backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.button3, group, 6);
                    group.M();
                    break;
                default:
                    group.T(-1830428232);
                    group.M();
                    backgroundColor = Color.Companion.d();
                    break;
            }
            // The caller's modifier gets a height from R.dimen.button_height through SizeKt.j,
            // then the clip, then the background, in that order.
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.a(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.j(buttonModifier,
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.button_height, group, 6), 0.0F, 2, null), shape), backgroundColor, shape);
            group.T(-1830428054);
            // Outlined draws a border of outline_width in md_theme_primary, and OutlinedDeep a
            // border of divider_width in button2; other variants keep backgroundModifier
            // unchanged.
            androidx.compose.ui.Modifier borderedModifier = outlined
                    ? androidx.compose.foundation.BorderKt.e(backgroundModifier, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(variant == outlinedVariant ? R.dimen.outline_width : R.dimen.divider_width, group, 0),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(variant == outlinedVariant ? R.color.md_theme_primary : R.color.button2, group, 0), shape) : backgroundModifier;
            group.M();
            // This padding, spacing_large and spacing_small, reaches buttonContent as
            // contentModifier, so it is applied to the inner layout node rather than to the
            // clickable box.
            androidx.compose.ui.Modifier paddingModifier = androidx.compose.foundation.layout.PaddingKt.i(androidx.compose.ui.Modifier.Companion, androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, group, 6),
                    androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_small, group, 6));
            // The slots are moved into buttonContent's order. Text stays, and shifting right by 3
            // moves enabled through color down one slot past variant. Modifier's slot is left 0
            // because a new modifier is passed. dirty1 << 27 moves style from bits 1-3 to 28-30,
            // dirty1 >> 3 & 0x7e moves weight and label to bits 1-6, and onClick stays at 10-12
            // with contentModifier's slot left 0.
            int shifted = dirty >> 3;
            buttonContent(text, borderedModifier, enabled, topIcon, startIcon, endIcon, bottomIcon, spacing, color, textStyle, weight, buttonLabel,
                    paddingModifier, onClick, group,
                    dirty & 0xe | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | 0x70000 & shifted | 0x380000 & shifted
                    | 0x1c00000 & shifted | shifted & 0xe000000 | dirty1 << 27 & 0x70000000, dirty1 >> 3 & 0x7e | dirty1 & 0x1c00);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // These parameters were reassigned above, so their resolved values are copied into
        // effectively final locals for the local class to capture.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            androidx.compose.ui.Modifier finalModifier = buttonModifier;
            boolean finalEnabled = enabled;
            int finalTopIcon = topIcon;
            int finalStartIcon = startIcon;
            int finalEndIcon = endIcon;
            int finalBottomIcon = bottomIcon;
            float finalSpacing = spacing;
            long finalColor = color;
            TextStyle finalStyle = textStyle;
            FontWeight finalWeight = weight;
            String finalLabel = buttonLabel;
            final class JCButtonBlock extends Lambda implements Function2 {
                JCButtonBlock() {
                    super(2);
                }

                public final void call(Composer restartComposer, int force) {
                    // Re-entry passes the resolved values with changed | 1 and the same defaults,
                    // so when group.L() is false on restart, no default is read again.
                    jcButton(text, variant, finalModifier, finalEnabled, finalTopIcon, finalStartIcon, finalEndIcon, finalBottomIcon, finalSpacing,
                            finalColor, finalStyle, finalWeight, finalLabel, onClick, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    call((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new JCButtonBlock());
        }
    }

    /**
     * Forwards unchanged to bottonText; the text slot lambda and bottonText's restart lambda call
     * through here.
     */
    public static final void callBottonText(String text, long color, TextStyle style, FontWeight fontWeight, Composer composer, int changed, int defaults) {
        bottonText(text, color, style, fontWeight, composer, changed, defaults);
    }

    /**
     * Forwards unchanged to buttonContent; buttonContent's restart lambda calls through here.
     */
    public static final void callButtonContent(String text, androidx.compose.ui.Modifier modifier, boolean enabled, int topIcon, int startIcon, int endIcon, int bottomIcon,
            float spacing, long color, TextStyle style, FontWeight fontWeight, String label, androidx.compose.ui.Modifier contentModifier, Function0 onClick, Composer composer,
            int changed, int changed1) {
        buttonContent(text, modifier, enabled, topIcon, startIcon, endIcon, bottomIcon, spacing, color, style, fontWeight, label, contentModifier,
                onClick, composer, changed, changed1);
    }
}

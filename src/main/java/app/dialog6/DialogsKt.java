/*
 * Builds three Compose dialog pieces: a bottom sheet that lists items, a single text action
 * button, and a card dialog with optional title, message, confirm and cancel actions.
 * BottomListDialog hands the items and click callback to LazyColumnContent, which has
 * ItemContentFunction draw a row for each index. DialogAction wraps its callback in a remembered
 * NullableClickAction and draws its label with TextButtonContent. DonnerDialog resolves omitted
 * arguments from a defaults mask, sizes the card from resources and the screen height, and passes
 * the resolved values into DonnerDialogContent. DialogAction and DonnerDialog compare their
 * arguments with the previous composition and skip their bodies when nothing changed; all three
 * register a restart lambda that calls the same function again with the captured arguments.
 */
package app.dialog6;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import c2.g2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import c2.x_2;

import com.garlavio.doriff.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.Unit;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import z1.c0_2;
import z1.i_2;
import z1.w_2;

/**
 * Holds only static composable functions; being abstract it is never instantiated.
 */
public abstract class DialogsKt {
    /**
     * Standard bottom list dialog - scrollable list
     */
    public static final void BottomListDialog(final List items,
                                              final Function1 onItemClick,
                                              final Function0 onDismissRequest,
                                              Composer composer, final int changed) {
        // A null argument throws here, before startRestartGroup, so a failure never leaves the
        // composer with an open group.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");

        // Opens the restart group that endRestartGroup closes at the end; the integer key must
        // stay distinct from other call sites because the composer uses it to match the state
        // stored for this call.
        Composer composerStartRestartGroup = composer.startRestartGroup(-352605457);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-352605457, changed, -1, "com.garlavio.compose.dialogs.BottomListDialog (dialog.kt:74)");
        }

        // Body of the sheet, invoked with the sheet's ColumnScope; it captures items and
        // onItemClick from the enclosing call and passes them on to LazyColumnContent.
        final class SheetContent extends Lambda implements Function3 {
            public SheetContent() {
                super(3);
            }

            public final void content(ColumnScope ModalBottomSheet, Composer composer, int i) {
                Intrinsics.checkNotNullParameter(ModalBottomSheet, "$this$ModalBottomSheet");
                // i masked with 81 equal to 16 means the inputs are reported unchanged and no
                // forced recomposition is requested; then, if the composer allows, the whole sheet
                // body is skipped.
                if ((i & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1277628364, i, -1, "com.garlavio.compose.dialogs.BottomListDialog.<anonymous> (dialog.kt:85)");
                }
                // Only the content builder is passed; the default mask 511 covers the nine
                // arguments before it, so each of them takes its default value.
                androidx.compose.foundation.lazy.LazyDslKt.a(null, null, null, false, null, null, null, false, null, new LazyColumnContent(
                        items,
                        onItemClick
                ), composer, 0, 511);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object o2, Object o3, Object o4) {
                content((ColumnScope) o2, (Composer) o3, ((Number) o4).intValue());
                return Unit.INSTANCE;
            }
        }

        // Bottom sheet with rounded top corners
        c0_2.a(onDismissRequest, null, null, 0.0F,
                RoundedCornerShapeKt.e(PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_card_bottom, composerStartRestartGroup, 6),
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.radius_card_bottom, composerStartRestartGroup, 6),
                        0.0F, 0.0F, 12, null),
                androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.bg_dialog, composerStartRestartGroup, 6),
                0L,
                0.0F,
                0L,
                null,
                null,
                null,
                ComposableLambdaKt.d(1277628364, true, new SheetContent(), composerStartRestartGroup, 54),
                composerStartRestartGroup,
                changed >> 6 & 0xe | 0x30000000,
                384,
                3534);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // endRestartGroup gives null when nothing read in this call can invalidate it; otherwise
        // the lambda registered below is what the composer runs to recompose just this function.
        ScopeUpdateScope composerEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (composerEndRestartGroup != null) {
            final class BottomListDialogUpdate extends Lambda implements Function2 {
                public BottomListDialogUpdate() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    // changed | 1 marks the re-run as forced, and updateChangedFlags carries the
                    // caller's other flags across; items and both callbacks are the same captured
                    // objects.
                    DialogsKt.BottomListDialog(items, onItemClick, onDismissRequest, composer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    content((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            composerEndRestartGroup.updateScope(new BottomListDialogUpdate());
        }
    }

    /**
     * Standard action button for dialogs
     */
    public static final void DialogAction(final String text, final boolean bold, final androidx.compose.ui.Modifier modifier, final Function0 onClick,
                                          Composer composer, final int changed) {
        // Opens this function's restart group before any comparison, so the changed calls below
        // record their values inside it.
        Composer composerStartRestartGroup = composer.startRestartGroup(-704549259);
        int dirty;
        // Each parameter owns three bits of changed: text bits 1-3 (mask 14), bold 4-6 (112),
        // modifier 7-9 (896), onClick 10-12 (7168). Only a zero slot, meaning the caller gave no
        // information, triggers a comparison; it writes 4, 32, 256 or 2048 when the value differs
        // from last time and 2, 16, 128 or 1024 when it is the same.
        if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(bold) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            // The callback is compared with changedInstance, by identity, so a new lambda object
            // counts as a change even if it behaves the same.
            dirty |= composerStartRestartGroup.changedInstance(onClick) ? 2048 : 1024;
        }
        // Mask 5851 keeps bit 0 and the two outer bits of each slot. With all four arguments
        // unchanged dirty is 2|16|128|1024 = 1170 and the body is skipped; if only text differs
        // dirty is 1172, the mask yields 1168 and the button is drawn again. A forced call sets
        // bit 0 and also fails the test.
        if ((dirty & 5851) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-704549259, dirty, -1, "com.garlavio.compose.dialogs.DialogAction (dialog.kt:319)");
            }

            // Button body, passed to x_2 below; it reads modifier, onClick, bold and text from the
            // enclosing call.
            final class ActionContent extends Lambda implements Function2 {
                public ActionContent() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    // Skipped when i, masked with 11, shows unchanged inputs without a forced flag
                    // and the composer allows skipping.
                    if ((i & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1289907787, i, -1, "com.garlavio.compose.dialogs.DialogAction.<anonymous> (dialog.kt:322)");
                    }
                    // The caller's modifier is extended with a height constraint from
                    // dialog_button_height, so callers control width and placement while the
                    // height comes from the resource.
                    androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.SizeKt.j(modifier,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_button_height, composer, 6), 0.0F, 2, null);
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    PaddingValues contentPadding = androidx.compose.foundation.layout.PaddingKt.b(PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_small, composer, 6),
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_xsmall, composer, 6));
                    composer.T(-1053799326);
                    // The wrapper is rebuilt only when onClick changes or on the first
                    // composition, when the slot holds the Empty marker; otherwise the stored
                    // NullableClickAction is reused, so the button receives the same Function0
                    // instance across recompositions.
                    boolean clickChanged = composer.changed(onClick);
                    Function0 click = onClick;
                    Object remembered = composer.rememberedValue();
                    if (clickChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new NullableClickAction(click);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 clickAction = (Function0) remembered;
                    composer.M();
                    // The remembered click wrapper, height-constrained modifier, rectangle shape
                    // and padding go to e_2, with TextButtonContent built from bold and text as
                    // its content.
                    z1.e_2.b(clickAction,
                            buttonModifier,
                            false,
                            shape,
                            null,
                            null,
                            null,
                            contentPadding,
                            null,
                            ComposableLambdaKt.d(-1697551656, true, new TextButtonContent(bold, text), composer, 54),
                            composer,
                            805309440,
                            372);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    content((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            x_2.a(w_2.a().d(Dp.d(Dp.g(0))),
                    ComposableLambdaKt.d(-1289907787, true, new ActionContent(), composerStartRestartGroup, 54),
                    composerStartRestartGroup, g2_2.i | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // As in BottomListDialog, a non-null scope means the function can be restarted on its own;
        // it is re-entered through access$DialogAction.
        ScopeUpdateScope composerEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (composerEndRestartGroup != null) {
            final class DialogActionUpdate extends Lambda implements Function2 {
                public DialogActionUpdate() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    // Bit 0 set by changed | 1 ends up in dirty and makes it fail the 1170 test,
                    // so the restarted call always draws the button again.
                    DialogsKt.access$DialogAction(text, bold, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    content((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            composerEndRestartGroup.updateScope(new DialogActionUpdate());
        }
    }

    /**
     * Shows the card dialog. defaults has one bit per parameter in declaration order, from 1 for
     * title to 0x200 for showDivider, plus 0x400 for onDismissRequest; a set bit means the caller
     * omitted that argument.
     */
    public static final void DonnerDialog(String title, String message, String confirmText, boolean confirmBold,
                                          Function0 onConfirm, String cancelText, boolean cancelBold, Function0 onCancel,
                                          boolean stackedActions, boolean showDivider, final Function0 onDismissRequest,
                                          Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        // onDismissRequest is required and is checked before the restart group opens.
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer composerStartRestartGroup = composer.startRestartGroup(2054193381);
        // An omitted parameter gets the value 6 in its slot without any comparison; under the skip
        // mask that reads the same as an unchanged value, and its actual default is filled in only
        // in the composing branch.
        int titleDefault = defaults & 1;
        String currentTitle;
        if (titleDefault != 0) {
            dirty = changed | 6;
            currentTitle = title;
        } else if ((changed & 0xe) == 0) {
            currentTitle = title;
            // title supplied and its slot empty: compare with the last composition and write 4 for
            // different or 2 for same into bits 1-3. The other nine parameters follow the same
            // pattern in the next slots.
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            currentTitle = title;
        }
        int messageDefault = defaults & 2;
        String currentMessage;
        if (messageDefault != 0) {
            dirty |= 0x30;
            currentMessage = message;
        } else if ((changed & 0x70) == 0) {
            currentMessage = message;
            dirty |= composerStartRestartGroup.changed(message) ? 32 : 16;
        } else {
            currentMessage = message;
        }
        int confirmTextDefault = defaults & 4;
        String currentConfirmText;
        if (confirmTextDefault != 0) {
            dirty |= 0x180;
            currentConfirmText = confirmText;
        } else if ((changed & 0x380) == 0) {
            currentConfirmText = confirmText;
            dirty |= composerStartRestartGroup.changed(confirmText) ? 256 : 128;
        } else {
            currentConfirmText = confirmText;
        }
        int confirmBoldDefault = defaults & 8;
        if (confirmBoldDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerStartRestartGroup.changed(confirmBold) ? 2048 : 1024;
        }
        int onConfirmDefault = defaults & 0x10;
        Function0 currentOnConfirm;
        if (onConfirmDefault != 0) {
            dirty |= 0x6000;
            currentOnConfirm = onConfirm;
        } else {
            currentOnConfirm = onConfirm;
            if ((changed & 0xe000) == 0) {
                dirty |= composerStartRestartGroup.changedInstance(onConfirm) ? 16384 : 8192;
            }
        }
        int cancelTextDefault = defaults & 0x20;
        if (cancelTextDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerStartRestartGroup.changed(cancelText) ? 131072 : 65536;
        }
        int cancelBoldDefault = defaults & 0x40;
        if (cancelBoldDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerStartRestartGroup.changed(cancelBold) ? 1048576 : 524288;
        }
        int onCancelDefault = defaults & 0x80;
        if (onCancelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onCancel) ? 8388608 : 4194304;
        }
        int stackedDefault = defaults & 0x100;
        if (stackedDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerStartRestartGroup.changed(stackedActions) ? 67108864 : 33554432;
        }
        int dividerDefault = defaults & 0x200;
        if (dividerDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerStartRestartGroup.changed(showDivider) ? 536870912 : 268435456;
        }
        // onDismissRequest is the eleventh parameter and does not fit in changed, so its flags
        // live in bits 1-3 of changed1 and are tracked separately in dirty1.
        int dirty1;
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changedInstance(onDismissRequest) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function0 currentOnCancel;
        String currentCancelText;
        // 0x5b6db6db keeps bit 0 and the outer bits of all ten slots, and 306783378 is 2 in every
        // slot. Unchanged arguments and omitted ones, whose 6 masks down to 2, pass; any
        // difference or a forced call fails, as does a changed onDismissRequest in dirty1.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0xb) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
            // On skip the raw arguments are kept rather than resolved defaults; the restart lambda
            // passes the same defaults mask, so they are resolved again when it runs.
            currentOnCancel = onCancel;
            currentCancelText = cancelText;
        } else {
            // Omitted arguments get their defaults here: null for the strings and callbacks, false
            // for the flags. resolvedOnCancel starts at null and takes onCancel only when it was
            // supplied.
            Function0 resolvedOnCancel = null;
            if (titleDefault != 0) {
                currentTitle = null;
            }
            if (messageDefault != 0) {
                currentMessage = null;
            }
            if (confirmTextDefault != 0) {
                currentConfirmText = null;
            }
            if (confirmBoldDefault != 0) {
                confirmBold = false;
            }
            if (onConfirmDefault != 0) {
                currentOnConfirm = null;
            }
            String resolvedCancelText;
            if (cancelTextDefault != 0) {
                resolvedCancelText = null;
            } else {
                resolvedCancelText = cancelText;
            }
            if (cancelBoldDefault != 0) {
                cancelBold = false;
            }
            if (onCancelDefault == 0) {
                resolvedOnCancel = onCancel;
            }
            boolean resolvedStacked = stackedDefault != 0 ? false : stackedActions;
            if (dividerDefault != 0) {
                showDivider = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2054193381, dirty, dirty1, "com.garlavio.compose.dialogs.DonnerDialog (dialog.kt:216)");
            }
            // An action counts as present only for non-null, non-empty text: an empty confirmText
            // gives hasConfirm false, the same as an omitted one.
            final boolean hasConfirm = !(currentConfirmText == null || currentConfirmText.length() == 0);
            final boolean hasCancel = !(resolvedCancelText == null || resolvedCancelText.length() == 0);
            final long dividerColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.divider_line_in_card, composerStartRestartGroup, 6);
            final float dividerWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.divider_width, composerStartRestartGroup, 6);
            // spacing_large is both the card's side padding and the margin taken twice from the
            // screen height for maxHeight; with a 640 dp screen and 16 dp padding the cap is 608
            // dp.
            final float dialogPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, composerStartRestartGroup, 6);
            // Card height is limited to the screen height minus the outer padding, never below zero
            final float maxHeight = ((Dp) kotlin.ranges.RangesKt.g(Dp.d(Dp.g(Dp.g(((Configuration) composerStartRestartGroup.consume(
                    androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp) - Dp.g(2 * dialogPadding))),
                    Dp.d(Dp.g(0)))).l();
            p4.h_2 properties = new p4.h_2(false, false, false);
            // Final copies of the resolved values, so DialogCard and DonnerDialogContent capture
            // exactly what this composition used.
            final boolean dialogStacked = resolvedStacked;
            final String dialogMessage = currentMessage;
            final String dialogConfirmText = currentConfirmText;
            final String dialogCancelText = resolvedCancelText;
            final Function0 dialogOnCancel = resolvedOnCancel;
            final String dialogTitle = currentTitle;
            final boolean dialogConfirmBold = confirmBold;
            final boolean dialogShowDivider = showDivider;
            final Function0 dialogOnConfirm = currentOnConfirm;
            final boolean dialogCancelBold = cancelBold;

            // Content of the Dialog window: a card with rounded corners whose body is
            // DonnerDialogContent.
            final class DialogCard extends Lambda implements Function2 {
                public DialogCard() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    if ((i & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(878513326, i, -1, "com.garlavio.compose.dialogs.DonnerDialog.<anonymous> (dialog.kt:230)");
                    }
                    RoundedCornerShape shape = RoundedCornerShapeKt.c(PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_radius, composer, 6));
                    // The card is padded by dialogPadding, given dialog_width and capped in height
                    // at maxHeight, so a long message cannot push it past the screen.
                    i_2.a(androidx.compose.foundation.layout.SizeKt.j(androidx.compose.foundation.layout.SizeKt.q(
                            androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.ui.Modifier.Companion, dialogPadding, 0.0F, 2, null),
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.dialog_width, composer, 6)), 0.0F, maxHeight, 1, null),
                            shape,
                            z1.g_2.a.b(androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.bg_dialog, composer, 6), 0L, 0L, 0L, composer, z1.g_2.b << 12, 14),
                            null,
                            null,
                            ComposableLambdaKt.d(-1456233604, true, new DonnerDialogContent(dialogStacked, dialogPadding, hasConfirm,
                                    hasCancel, dividerWidth, dividerColor, dialogShowDivider, dialogConfirmText,
                                    dialogConfirmBold, dialogOnConfirm, dialogCancelText, dialogCancelBold,
                                    dialogOnCancel, onDismissRequest, dialogTitle, dialogMessage), composer, 54),
                            composer,
                            196608,
                            24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    content((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            // dirty1 & 0xe forwards onDismissRequest's slot as the first argument's flags, and
            // 0x1b0 writes 6 into the slots of properties and the content lambda.
            androidx.compose.ui.window.AndroidDialog_androidKt.Dialog(onDismissRequest, properties, ComposableLambdaKt.d(878513326, true, new DialogCard(), composerStartRestartGroup, 54),
                    composerStartRestartGroup, dirty1 & 0xe | 0x1b0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writes the resolved values back to the outer locals so the restart lambda below
            // receives the same values this composition drew with.
            stackedActions = dialogStacked;
            currentConfirmText = dialogConfirmText;
            confirmBold = dialogConfirmBold;
            currentCancelText = dialogCancelText;
            currentOnCancel = dialogOnCancel;
            currentTitle = dialogTitle;
            currentMessage = dialogMessage;
        }

        // Captured finals for the restart lambda; on the skip path they hold the raw arguments, on
        // the composing path the resolved ones.
        ScopeUpdateScope composerEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (composerEndRestartGroup != null) {
            final String restartTitle = currentTitle;
            final String restartMessage = currentMessage;
            final String restartConfirmText = currentConfirmText;
            final boolean restartConfirmBold = confirmBold;
            final Function0 restartOnConfirm = currentOnConfirm;
            final String restartCancelText = currentCancelText;
            final boolean restartCancelBold = cancelBold;
            final Function0 restartOnCancel = currentOnCancel;
            final boolean restartStacked = stackedActions;
            final boolean restartShowDivider = showDivider;

            final class DonnerDialogUpdate extends Lambda implements Function2 {
                public DonnerDialogUpdate() {
                    super(2);
                }

                public final void content(Composer composer, int i) {
                    // changed gains bit 0 to force the re-run, changed1 carries onDismissRequest's
                    // flags, and defaults is passed unchanged so omitted arguments stay omitted.
                    DialogsKt.DonnerDialog(restartTitle, restartMessage, restartConfirmText, restartConfirmBold,
                            restartOnConfirm, restartCancelText, restartCancelBold, restartOnCancel, restartStacked,
                            restartShowDivider, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                            defaults);
                }

                @Override
                public Object invoke(Object o2, Object o3) {
                    content((Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            }

            composerEndRestartGroup.updateScope(new DonnerDialogUpdate());
        }
    }

    /**
     * Forwards its arguments unchanged to DialogAction; DialogActionUpdate calls through it.
     */
    public static final void access$DialogAction(String text, boolean bold, androidx.compose.ui.Modifier modifier, Function0 onClick,
                                                 Composer composer, int changed) {
        DialogAction(text, bold, modifier, onClick, composer, changed);
    }
}

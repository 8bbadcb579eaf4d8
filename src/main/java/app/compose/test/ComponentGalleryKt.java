/*
 * Builds a Compose screen that lays out the app's shared controls in a scrolling column and wires
 * them to seven saveable MutableState holders created at the top of ComponentGallery. Toggles and
 * buttons get cached callback objects that write into those holders. Later reads through the
 * boolean and string getters then decide the enabled flags, the text field's error string, whether
 * MessageDialog and BottomListDialog are emitted, and the dialog's cancel text and vertical flag.
 * GalleryToggle is the label-plus-JCSwitch row, called three times directly and once from the card
 * content. The access-prefixed statics only forward to the real getters, setters and composables;
 * the local lambda classes and both restart objects call through them.
 */
package app.compose.test;

import androidx.compose.foundation.ScrollKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import compose.settings.ButtonVariant;
import components.JCButtonKt;
import components.JCCardKt;
import components.JCSwitchKt;
import components.JCTextFieldKt;
import compose.settings.NormalListItemKt;

import app.dialog6.BottomListDialogItem;
import app.dialog6.DialogsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.a1_2;
import h1.b1_2;
import h1.c1_2;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import h1.w0_2;
import h1.y0_2;
import h1.z0_2;

import java.util.List;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.text.TextStyle;

/**
 * Holds only static functions; being abstract, it cannot be constructed directly, so every entry
 * point is called as ComponentGalleryKt.name.
 */
public abstract class ComponentGalleryKt {
    /**
     * Forwards to setInputText with the same arguments and adds no logic, like the other
     * access-prefixed methods, so a change to the real setter reaches callers of both.
     */
    public static final void accessSetInputText(MutableState state, String value) {
        setInputText(state, value);
    }

    /**
     * Passes every argument, including the caller's changed bits, straight to GalleryToggle, so
     * its slot checks read the value given here.
     */
    public static final void accessGalleryToggle(String label, boolean checked, Function1 onCheckedChange, androidx.compose.runtime.Composer composer, int changed) {
        GalleryToggle(label, checked, onCheckedChange, composer, changed);
    }

    /**
     * Screen showing the shared controls (toolbar, toggles, buttons, card, list items, message
     * dialog and bottom list). All seven flags and the input text are stored through RememberSaveableKt.rememberSaveable, and
     * the toggles and buttons write back into those same objects.
     */
    public static final void ComponentGallery(androidx.compose.runtime.Composer composer, int changed) {
        // group is the Composer returned by h(742554818) and is used for every call below,
        // including the scope lookup at the end; the same number is given to traceEventStart.
        androidx.compose.runtime.Composer group = composer.h(742554818);
        // The body is skipped only when changed is exactly 0 and i() is true; any nonzero changed
        // runs the full body, and both paths still reach the scope registration after the if/else.
        if (changed == 0 && group.i()) {
            group.J();
        } else {
            // Tracing runs only while isTraceInProgress() is true, and traceEventEnd sits in the
            // same else branch, so a skipped call emits neither event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(742554818, changed, -1, "com.example.compose.ComponentGallery (ComposeTestActivity.kt:66)");
            }
            // Each saveable state keys on an empty inputs array and differs only in its
            // initializer object, so it is told apart by its position; the seven calls run
            // unconditionally and in this order, and putting one behind a condition or reordering
            // them would change which saved slot each one reads after a restore.
            MutableState enabledState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, EnabledStateInit.INSTANCE, group, 3080, 6);
            MutableState inputErrorState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, InputErrorStateInit.INSTANCE, group, 3080, 6);
            MutableState verticalButtonsState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, VerticalButtonsStateInit.INSTANCE, group, 3080, 6);
            MutableState singleActionState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, SingleActionStateInit.INSTANCE, group, 3080, 6);
            MutableState inputTextState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, InputTextStateInit.INSTANCE, group, 3080, 6);
            MutableState dialogVisibleState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, DialogVisibleStateInit.INSTANCE, group, 3080, 6);
            MutableState sheetVisibleState = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(new Object[0], null, null, SheetVisibleStateInit.INSTANCE, group, 3080, 6);
            // spacing is read once and reused as the list padding, as the argument to the list and
            // card column arrangements, and as the card's inner padding; CardContent captures this
            // local.
            float spacing = PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, group, 6);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rootModifier = androidx.compose.foundation.BackgroundKt.b(androidx.compose.foundation.layout.SizeKt.e(modifierCompanion, 0.0F, 1, null),
                    androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.bg_common, group, 6), null, 2, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.m_2 topArrangement = arrangement.d();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            MeasurePolicy rootMeasurePolicy = ColumnKt.columnMeasurePolicy(topArrangement, alignment.i(), group, 0);
            // The composite key hash and the current locals map are read before G(), and both are
            // written into the node afterwards through the updater.
            int rootHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap rootLocals = group.p();
            androidx.compose.ui.Modifier rootMaterialized = ComposedModifierKt.materializeModifier(group, rootModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 rootConstructor = nodeFactory.a();
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.G();
            // rootConstructor is handed to m() only when f() is true, and q() is called otherwise;
            // the Updater.b writes that follow run on both paths.
            if (group.f()) {
                group.m(rootConstructor);
            } else {
                group.q();
            }
            // Updater writes go in a fixed order: measure policy, locals map, composite hash, then
            // the materialized modifier. The same sequence repeats for the list column, the card
            // column and the GalleryToggle row.
            androidx.compose.runtime.Composer rootUpdater = Updater.a(group);
            Updater.b(rootUpdater, rootMeasurePolicy, nodeFactory.c());
            Updater.b(rootUpdater, rootLocals, nodeFactory.e());
            Function2 rootSetHash = nodeFactory.b();
            // The hash and its setter go through r() and H() only when f() is true or A() returns
            // a value unequal to rootHash, compared with Intrinsics.areEqual on the boxed int.
            if (rootUpdater.f() || !Intrinsics.areEqual(rootUpdater.A(), rootHash)) {
                rootUpdater.r(rootHash);
                rootUpdater.H(rootHash, rootSetHash);
            }
            Updater.b(rootUpdater, rootMaterialized, nodeFactory.d());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.compose_components_title, group, 6);
            // The toolbar is the root column's first child, placed above the scrolling list column
            // that follows.
            JCToolbarKt.JCToolbar(title, 0, null, 0, false, null, null, null, group, 0, 254);
            // Scrollable list below the toolbar, padded for the system bars
            androidx.compose.ui.Modifier listModifier = androidx.compose.foundation.layout.PaddingKt.h(ScrollKt.e(a1_2.a(z0_2.a(ColumnScope.b(columnScope, modifierCompanion, 1.0F, false, 2,
                    null), y0_2.c(c1_2.d(w0_2.a, group, 8), b1_2.a.e()))), ScrollKt.a(0, group, 0, 1), false, null, false, 14,
                    null), spacing);
            // List children are spaced by arrangement.k(spacing), the same call the card column
            // makes with its captured spacing.
            MeasurePolicy listMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.k(spacing), alignment.i(), group, 0);
            int listHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap listLocals = group.p();
            androidx.compose.ui.Modifier listMaterialized = ComposedModifierKt.materializeModifier(group, listModifier);
            kotlin.jvm.functions.Function0 listConstructor = nodeFactory.a();
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.G();
            if (group.f()) {
                group.m(listConstructor);
            } else {
                group.q();
            }
            androidx.compose.runtime.Composer listUpdater = Updater.a(group);
            Updater.b(listUpdater, listMeasurePolicy, nodeFactory.c());
            Updater.b(listUpdater, listLocals, nodeFactory.e());
            Function2 listSetHash = nodeFactory.b();
            if (listUpdater.f() || !Intrinsics.areEqual(listUpdater.A(), listHash)) {
                listUpdater.r(listHash);
                listUpdater.H(listHash, listSetHash);
            }
            Updater.b(listUpdater, listMaterialized, nodeFactory.d());
            String enabledLabel = StringResources_androidKt.stringResource(R.string.compose_enabled_label, group, 6);
            // enabled is read once for the toggle; each button below calls getEnabled again, and
            // nothing here writes the state in between, so all of them see the same value within
            // one pass.
            boolean enabled = getEnabled(enabledState);
            // T(-554127671) and the M() after the cache check bracket this single callback; every
            // cached callback below has its own literal T key and a matching M.
            group.T(-554127671);
            boolean enabledChanged = group.S(enabledState);
            Object enabledCallback = group.A();
            // The lambda captures enabledState, so it is rebuilt and passed to r() when
            // S(enabledState) is true or A() returns the Composer.Companion.a() object; otherwise
            // the object returned by A() is cast and used as is.
            if (enabledChanged || enabledCallback == androidx.compose.runtime.Composer.Companion.a()) {
                // The local class captures enabledState; super(1) records arity one, matching
                // invoke(Object).
                final class EnabledChange extends Lambda implements Function1 {
                    public EnabledChange() {
                        super(1);
                    }

                    /**
                     * Writes the switch value through accessSetEnabled. The three buttons under
                     * the buttons label, the card's confirm button and text field, and the
                     * selection list item all read enabledState, so this one switch changes all of
                     * them.
                     */
                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetEnabled(enabledState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        // Casts the argument to Boolean and unboxes it, so a null or non-Boolean
                        // argument throws before the state is touched; a normal call returns
                        // Unit.INSTANCE.
                        onCheckedChange((Boolean) value);
                        return Unit.INSTANCE;
                    }
                }
                enabledCallback = new EnabledChange();
                group.r(enabledCallback);
            }
            Function1 onEnabledChange = (Function1) enabledCallback;
            group.M();
            // Passes changed 0, so GalleryToggle fills all three of its parameter slots itself.
            GalleryToggle(enabledLabel, enabled, onEnabledChange, group, 0);
            String buttonsLabel = StringResources_androidKt.stringResource(R.string.compose_buttons_label, group, 6);
            long textColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_1, group, 6);
            TextStyle labelStyle = MaterialTheme.a.c(group, MaterialTheme.b).l();
            TextKt.b(buttonsLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, group, 0, 0, 65530);
            String confirmText = StringResources_androidKt.stringResource(R.string.confirm, group, 6);
            // deepVariant is also given to the dialog-opening button further down.
            ButtonVariant deepVariant = ButtonVariant.Deep;
            androidx.compose.ui.Modifier confirmModifier = androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null);
            boolean confirmEnabled = getEnabled(enabledState);
            group.T(-554127373);
            // This callback captures dialogVisibleState, so its cache test keys on that state, not
            // on enabledState.
            boolean confirmChanged = group.S(dialogVisibleState);
            Object confirmCallback = group.A();
            if (confirmChanged || confirmCallback == androidx.compose.runtime.Composer.Companion.a()) {
                final class ConfirmDialogOpen extends Lambda implements kotlin.jvm.functions.Function0 {
                    public ConfirmDialogOpen() {
                        super(0);
                    }

                    /**
                     * Setting dialogVisibleState to true makes the getDialogVisible check after
                     * the columns emit MessageDialog when the screen is composed again.
                     */
                    public final void onClick() {
                        ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                confirmCallback = new ConfirmDialogOpen();
                group.r(confirmCallback);
            }
            kotlin.jvm.functions.Function0 onConfirmClick = (kotlin.jvm.functions.Function0) confirmCallback;
            group.M();
            JCButtonKt.jcButton(confirmText, deepVariant, confirmModifier, confirmEnabled, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onConfirmClick, group, 432, 0, 8176);
            // The cancel and outlined buttons take the singleton actions
            // CancelClickAction.INSTANCE and OutlinedClickAction.INSTANCE, which capture no local
            // state, so they have no T/M cache block.
            JCButtonKt.jcButton(StringResources_androidKt.stringResource(R.string.cancel, group, 6), ButtonVariant.Normal,
                    androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null), getEnabled(enabledState), 0, 0, 0, 0, 0.0F, 0L, null,
                    null, null, CancelClickAction.INSTANCE, group, 432, 3072, 8176);
            JCButtonKt.jcButton(StringResources_androidKt.stringResource(R.string.confirm, group, 6), ButtonVariant.Outlined,
                    androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null), getEnabled(enabledState), 0, 0, 0, 0, 0.0F, 0L, null,
                    null, null, OutlinedClickAction.INSTANCE, group, 432, 3072, 8176);
            // Card content: label, button, text field and a toggle for the field's error state
            final class CardContent extends Lambda implements Function3 {
                public CardContent() {
                    super(3);
                }

                /**
                 * Every composer call here goes to cardComposer, the composer passed to invoke,
                 * never to the outer group; a null scope is rejected by checkNotNullParameter
                 * before any drawing.
                 */
                public final void content(androidx.compose.foundation.layout.BoxScope $this$JCCard, androidx.compose.runtime.Composer cardComposer, int cardChanged) {
                    Intrinsics.checkNotNullParameter($this$JCCard, "$this$JCCard");
                    // 0x51 keeps bits 0, 4 and 6 of cardChanged, and the body is skipped only when
                    // the result is 16 and i() is true. For example, 16 gives 16 and may skip; 17
                    // gives 17 and 80 gives 80, and both run. The early return comes before
                    // traceEventStart, so no trace pair is left open.
                    if ((cardChanged & 0x51) == 16 && cardComposer.i()) {
                        cardComposer.J();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace number -1126264922 matches the key passed to
                        // ComposableLambdaKt.d when the card is built.
                        ComposerKt.traceEventStart(-1126264922, cardChanged, -1,
                                "com.example.compose.ComponentGallery.<anonymous>.<anonymous>.<anonymous> (ComposeTestActivity.kt:91)");
                    }
                    androidx.compose.ui.Modifier.Companion cardCompanion = androidx.compose.ui.Modifier.Companion;
                    // Card padding and child spacing both come from the captured spacing.
                    androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.h(cardCompanion, spacing);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical cardArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.k(spacing);
                    MeasurePolicy cardMeasurePolicy = ColumnKt.columnMeasurePolicy(cardArrangement, androidx.compose.ui.Alignment.Companion.i(), cardComposer, 0);
                    int cardHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(cardComposer, 0);
                    CompositionLocalMap cardLocals = cardComposer.p();
                    androidx.compose.ui.Modifier cardMaterialized = ComposedModifierKt.materializeModifier(cardComposer, cardModifier);
                    ComposeUiNode.Companion cardNodeFactory = ComposeUiNode.Companion;
                    kotlin.jvm.functions.Function0 cardConstructor = cardNodeFactory.a();
                    if (cardComposer.j() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    cardComposer.G();
                    if (cardComposer.f()) {
                        cardComposer.m(cardConstructor);
                    } else {
                        cardComposer.q();
                    }
                    androidx.compose.runtime.Composer cardUpdater = Updater.a(cardComposer);
                    Updater.b(cardUpdater, cardMeasurePolicy, cardNodeFactory.c());
                    Updater.b(cardUpdater, cardLocals, cardNodeFactory.e());
                    Function2 cardSetHash = cardNodeFactory.b();
                    if (cardUpdater.f() || !Intrinsics.areEqual(cardUpdater.A(), cardHash)) {
                        cardUpdater.r(cardHash);
                        cardUpdater.H(cardHash, cardSetHash);
                    }
                    Updater.b(cardUpdater, cardMaterialized, cardNodeFactory.d());
                    androidx.compose.foundation.layout.ColumnScopeInstance cardColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    TextKt.b(StringResources_androidKt.stringResource(R.string.compose_input_label, cardComposer, 6), null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_1, cardComposer, 6), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 0, 0, 131066);
                    // The card's confirm button reads enabledState through accessGetEnabled and
                    // uses the CardConfirmClickAction singleton, so it needs no cached callback.
                    JCButtonKt.jcButton(StringResources_androidKt.stringResource(R.string.confirm, cardComposer, 6), ButtonVariant.OnCard,
                            androidx.compose.foundation.layout.SizeKt.g(cardCompanion, 0.0F, 1, null), ComponentGalleryKt.accessGetEnabled(enabledState), 0, 0, 0, 0,
                            0.0F, 0L, null, null, null, CardConfirmClickAction.INSTANCE, cardComposer, 432, 3072, 8176);
                    // The text is read from inputTextState for the field's value.
                    // StringStateUpdater is built from the same state and cached under
                    // T(501978340); it is rebuilt only when S(inputTextState) is true or A()
                    // returns the Composer.Companion.a() object.
                    String inputText = ComponentGalleryKt.accessGetInputText(inputTextState);
                    cardComposer.T(501978340);
                    boolean inputChanged = cardComposer.S(inputTextState);
                    Object inputCallback = cardComposer.A();
                    if (inputChanged || inputCallback == androidx.compose.runtime.Composer.Companion.a()) {
                        inputCallback = new StringStateUpdater(inputTextState);
                        cardComposer.r(inputCallback);
                    }
                    Function1 onInputChange = (Function1) inputCallback;
                    cardComposer.M();
                    boolean inputEnabled = ComponentGalleryKt.accessGetEnabled(enabledState);
                    String hint = StringResources_androidKt.stringResource(R.string.compose_input_hint, cardComposer, 6);
                    cardComposer.T(501978514);
                    // error is the compose_input_error string when inputErrorState holds true and
                    // null otherwise; the T/M pair around it is entered and closed on both
                    // outcomes, while stringResource runs only on the true branch.
                    String error = ComponentGalleryKt.accessGetInputError(inputErrorState) ? StringResources_androidKt.stringResource(R.string.compose_input_error, cardComposer, 6) : null;
                    cardComposer.M();
                    // JCTextField receives the text, the cached change callback, the enabled flag,
                    // the hint and the possibly null error.
                    JCTextFieldKt.JCTextField(inputText, onInputChange, null, inputEnabled, false, hint, error, null, null, null, false, false, 0, cardComposer, 0, 0, 8084);
                    String errorLabel = StringResources_androidKt.stringResource(R.string.compose_error_label, cardComposer, 6);
                    // This toggle shows and flips inputErrorState, the same state read for error
                    // above, so switching it on makes the field's error argument non-null the next
                    // time the card is composed.
                    boolean inputError = ComponentGalleryKt.accessGetInputError(inputErrorState);
                    cardComposer.T(501978698);
                    boolean errorChanged = cardComposer.S(inputErrorState);
                    Object errorCallback = cardComposer.A();
                    if (errorChanged || errorCallback == androidx.compose.runtime.Composer.Companion.a()) {
                        // BooleanStateUpdater wraps inputErrorState and becomes the toggle's
                        // onCheckedChange; it is rebuilt when S(inputErrorState) is true or the
                        // cached value is the Composer.Companion.a() object.
                        errorCallback = new BooleanStateUpdater(inputErrorState);
                        cardComposer.r(errorCallback);
                    }
                    Function1 onErrorChange = (Function1) errorCallback;
                    cardComposer.M();
                    ComponentGalleryKt.accessGalleryToggle(errorLabel, inputError, onErrorChange, cardComposer, 0);
                    // Pairs with the cardComposer.G() call that preceded the node setup; the card
                    // column's four children are emitted between the two calls.
                    cardComposer.t();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    // Casts scope to BoxScope and composerArg to Composer, and unboxes changedArg
                    // through Number.intValue(); an argument of the wrong type throws
                    // ClassCastException.
                    content((androidx.compose.foundation.layout.BoxScope) scope, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The card content is wrapped by ComposableLambdaKt.d with the same -1126264922 number
            // used for its trace, and a new CardContent is created each time this line runs.
            JCCardKt.JCCard(androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null), false, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.d(-1126264922, true, new CardContent(), group, 54), group, 3078, 6);
            // The static item passes R.drawable.ic_checked third and 0 fourth. The selection item
            // below swaps those two, adds getEnabled(enabledState) and true, and gives
            // SelectionItemClickAction.INSTANCE as its action.
            NormalListItemKt.NormalListItem(androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null),
                    StringResources_androidKt.stringResource(R.string.compose_static_label, group, 6), R.drawable.ic_checked, 0, false, false, null, group,
                    390, 120);
            NormalListItemKt.NormalListItem(androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null),
                    StringResources_androidKt.stringResource(R.string.compose_selection_label, group, 6), 0, R.drawable.ic_checked, getEnabled(enabledState), true, SelectionItemClickAction.INSTANCE, group,
                    1772550, 4);
            String verticalLabel = StringResources_androidKt.stringResource(R.string.compose_vertical_label, group, 6);
            // verticalButtons drives this toggle, and getVerticalButtons is read again when the
            // dialog is built, so flipping the switch changes the dialogVertical argument passed
            // to MessageDialog.
            boolean verticalButtons = getVerticalButtons(verticalButtonsState);
            group.T(-554125743);
            boolean verticalChanged = group.S(verticalButtonsState);
            Object verticalCallback = group.A();
            if (verticalChanged || verticalCallback == androidx.compose.runtime.Composer.Companion.a()) {
                // Captures verticalButtonsState and writes the switch value through
                // accessSetVerticalButtons; its cache test keys on S(verticalButtonsState).
                final class VerticalButtonsChange extends Lambda implements Function1 {
                    public VerticalButtonsChange() {
                        super(1);
                    }

                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetVerticalButtons(verticalButtonsState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onCheckedChange((Boolean) value);
                        return Unit.INSTANCE;
                    }
                }
                verticalCallback = new VerticalButtonsChange();
                group.r(verticalCallback);
            }
            Function1 onVerticalChange = (Function1) verticalCallback;
            group.M();
            GalleryToggle(verticalLabel, verticalButtons, onVerticalChange, group, 0);
            String singleActionLabel = StringResources_androidKt.stringResource(R.string.compose_single_action_label, group, 6);
            // singleAction is read again when the dialog is built, where true makes dialogCancel
            // null.
            boolean singleAction = getSingleAction(singleActionState);
            group.T(-554125631);
            boolean singleActionChanged = group.S(singleActionState);
            Object singleActionCallback = group.A();
            if (singleActionChanged || singleActionCallback == androidx.compose.runtime.Composer.Companion.a()) {
                // Captures singleActionState and writes the switch value through
                // accessSetSingleAction; its cache test keys on S(singleActionState).
                final class SingleActionChange extends Lambda implements Function1 {
                    public SingleActionChange() {
                        super(1);
                    }

                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetSingleAction(singleActionState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onCheckedChange((Boolean) value);
                        return Unit.INSTANCE;
                    }
                }
                singleActionCallback = new SingleActionChange();
                group.r(singleActionCallback);
            }
            Function1 onSingleActionChange = (Function1) singleActionCallback;
            group.M();
            GalleryToggle(singleActionLabel, singleAction, onSingleActionChange, group, 0);
            String dialogLabel = StringResources_androidKt.stringResource(R.string.compose_dialog_label, group, 6);
            androidx.compose.ui.Modifier dialogButtonModifier = androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null);
            group.T(-554125483);
            // DialogOpen has the same effect as ConfirmDialogOpen above, since both set
            // dialogVisibleState to true, but it is cached under its own T key.
            boolean dialogChanged = group.S(dialogVisibleState);
            Object dialogCallback = group.A();
            if (dialogChanged || dialogCallback == androidx.compose.runtime.Composer.Companion.a()) {
                final class DialogOpen extends Lambda implements kotlin.jvm.functions.Function0 {
                    public DialogOpen() {
                        super(0);
                    }

                    public final void onClick() {
                        ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                dialogCallback = new DialogOpen();
                group.r(dialogCallback);
            }
            kotlin.jvm.functions.Function0 onDialogClick = (kotlin.jvm.functions.Function0) dialogCallback;
            group.M();
            // Reuses deepVariant; its click callback is the cached DialogOpen.
            JCButtonKt.jcButton(dialogLabel, deepVariant, dialogButtonModifier, false, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onDialogClick, group, 432, 0, 8184);
            String sheetLabel = StringResources_androidKt.stringResource(R.string.compose_sheet_label, group, 6);
            ButtonVariant outlinedDeepVariant = ButtonVariant.OutlinedDeep;
            androidx.compose.ui.Modifier sheetButtonModifier = androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null);
            group.T(-554125328);
            boolean sheetChanged = group.S(sheetVisibleState);
            Object sheetCallback = group.A();
            if (sheetChanged || sheetCallback == androidx.compose.runtime.Composer.Companion.a()) {
                final class SheetOpen extends Lambda implements kotlin.jvm.functions.Function0 {
                    public SheetOpen() {
                        super(0);
                    }

                    public final void onClick() {
                        // Only sets sheetVisibleState to true; the sheet itself is emitted after
                        // the columns close, by the getSheetVisible check.
                        ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }
                }
                sheetCallback = new SheetOpen();
                group.r(sheetCallback);
            }
            kotlin.jvm.functions.Function0 onSheetClick = (kotlin.jvm.functions.Function0) sheetCallback;
            group.M();
            JCButtonKt.jcButton(sheetLabel, outlinedDeepVariant, sheetButtonModifier, false, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onSheetClick, group, 432, 0, 8184);
            // These two t() calls pair with the list and root G() calls in reverse order, so what
            // follows is emitted after both columns are closed.
            group.t();
            group.t();
            // The T(507195479)/M() pair runs whether getDialogVisible returns true or false; only
            // the dialog's contents depend on the check.
            group.T(507195479);
            if (getDialogVisible(dialogVisibleState)) {
                String dialogTitle = StringResources_androidKt.stringResource(R.string.compose_dialog_label, group, 6);
                String dialogMessage = StringResources_androidKt.stringResource(R.string.compose_long_message, group, 6);
                String dialogConfirm = StringResources_androidKt.stringResource(R.string.confirm, group, 6);
                group.T(507195792);
                // The three dialog callbacks (confirm, cancel and dismiss) only set
                // dialogVisibleState to false. Each has its own T key, and each is rebuilt only
                // when S(dialogVisibleState) is true or the cached value is the
                // Composer.Companion.a() object.
                boolean dialogConfirmChanged = group.S(dialogVisibleState);
                Object dialogConfirmCallback = group.A();
                if (dialogConfirmChanged || dialogConfirmCallback == androidx.compose.runtime.Composer.Companion.a()) {
                    final class DialogConfirm extends Lambda implements kotlin.jvm.functions.Function0 {
                        public DialogConfirm() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }
                    }
                    dialogConfirmCallback = new DialogConfirm();
                    group.r(dialogConfirmCallback);
                }
                kotlin.jvm.functions.Function0 onDialogConfirm = (kotlin.jvm.functions.Function0) dialogConfirmCallback;
                group.M();
                // Like the card's error string, the conditional stringResource sits inside a T/M
                // pair that is entered on both outcomes.
                group.T(507195849);
                // In single-action mode the dialog has no cancel button
                String dialogCancel = getSingleAction(singleActionState) ? null : StringResources_androidKt.stringResource(R.string.cancel, group, 6);
                group.M();
                group.T(507195940);
                boolean dialogCancelChanged = group.S(dialogVisibleState);
                Object dialogCancelCallback = group.A();
                if (dialogCancelChanged || dialogCancelCallback == androidx.compose.runtime.Composer.Companion.a()) {
                    final class DialogCancel extends Lambda implements kotlin.jvm.functions.Function0 {
                        public DialogCancel() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }
                    }
                    dialogCancelCallback = new DialogCancel();
                    group.r(dialogCancelCallback);
                }
                kotlin.jvm.functions.Function0 onDialogCancel = (kotlin.jvm.functions.Function0) dialogCancelCallback;
                group.M();
                // dialogVertical is read as the dialog is built, so the value passed to
                // MessageDialog is the state's value when the screen is composed.
                boolean dialogVertical = getVerticalButtons(verticalButtonsState);
                group.T(507196069);
                boolean dialogDismissChanged = group.S(dialogVisibleState);
                Object dialogDismissCallback = group.A();
                if (dialogDismissChanged || dialogDismissCallback == androidx.compose.runtime.Composer.Companion.a()) {
                    final class DialogDismiss extends Lambda implements kotlin.jvm.functions.Function0 {
                        public DialogDismiss() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }
                    }
                    dialogDismissCallback = new DialogDismiss();
                    group.r(dialogDismissCallback);
                }
                kotlin.jvm.functions.Function0 onDialogDismiss = (kotlin.jvm.functions.Function0) dialogDismissCallback;
                group.M();
                // Arguments in order are title, message, confirm text, true, confirm callback,
                // cancel text (null in single-action mode), false, cancel callback, true, the
                // vertical flag and the dismiss callback.
                DialogsKt.MessageDialog(dialogTitle, dialogMessage, dialogConfirm, true, onDialogConfirm, dialogCancel, false, onDialogCancel, true, dialogVertical, onDialogDismiss, group, 100666368, 0, 64);
            }
            group.M();
            // BottomListDialog is emitted only while sheetVisibleState holds true, and both ways
            // out of it, item click and dismiss, set it back to false.
            if (getSheetVisible(sheetVisibleState)) {
                // Both entries are built from the one resolved itemLabel with the same other
                // arguments; listOf keeps them in array order.
                BottomListDialogItem[] items = new BottomListDialogItem[2];
                String itemLabel = StringResources_androidKt.stringResource(R.string.compose_selection_label, group, 6);
                items[0] = new BottomListDialogItem(0, itemLabel, 0, null, 13);
                items[1] = new BottomListDialogItem(0, itemLabel, 0, null, 13);
                List list = CollectionsKt.listOf(items);
                group.T(507196353);
                boolean itemClickChanged = group.S(sheetVisibleState);
                Object itemClickCallback = group.A();
                if (itemClickChanged || itemClickCallback == androidx.compose.runtime.Composer.Companion.a()) {
                    final class SheetItemClick extends Lambda implements Function1 {
                        public SheetItemClick() {
                            super(1);
                        }

                        /**
                         * Checks that the clicked item is non-null, then hides the sheet; which
                         * item was clicked does not change the result.
                         */
                        public final void onItemClick(BottomListDialogItem it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, false);
                        }

                        @Override
                        public Object invoke(Object value) {
                            onItemClick((BottomListDialogItem) value);
                            return Unit.INSTANCE;
                        }
                    }
                    itemClickCallback = new SheetItemClick();
                    group.r(itemClickCallback);
                }
                Function1 onItemClick = (Function1) itemClickCallback;
                group.M();
                group.T(507196407);
                boolean sheetDismissChanged = group.S(sheetVisibleState);
                Object sheetDismissCallback = group.A();
                if (sheetDismissChanged || sheetDismissCallback == androidx.compose.runtime.Composer.Companion.a()) {
                    final class SheetDismiss extends Lambda implements kotlin.jvm.functions.Function0 {
                        public SheetDismiss() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }
                    }
                    sheetDismissCallback = new SheetDismiss();
                    group.r(sheetDismissCallback);
                }
                kotlin.jvm.functions.Function0 onSheetDismiss = (kotlin.jvm.functions.Function0) sheetDismissCallback;
                group.M();
                // Passes changed 0 along with the list and the two cached callbacks.
                DialogsKt.BottomListDialog(list, onItemClick, onSheetDismiss, group, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // k() is called on both the skipped and the full path; when it returns non-null, a
        // GalleryRestart is handed to scope.a.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            final class GalleryRestart extends Lambda implements Function2 {
                public GalleryRestart() {
                    super(2);
                }

                /**
                 * Ignores restartChanged and re-enters through accessComponentGallery with
                 * updateChangedFlags(changed | 1), where changed is the value captured from the
                 * original call; OR-ing in 1 makes that argument nonzero before updateChangedFlags
                 * sees it.
                 */
                public final void restart(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
                    ComponentGalleryKt.accessComponentGallery(restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new GalleryRestart());
        }
    }

    /**
     * Casts the stored value to Boolean and unboxes it, so a null value throws
     * NullPointerException and a value of another type throws ClassCastException; the five other
     * boolean getters below work the same way.
     */
    public static final boolean getEnabled(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * Boxes the flag with Boolean.valueOf before storing it; every boolean setter here does the
     * same, and writing a value equal to the current one still goes through setValue.
     */
    public static final void setEnabled(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getDialogVisible(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setDialogVisible(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getSheetVisible(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setSheetVisible(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getInputError(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setInputError(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getVerticalButtons(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setVerticalButtons(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getSingleAction(MutableState state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setSingleAction(MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Casts without a null check, so a null value comes back as null instead of failing, while a
     * non-String value throws ClassCastException.
     */
    public static final String getInputText(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Stores value as given, including null, which getInputText would then hand to JCTextField.
     */
    public static final void setInputText(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Emits one row node holding the label text and a JCSwitch; checked and onCheckedChange go
     * straight to the switch, and label is used both as the visible text and inside the switch's
     * semantics lambda.
     */
    public static final void GalleryToggle(String label, boolean checked, Function1 onCheckedChange, androidx.compose.runtime.Composer composer, int changed) {
        // dirty starts as the caller's bits. Each parameter owns a slot: 0xe for label, 0x70 for
        // checked and 0x380 for onCheckedChange. A slot is filled here only when the caller left
        // it zero.
        int dirty = changed;
        androidx.compose.runtime.Composer group = composer.h(-932853379);
        // The label slot gets 4 when S(label) is true and 2 otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (group.S(label) ? 4 : 2) | changed;
        }
        // The checked slot gets 32 when a(checked) is true and 16 otherwise.
        if ((changed & 0x70) == 0) {
            dirty |= group.a(checked) ? 32 : 16;
        }
        // The callback slot gets 256 when C(onCheckedChange) is true and 128 otherwise.
        if ((changed & 0x380) == 0) {
            dirty |= group.C(onCheckedChange) ? 256 : 128;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, so skipping needs the
        // low value in all three slots. With no changes, dirty is 146, masks to 146, and the body
        // is skipped if i() is true. If checked changed, dirty is 2 + 32 + 128 = 162, which masks
        // to 130, so the body runs.
        if ((dirty & 0x2db) == 146 && group.i()) {
            group.J();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-932853379, dirty, -1, "com.example.compose.GalleryToggle (ComposeTestActivity.kt:137)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.g(modifierCompanion, 0.0F, 1, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.h();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, group, 48);
            int rowHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(group, 0);
            CompositionLocalMap rowLocals = group.p();
            androidx.compose.ui.Modifier rowMaterialized = ComposedModifierKt.materializeModifier(group, rowModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 rowConstructor = nodeFactory.a();
            // A node can only be emitted into a group whose j() result is non-null. ComposablesKt.invalidApplier() is
            // called when it is null.
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.G();
            if (group.f()) {
                group.m(rowConstructor);
            } else {
                group.q();
            }
            androidx.compose.runtime.Composer rowUpdater = Updater.a(group);
            Updater.b(rowUpdater, rowMeasurePolicy, nodeFactory.c());
            Updater.b(rowUpdater, rowLocals, nodeFactory.e());
            Function2 rowSetHash = nodeFactory.b();
            if (rowUpdater.f() || !Intrinsics.areEqual(rowUpdater.A(), rowHash)) {
                rowUpdater.r(rowHash);
                rowUpdater.H(rowHash, rowSetHash);
            }
            Updater.b(rowUpdater, rowMaterialized, nodeFactory.d());
            androidx.compose.ui.Modifier labelModifier = RowScope.b(RowScopeInstance.INSTANCE, modifierCompanion, 1.0F, false, 2, null);
            long labelColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_2, group, 6);
            // labelChanged isolates the label slot and is passed as TextKt.b's changed value, for
            // example 4 when S(label) was true.
            int labelChanged = dirty & 0xe;
            TextKt.b(label, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, labelChanged, 0, 131064);
            group.T(-47962071);
            // The semantics lambda captures label, so it is rebuilt when labelChanged is 4 or the
            // cached object is the Composer.Companion.a() object; when labelChanged is 2, the
            // cached one is reused.
            int labelDirty = labelChanged == 4 ? 1 : 0;
            Object semanticsCallback = group.A();
            if (labelDirty != 0 || semanticsCallback == androidx.compose.runtime.Composer.Companion.a()) {
                // Gives the switch the label as its accessibility description
                final class ToggleSemantics extends Lambda implements Function1 {
                    public ToggleSemantics() {
                        super(1);
                    }

                    public final void applySemantics(androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics) {
                        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                        SemanticsPropertiesKt.R($this$semantics, label);
                    }

                    @Override
                    public Object invoke(Object value) {
                        applySemantics((androidx.compose.ui.semantics.SemanticsPropertyReceiver) value);
                        return Unit.INSTANCE;
                    }
                }
                semanticsCallback = new ToggleSemantics();
                group.r(semanticsCallback);
            }
            Function1 semantics = (Function1) semanticsCallback;
            group.M();
            // Because shift binds tighter than &, dirty >> 3 & 0x7e moves the checked and callback
            // slots down three bits and drops the rest. For example, dirty 162 becomes 20:
            // checked's 32 turns into 4 and the callback's 128 into 16, which are the 0xe and 0x70
            // positions this file uses for a first and second parameter.
            JCSwitchKt.JCSwitch(checked, onCheckedChange, androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifierCompanion, false, semantics), false, group, dirty >> 3 & 0x7e, 8);
            // Pairs with the group.G() call before the row setup, after both row children.
            group.t();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // k() is checked on both paths; a non-null result gets a ToggleRestart capturing label,
        // checked, onCheckedChange and the original changed.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            final class ToggleRestart extends Lambda implements Function2 {
                public ToggleRestart() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
                    // Re-enters with the captured arguments through accessGalleryToggle, passing
                    // updateChangedFlags(changed | 1) and ignoring restartChanged.
                    ComponentGalleryKt.accessGalleryToggle(label, checked, onCheckedChange, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ToggleRestart());
        }
    }

    /**
     * Forwards to ComponentGallery; GalleryRestart re-enters the screen through this wrapper.
     */
    public static final void accessComponentGallery(androidx.compose.runtime.Composer composer, int changed) {
        ComponentGallery(composer, changed);
    }

    /**
     * Forwards to getEnabled; the card's confirm button and text field read the enabled flag
     * through it.
     */
    public static final boolean accessGetEnabled(MutableState state) {
        return getEnabled(state);
    }

    /**
     * Forwards to setEnabled; EnabledChange writes the main switch through it.
     */
    public static final void accessSetEnabled(MutableState state, boolean value) {
        setEnabled(state, value);
    }

    /**
     * Forwards to setDialogVisible; ConfirmDialogOpen and DialogOpen pass true, and the three
     * dialog callbacks pass false.
     */
    public static final void accessSetDialogVisible(MutableState state, boolean value) {
        setDialogVisible(state, value);
    }

    /**
     * Forwards to setSheetVisible; SheetOpen passes true, and SheetItemClick and SheetDismiss pass
     * false.
     */
    public static final void accessSetSheetVisible(MutableState state, boolean value) {
        setSheetVisible(state, value);
    }

    /**
     * Forwards to getInputError; the card reads it twice, once for the error string and once for
     * the toggle's checked value.
     */
    public static final boolean accessGetInputError(MutableState state) {
        return getInputError(state);
    }

    public static final void accessSetInputError(MutableState state, boolean value) {
        setInputError(state, value);
    }

    /**
     * Forwards to setVerticalButtons; VerticalButtonsChange writes through it.
     */
    public static final void accessSetVerticalButtons(MutableState state, boolean value) {
        setVerticalButtons(state, value);
    }

    /**
     * Forwards to setSingleAction; SingleActionChange writes through it.
     */
    public static final void accessSetSingleAction(MutableState state, boolean value) {
        setSingleAction(state, value);
    }

    /**
     * Forwards to getInputText, which supplies the card text field's value.
     */
    public static final String accessGetInputText(MutableState state) {
        return getInputText(state);
    }
}

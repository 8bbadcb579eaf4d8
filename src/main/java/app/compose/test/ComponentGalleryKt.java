package app.compose.test;

import b1.x0_2;

import c2.j2_2;
import c2.n1_2;
import c2.o_2;
import c2.v2_2;
import c2.y_2;
import c2.z3_2;

import com.garlavio.doriff.R;

import compose.settings.ButtonVariant;
import components.JCButtonKt;
import components.JCCardKt;
import components.JCSwitchKt;
import components.JCTextFieldKt;
import compose.settings.NormalListItemKt;

import app.dialog6.BottomListDialogItem;
import app.dialog6.DialogsKt;

import ex.l_2;
import ex.p_2;
import ex.q;

import fx.t_2;
import fx.u_2;

import h1.a1_2;
import h1.b1_2;
import h1.c1_2;
import h1.h_2;
import h1.j_2;
import h1.l0_2;
import h1.n0_2;
import h1.o0_2;
import h1.w0_2;
import h1.y0_2;
import h1.z0_2;

import java.util.List;

import m3.c0_2;

import o3.g_2;

import q2.k_2;

import qw.f0_2;

import rw.r_2;

import u3.e_2;
import u3.i_2;

import w3.v_2;

import z1.s0_2;
import z1.x_2;

import z3.q0_2;

public abstract class ComponentGalleryKt {
    /**
     * The access* methods forward to the getters, setters and composables so that the local
     * classes inside ComponentGallery and GalleryToggle can call them.
     */
    public static final void accessSetInputText(n1_2 state, String value) {
        setInputText(state, value);
    }

    public static final void accessGalleryToggle(String label, boolean checked, l_2 onCheckedChange, c2.l_2 composer, int changed) {
        GalleryToggle(label, checked, onCheckedChange, composer, changed);
    }

    /**
     * Screen showing the shared controls (toolbar, toggles, buttons, card, list items, message
     * dialog and bottom list). All seven flags and the input text are stored through m2.b_2.c, and
     * the toggles and buttons write back into those same objects.
     */
    public static final void ComponentGallery(c2.l_2 composer, int changed) {
        c2.l_2 group = composer.h(742554818);
        // With changed == 0 and skipping allowed, the whole screen is skipped. The restart block
        // below is still registered.
        if (changed == 0 && group.i()) {
            group.J();
        } else {
            if (o_2.H()) {
                o_2.P(742554818, changed, -1, "com.example.compose.ComponentGallery (ComposeTestActivity.kt:66)");
            }
            // Each state object comes from its own initializer object. The empty key array means
            // none is rebuilt because of a key change.
            n1_2 enabledState = (n1_2) m2.b_2.c(new Object[0], null, null, EnabledStateInit.INSTANCE, group, 3080, 6);
            n1_2 inputErrorState = (n1_2) m2.b_2.c(new Object[0], null, null, InputErrorStateInit.INSTANCE, group, 3080, 6);
            n1_2 verticalButtonsState = (n1_2) m2.b_2.c(new Object[0], null, null, VerticalButtonsStateInit.INSTANCE, group, 3080, 6);
            n1_2 singleActionState = (n1_2) m2.b_2.c(new Object[0], null, null, SingleActionStateInit.INSTANCE, group, 3080, 6);
            n1_2 inputTextState = (n1_2) m2.b_2.c(new Object[0], null, null, InputTextStateInit.INSTANCE, group, 3080, 6);
            n1_2 dialogVisibleState = (n1_2) m2.b_2.c(new Object[0], null, null, DialogVisibleStateInit.INSTANCE, group, 3080, 6);
            n1_2 sheetVisibleState = (n1_2) m2.b_2.c(new Object[0], null, null, SheetVisibleStateInit.INSTANCE, group, 3080, 6);
            float spacing = e_2.a(R.dimen.spacing_large, group, 6);
            q2.l_2.a_2 modifierCompanion = q2.l_2.a_5;
            // The root column fills the whole screen and paints the common background colour
            // behind the toolbar and the list.
            q2.l_2 rootModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.e_2.e(modifierCompanion, 0.0F, 1, null),
                    u3.a_2.a(R.color.bg_common, group, 6), null, 2, null);
            h1.b_2 arrangement = h1.b_2.a;
            h1.b_2.m_2 topArrangement = arrangement.d();
            q2.e_2.a_2 alignment = q2.e_2.a;
            c0_2 rootMeasurePolicy = h_2.a(topArrangement, alignment.i(), group, 0);
            int rootHash = c2.h_2.a(group, 0);
            y_2 rootLocals = group.p();
            q2.l_2 rootMaterialized = k_2.e(group, rootModifier);
            g_2.a_2 nodeFactory = g_2.d0;
            ex.a_2 rootConstructor = nodeFactory.a();
            if (group.j() == null) {
                c2.h_2.c();
            }
            group.G();
            if (group.f()) {
                group.m(rootConstructor);
            } else {
                group.q();
            }
            c2.l_2 rootUpdater = z3_2.a(group);
            z3_2.b(rootUpdater, rootMeasurePolicy, nodeFactory.c());
            z3_2.b(rootUpdater, rootLocals, nodeFactory.e());
            p_2 rootSetHash = nodeFactory.b();
            if (rootUpdater.f() || !t_2.b(rootUpdater.A(), rootHash)) {
                rootUpdater.r(rootHash);
                rootUpdater.H(rootHash, rootSetHash);
            }
            z3_2.b(rootUpdater, rootMaterialized, nodeFactory.d());
            h1.k_2 columnScope = h1.k_2.a;
            String title = i_2.a(R.string.compose_components_title, group, 6);
            JCToolbarKt.JCToolbar(title, 0, null, 0, false, null, null, null, group, 0, 254);
            // Scrollable list below the toolbar, padded for the system bars
            q2.l_2 listModifier = androidx.compose.foundation.layout.d_2.h(x0_2.e(a1_2.a(z0_2.a(j_2.b(columnScope, modifierCompanion, 1.0F, false, 2,
                    null), y0_2.c(c1_2.d(w0_2.a, group, 8), b1_2.a.e()))), x0_2.a(0, group, 0, 1), false, null, false, 14,
                    null), spacing);
            // Children of the list are separated by the same spacing value used for the padding.
            c0_2 listMeasurePolicy = h_2.a(arrangement.k(spacing), alignment.i(), group, 0);
            int listHash = c2.h_2.a(group, 0);
            y_2 listLocals = group.p();
            q2.l_2 listMaterialized = k_2.e(group, listModifier);
            ex.a_2 listConstructor = nodeFactory.a();
            if (group.j() == null) {
                c2.h_2.c();
            }
            group.G();
            if (group.f()) {
                group.m(listConstructor);
            } else {
                group.q();
            }
            c2.l_2 listUpdater = z3_2.a(group);
            z3_2.b(listUpdater, listMeasurePolicy, nodeFactory.c());
            z3_2.b(listUpdater, listLocals, nodeFactory.e());
            p_2 listSetHash = nodeFactory.b();
            if (listUpdater.f() || !t_2.b(listUpdater.A(), listHash)) {
                listUpdater.r(listHash);
                listUpdater.H(listHash, listSetHash);
            }
            z3_2.b(listUpdater, listMaterialized, nodeFactory.d());
            String enabledLabel = i_2.a(R.string.compose_enabled_label, group, 6);
            boolean enabled = getEnabled(enabledState);
            // The marker T/M pair brackets a cached callback. It is rebuilt only when S() reports
            // that the captured state object changed, or when nothing has been stored yet.
            // Otherwise the same instance is returned, so the toggle sees a stable callback.
            group.T(-554127671);
            boolean enabledChanged = group.S(enabledState);
            Object enabledCallback = group.A();
            if (enabledChanged || enabledCallback == c2.l_2.a.a()) {
                final class EnabledChange extends u_2 implements l_2 {
                    public EnabledChange() {
                        super(1);
                    }

                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetEnabled(enabledState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onCheckedChange((Boolean) value);
                        return f0_2.a;
                    }
                }
                enabledCallback = new EnabledChange();
                group.r(enabledCallback);
            }
            l_2 onEnabledChange = (l_2) enabledCallback;
            group.M();
            GalleryToggle(enabledLabel, enabled, onEnabledChange, group, 0);
            String buttonsLabel = i_2.a(R.string.compose_buttons_label, group, 6);
            long textColor = u3.a_2.a(R.color.text_1, group, 6);
            q0_2 labelStyle = x_2.a.c(group, x_2.b).l();
            s0_2.b(buttonsLabel, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, group, 0, 0, 65530);
            String confirmText = i_2.a(R.string.confirm, group, 6);
            ButtonVariant deepVariant = ButtonVariant.Deep;
            q2.l_2 confirmModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null);
            // All three top buttons follow the Enabled toggle.
            boolean confirmEnabled = getEnabled(enabledState);
            group.T(-554127373);
            // Confirm opens the same message dialog as the dialog button further down.
            boolean confirmChanged = group.S(dialogVisibleState);
            Object confirmCallback = group.A();
            if (confirmChanged || confirmCallback == c2.l_2.a.a()) {
                final class ConfirmDialogOpen extends u_2 implements ex.a_2 {
                    public ConfirmDialogOpen() {
                        super(0);
                    }

                    public final void onClick() {
                        ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return f0_2.a;
                    }
                }
                confirmCallback = new ConfirmDialogOpen();
                group.r(confirmCallback);
            }
            ex.a_2 onConfirmClick = (ex.a_2) confirmCallback;
            group.M();
            JCButtonKt.jcButton(confirmText, deepVariant, confirmModifier, confirmEnabled, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onConfirmClick, group, 432, 0, 8176);
            // The Cancel and Outlined buttons use fixed action objects, so no cached lambda is
            // needed for them.
            JCButtonKt.jcButton(i_2.a(R.string.cancel, group, 6), ButtonVariant.Normal,
                    androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null), getEnabled(enabledState), 0, 0, 0, 0, 0.0F, 0L, null,
                    null, null, CancelClickAction.INSTANCE, group, 432, 3072, 8176);
            JCButtonKt.jcButton(i_2.a(R.string.confirm, group, 6), ButtonVariant.Outlined,
                    androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null), getEnabled(enabledState), 0, 0, 0, 0, 0.0F, 0L, null,
                    null, null, OutlinedClickAction.INSTANCE, group, 432, 3072, 8176);
            // Card content: label, button, text field and a toggle for the field's error state
            final class CardContent extends u_2 implements q {
                public CardContent() {
                    super(3);
                }

                public final void content(h1.g_2 $this$JCCard, c2.l_2 cardComposer, int cardChanged) {
                    t_2.g($this$JCCard, "$this$JCCard");
                    // The content is skipped only when the flags report it unchanged (value 16
                    // under mask 0x51) and skipping is allowed.
                    if ((cardChanged & 0x51) == 16 && cardComposer.i()) {
                        cardComposer.J();
                        return;
                    }
                    if (o_2.H()) {
                        o_2.P(-1126264922, cardChanged, -1,
                                "com.example.compose.ComponentGallery.<anonymous>.<anonymous>.<anonymous> (ComposeTestActivity.kt:91)");
                    }
                    q2.l_2.a_2 cardCompanion = q2.l_2.a_5;
                    // The card's inner padding and gaps reuse the spacing value captured from the
                    // outer screen.
                    q2.l_2 cardModifier = androidx.compose.foundation.layout.d_2.h(cardCompanion, spacing);
                    h1.b_2.f_2 cardArrangement = h1.b_2.a.k(spacing);
                    c0_2 cardMeasurePolicy = h_2.a(cardArrangement, q2.e_2.a.i(), cardComposer, 0);
                    int cardHash = c2.h_2.a(cardComposer, 0);
                    y_2 cardLocals = cardComposer.p();
                    q2.l_2 cardMaterialized = k_2.e(cardComposer, cardModifier);
                    g_2.a_2 cardNodeFactory = g_2.d0;
                    ex.a_2 cardConstructor = cardNodeFactory.a();
                    if (cardComposer.j() == null) {
                        c2.h_2.c();
                    }
                    cardComposer.G();
                    if (cardComposer.f()) {
                        cardComposer.m(cardConstructor);
                    } else {
                        cardComposer.q();
                    }
                    c2.l_2 cardUpdater = z3_2.a(cardComposer);
                    z3_2.b(cardUpdater, cardMeasurePolicy, cardNodeFactory.c());
                    z3_2.b(cardUpdater, cardLocals, cardNodeFactory.e());
                    p_2 cardSetHash = cardNodeFactory.b();
                    if (cardUpdater.f() || !t_2.b(cardUpdater.A(), cardHash)) {
                        cardUpdater.r(cardHash);
                        cardUpdater.H(cardHash, cardSetHash);
                    }
                    z3_2.b(cardUpdater, cardMaterialized, cardNodeFactory.d());
                    h1.k_2 cardColumnScope = h1.k_2.a;
                    s0_2.b(i_2.a(R.string.compose_input_label, cardComposer, 6), null, u3.a_2.a(R.color.text_1, cardComposer, 6), 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cardComposer, 0, 0, 131066);
                    JCButtonKt.jcButton(i_2.a(R.string.confirm, cardComposer, 6), ButtonVariant.OnCard,
                            androidx.compose.foundation.layout.e_2.g(cardCompanion, 0.0F, 1, null), ComponentGalleryKt.accessGetEnabled(enabledState), 0, 0, 0, 0,
                            0.0F, 0L, null, null, null, CardConfirmClickAction.INSTANCE, cardComposer, 432, 3072, 8176);
                    String inputText = ComponentGalleryKt.accessGetInputText(inputTextState);
                    cardComposer.T(501978340);
                    boolean inputChanged = cardComposer.S(inputTextState);
                    Object inputCallback = cardComposer.A();
                    if (inputChanged || inputCallback == c2.l_2.a.a()) {
                        // Text edits go straight into inputTextState through the updater. The
                        // updater is rebuilt only if that state object changes.
                        inputCallback = new StringStateUpdater(inputTextState);
                        cardComposer.r(inputCallback);
                    }
                    l_2 onInputChange = (l_2) inputCallback;
                    cardComposer.M();
                    boolean inputEnabled = ComponentGalleryKt.accessGetEnabled(enabledState);
                    String hint = i_2.a(R.string.compose_input_hint, cardComposer, 6);
                    cardComposer.T(501978514);
                    // An error string is passed only while the error flag is on. null leaves the
                    // field with no error shown.
                    String error = ComponentGalleryKt.accessGetInputError(inputErrorState) ? i_2.a(R.string.compose_input_error, cardComposer, 6) : null;
                    cardComposer.M();
                    JCTextFieldKt.JCTextField(inputText, onInputChange, null, inputEnabled, false, hint, error, null, null, null, false, false, 0, cardComposer, 0, 0, 8084);
                    String errorLabel = i_2.a(R.string.compose_error_label, cardComposer, 6);
                    boolean inputError = ComponentGalleryKt.accessGetInputError(inputErrorState);
                    cardComposer.T(501978698);
                    boolean errorChanged = cardComposer.S(inputErrorState);
                    Object errorCallback = cardComposer.A();
                    if (errorChanged || errorCallback == c2.l_2.a.a()) {
                        // The error toggle writes into inputErrorState, which drives the error
                        // string above on the next pass.
                        errorCallback = new BooleanStateUpdater(inputErrorState);
                        cardComposer.r(errorCallback);
                    }
                    l_2 onErrorChange = (l_2) errorCallback;
                    cardComposer.M();
                    ComponentGalleryKt.accessGalleryToggle(errorLabel, inputError, onErrorChange, cardComposer, 0);
                    // Closes the column node opened inside the card. Every G()/m() or q() must be
                    // balanced by one t().
                    cardComposer.t();
                    if (o_2.H()) {
                        o_2.O();
                    }
                }

                @Override
                public Object h(Object scope, Object composerArg, Object changedArg) {
                    content((h1.g_2) scope, (c2.l_2) composerArg, ((Number) changedArg).intValue());
                    return f0_2.a;
                }
            }
            // The card spans the full width. The content lambda is created with the same key as
            // its group.
            JCCardKt.JCCard(androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null), false, null,
                    k2.d_2.d(-1126264922, true, new CardContent(), group, 54), group, 3078, 6);
            NormalListItemKt.NormalListItem(androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null),
                    i_2.a(R.string.compose_static_label, group, 6), R.drawable.ic_checked, 0, false, false, null, group,
                    390, 120);
            // The selectable item follows the Enabled toggle and uses a fixed click action.
            NormalListItemKt.NormalListItem(androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null),
                    i_2.a(R.string.compose_selection_label, group, 6), 0, R.drawable.ic_checked, getEnabled(enabledState), true, SelectionItemClickAction.INSTANCE, group,
                    1772550, 4);
            String verticalLabel = i_2.a(R.string.compose_vertical_label, group, 6);
            boolean verticalButtons = getVerticalButtons(verticalButtonsState);
            group.T(-554125743);
            boolean verticalChanged = group.S(verticalButtonsState);
            Object verticalCallback = group.A();
            if (verticalChanged || verticalCallback == c2.l_2.a.a()) {
                final class VerticalButtonsChange extends u_2 implements l_2 {
                    public VerticalButtonsChange() {
                        super(1);
                    }

                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetVerticalButtons(verticalButtonsState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onCheckedChange((Boolean) value);
                        return f0_2.a;
                    }
                }
                verticalCallback = new VerticalButtonsChange();
                group.r(verticalCallback);
            }
            l_2 onVerticalChange = (l_2) verticalCallback;
            group.M();
            GalleryToggle(verticalLabel, verticalButtons, onVerticalChange, group, 0);
            String singleActionLabel = i_2.a(R.string.compose_single_action_label, group, 6);
            boolean singleAction = getSingleAction(singleActionState);
            group.T(-554125631);
            boolean singleActionChanged = group.S(singleActionState);
            Object singleActionCallback = group.A();
            if (singleActionChanged || singleActionCallback == c2.l_2.a.a()) {
                final class SingleActionChange extends u_2 implements l_2 {
                    public SingleActionChange() {
                        super(1);
                    }

                    public final void onCheckedChange(boolean checked) {
                        ComponentGalleryKt.accessSetSingleAction(singleActionState, checked);
                    }

                    @Override
                    public Object invoke(Object value) {
                        onCheckedChange((Boolean) value);
                        return f0_2.a;
                    }
                }
                singleActionCallback = new SingleActionChange();
                group.r(singleActionCallback);
            }
            l_2 onSingleActionChange = (l_2) singleActionCallback;
            group.M();
            GalleryToggle(singleActionLabel, singleAction, onSingleActionChange, group, 0);
            String dialogLabel = i_2.a(R.string.compose_dialog_label, group, 6);
            q2.l_2 dialogButtonModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null);
            group.T(-554125483);
            boolean dialogChanged = group.S(dialogVisibleState);
            Object dialogCallback = group.A();
            if (dialogChanged || dialogCallback == c2.l_2.a.a()) {
                final class DialogOpen extends u_2 implements ex.a_2 {
                    public DialogOpen() {
                        super(0);
                    }

                    public final void onClick() {
                        ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return f0_2.a;
                    }
                }
                dialogCallback = new DialogOpen();
                group.r(dialogCallback);
            }
            ex.a_2 onDialogClick = (ex.a_2) dialogCallback;
            group.M();
            // The dialog and sheet buttons are passed false for enabled, independent of the
            // Enabled toggle.
            JCButtonKt.jcButton(dialogLabel, deepVariant, dialogButtonModifier, false, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onDialogClick, group, 432, 0, 8184);
            String sheetLabel = i_2.a(R.string.compose_sheet_label, group, 6);
            ButtonVariant outlinedDeepVariant = ButtonVariant.OutlinedDeep;
            q2.l_2 sheetButtonModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null);
            group.T(-554125328);
            boolean sheetChanged = group.S(sheetVisibleState);
            Object sheetCallback = group.A();
            if (sheetChanged || sheetCallback == c2.l_2.a.a()) {
                final class SheetOpen extends u_2 implements ex.a_2 {
                    public SheetOpen() {
                        super(0);
                    }

                    public final void onClick() {
                        ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, true);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return f0_2.a;
                    }
                }
                sheetCallback = new SheetOpen();
                group.r(sheetCallback);
            }
            ex.a_2 onSheetClick = (ex.a_2) sheetCallback;
            group.M();
            JCButtonKt.jcButton(sheetLabel, outlinedDeepVariant, sheetButtonModifier, false, 0, 0, 0, 0, 0.0F, 0L, null, null, null, onSheetClick, group, 432, 0, 8184);
            // The two t() calls close the list column first and then the root column. The dialog
            // and sheet are composed after both close, outside the scrolling list.
            group.t();
            group.t();
            group.T(507195479);
            // The message dialog is composed only while dialogVisibleState is true. Every button
            // and the dismiss action set it back to false.
            if (getDialogVisible(dialogVisibleState)) {
                String dialogTitle = i_2.a(R.string.compose_dialog_label, group, 6);
                String dialogMessage = i_2.a(R.string.compose_long_message, group, 6);
                String dialogConfirm = i_2.a(R.string.confirm, group, 6);
                group.T(507195792);
                boolean dialogConfirmChanged = group.S(dialogVisibleState);
                Object dialogConfirmCallback = group.A();
                if (dialogConfirmChanged || dialogConfirmCallback == c2.l_2.a.a()) {
                    final class DialogConfirm extends u_2 implements ex.a_2 {
                        public DialogConfirm() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return f0_2.a;
                        }
                    }
                    dialogConfirmCallback = new DialogConfirm();
                    group.r(dialogConfirmCallback);
                }
                ex.a_2 onDialogConfirm = (ex.a_2) dialogConfirmCallback;
                group.M();
                group.T(507195849);
                // In single-action mode the dialog has no cancel button
                String dialogCancel = getSingleAction(singleActionState) ? null : i_2.a(R.string.cancel, group, 6);
                group.M();
                group.T(507195940);
                boolean dialogCancelChanged = group.S(dialogVisibleState);
                Object dialogCancelCallback = group.A();
                if (dialogCancelChanged || dialogCancelCallback == c2.l_2.a.a()) {
                    final class DialogCancel extends u_2 implements ex.a_2 {
                        public DialogCancel() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return f0_2.a;
                        }
                    }
                    dialogCancelCallback = new DialogCancel();
                    group.r(dialogCancelCallback);
                }
                ex.a_2 onDialogCancel = (ex.a_2) dialogCancelCallback;
                group.M();
                // The vertical-buttons toggle picks the dialog's button layout.
                boolean dialogVertical = getVerticalButtons(verticalButtonsState);
                group.T(507196069);
                boolean dialogDismissChanged = group.S(dialogVisibleState);
                Object dialogDismissCallback = group.A();
                if (dialogDismissChanged || dialogDismissCallback == c2.l_2.a.a()) {
                    final class DialogDismiss extends u_2 implements ex.a_2 {
                        public DialogDismiss() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetDialogVisible(dialogVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return f0_2.a;
                        }
                    }
                    dialogDismissCallback = new DialogDismiss();
                    group.r(dialogDismissCallback);
                }
                ex.a_2 onDialogDismiss = (ex.a_2) dialogDismissCallback;
                group.M();
                DialogsKt.MessageDialog(dialogTitle, dialogMessage, dialogConfirm, true, onDialogConfirm, dialogCancel, false, onDialogCancel, true, dialogVertical, onDialogDismiss, group, 100666368, 0, 64);
            }
            group.M();
            // The bottom list is shown while sheetVisibleState is true. Picking either item, or
            // dismissing, hides it again.
            if (getSheetVisible(sheetVisibleState)) {
                // Both items carry the same label.
                BottomListDialogItem[] items = new BottomListDialogItem[2];
                String itemLabel = i_2.a(R.string.compose_selection_label, group, 6);
                items[0] = new BottomListDialogItem(0, itemLabel, 0, null, 13);
                items[1] = new BottomListDialogItem(0, itemLabel, 0, null, 13);
                List list = r_2.p(items);
                group.T(507196353);
                boolean itemClickChanged = group.S(sheetVisibleState);
                Object itemClickCallback = group.A();
                if (itemClickChanged || itemClickCallback == c2.l_2.a.a()) {
                    final class SheetItemClick extends u_2 implements l_2 {
                        public SheetItemClick() {
                            super(1);
                        }

                        public final void onItemClick(BottomListDialogItem it) {
                            // it is checked for null, but which item was picked is not used. Any
                            // pick only closes the sheet.
                            t_2.g(it, "it");
                            ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, false);
                        }

                        @Override
                        public Object invoke(Object value) {
                            onItemClick((BottomListDialogItem) value);
                            return f0_2.a;
                        }
                    }
                    itemClickCallback = new SheetItemClick();
                    group.r(itemClickCallback);
                }
                l_2 onItemClick = (l_2) itemClickCallback;
                group.M();
                group.T(507196407);
                boolean sheetDismissChanged = group.S(sheetVisibleState);
                Object sheetDismissCallback = group.A();
                if (sheetDismissChanged || sheetDismissCallback == c2.l_2.a.a()) {
                    final class SheetDismiss extends u_2 implements ex.a_2 {
                        public SheetDismiss() {
                            super(0);
                        }

                        public final void onClick() {
                            ComponentGalleryKt.accessSetSheetVisible(sheetVisibleState, false);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return f0_2.a;
                        }
                    }
                    sheetDismissCallback = new SheetDismiss();
                    group.r(sheetDismissCallback);
                }
                ex.a_2 onSheetDismiss = (ex.a_2) sheetDismissCallback;
                group.M();
                DialogsKt.BottomListDialog(list, onItemClick, onSheetDismiss, group, 0);
            }
            if (o_2.H()) {
                o_2.O();
            }
        }
        // The restart block is registered only when group.k() returns a scope. It reruns the
        // screen with changed OR 1 through j2_2.a.
        v2_2 scope = group.k();
        if (scope != null) {
            final class GalleryRestart extends u_2 implements p_2 {
                public GalleryRestart() {
                    super(2);
                }

                public final void restart(c2.l_2 restartComposer, int restartChanged) {
                    ComponentGalleryKt.accessComponentGallery(restartComposer, j2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((c2.l_2) composerArg, ((Number) changedArg).intValue());
                    return f0_2.a;
                }
            }
            scope.a(new GalleryRestart());
        }
    }

    /**
     * Each flag state holds a Boolean. The cast fails if the stored value is not a Boolean.
     */
    public static final boolean getEnabled(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setEnabled(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getDialogVisible(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setDialogVisible(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getSheetVisible(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setSheetVisible(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getInputError(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setInputError(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getVerticalButtons(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setVerticalButtons(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    public static final boolean getSingleAction(n1_2 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    public static final void setSingleAction(n1_2 state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * The input state holds a String. The cast returns null unchanged if null is stored.
     */
    public static final String getInputText(n1_2 state) {
        return (String) state.getValue();
    }

    public static final void setInputText(n1_2 state, String value) {
        state.setValue(value);
    }

    /**
     * Draws one labelled row: the label takes the free width and a switch sits at the end. This
     * function is also called through accessGalleryToggle from the card content and from its own
     * restart block, so its signature must stay in step with both.
     */
    public static final void GalleryToggle(String label, boolean checked, l_2 onCheckedChange, c2.l_2 composer, int changed) {
        // dirty starts as the caller's flags and gains a result for each parameter whose flag slot
        // the caller left at 0, meaning unknown.
        int dirty = changed;
        c2.l_2 group = composer.h(-932853379);
        // Slot for label (mask 0xe): 4 means the value differs from the stored one, 2 means it
        // matches.
        if ((changed & 0xe) == 0) {
            dirty = (group.S(label) ? 4 : 2) | changed;
        }
        // Slot for checked (mask 0x70): 32 means changed, 16 means the same.
        if ((changed & 0x70) == 0) {
            dirty |= group.a(checked) ? 32 : 16;
        }
        // Slot for onCheckedChange (mask 0x380): 256 means changed, 128 means the same.
        if ((changed & 0x380) == 0) {
            dirty |= group.C(onCheckedChange) ? 256 : 128;
        }
        // The body is skipped only when all three slots report "same" (2 + 16 + 128 = 146) and
        // group.i() allows skipping. Any changed argument forces the row to be redrawn.
        if ((dirty & 0x2db) == 146 && group.i()) {
            group.J();
        } else {
            if (o_2.H()) {
                o_2.P(-932853379, dirty, -1, "com.example.compose.GalleryToggle (ComposeTestActivity.kt:137)");
            }
            q2.l_2.a_2 modifierCompanion = q2.l_2.a_5;
            q2.l_2 rowModifier = androidx.compose.foundation.layout.e_2.g(modifierCompanion, 0.0F, 1, null);
            q2.e_2.c_2 verticalAlignment = q2.e_2.a.h();
            // The row arrangement and the vertical alignment decide how the label and the switch
            // line up. The 48 passes flags for these two arguments.
            c0_2 rowMeasurePolicy = l0_2.b(h1.b_2.a.c(), verticalAlignment, group, 48);
            int rowHash = c2.h_2.a(group, 0);
            y_2 rowLocals = group.p();
            q2.l_2 rowMaterialized = k_2.e(group, rowModifier);
            g_2.a_2 nodeFactory = g_2.d0;
            ex.a_2 rowConstructor = nodeFactory.a();
            // A node can only be emitted into a group whose j() result is non-null. c2.h_2.c() is
            // called when it is null.
            if (group.j() == null) {
                c2.h_2.c();
            }
            group.G();
            // On first composition the row node is created with rowConstructor. On later passes
            // q() reuses the existing node instead.
            if (group.f()) {
                group.m(rowConstructor);
            } else {
                group.q();
            }
            c2.l_2 rowUpdater = z3_2.a(group);
            z3_2.b(rowUpdater, rowMeasurePolicy, nodeFactory.c());
            z3_2.b(rowUpdater, rowLocals, nodeFactory.e());
            p_2 rowSetHash = nodeFactory.b();
            // The hash is written again only on first insertion or when the stored value differs.
            // This avoids redundant updates on every recomposition.
            if (rowUpdater.f() || !t_2.b(rowUpdater.A(), rowHash)) {
                rowUpdater.r(rowHash);
                rowUpdater.H(rowHash, rowSetHash);
            }
            z3_2.b(rowUpdater, rowMaterialized, nodeFactory.d());
            // Weight 1.0 lets the label fill the remaining width, so the switch stays pinned to
            // the end of the row.
            q2.l_2 labelModifier = n0_2.b(o0_2.a, modifierCompanion, 1.0F, false, 2, null);
            long labelColor = u3.a_2.a(R.color.text_2, group, 6);
            // Only the label's own slot is forwarded to the text call, so that call can skip when
            // the label is unchanged.
            int labelChanged = dirty & 0xe;
            s0_2.b(label, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, group, labelChanged, 0, 131064);
            group.T(-47962071);
            // A value of 4 in the label slot means the label changed. The semantics callback
            // captures label, so it must be rebuilt then; otherwise the cached callback is reused.
            int labelDirty = labelChanged == 4 ? 1 : 0;
            Object semanticsCallback = group.A();
            if (labelDirty != 0 || semanticsCallback == c2.l_2.a.a()) {
                // Gives the switch the label as its accessibility description
                final class ToggleSemantics extends u_2 implements l_2 {
                    public ToggleSemantics() {
                        super(1);
                    }

                    public final void applySemantics(w3.x_2 $this$semantics) {
                        t_2.g($this$semantics, "$this$semantics");
                        v_2.R($this$semantics, label);
                    }

                    @Override
                    public Object invoke(Object value) {
                        applySemantics((w3.x_2) value);
                        return f0_2.a;
                    }
                }
                semanticsCallback = new ToggleSemantics();
                group.r(semanticsCallback);
            }
            l_2 semantics = (l_2) semanticsCallback;
            group.M();
            // Shifting right by 3 moves the checked slot (0x70 becomes 0xe) and the callback slot
            // (0x380 becomes 0x70) into the switch's first two parameter positions. The mask 0x7e
            // keeps just those two slots.
            JCSwitchKt.JCSwitch(checked, onCheckedChange, w3.o_2.c(modifierCompanion, false, semantics, 1, null), false, group, dirty >> 3 & 0x7e, 8);
            group.t();
            if (o_2.H()) {
                o_2.O();
            }
        }
        // The restart block is registered only when group.k() returns a scope. When it returns
        // null, no rerun is scheduled.
        v2_2 scope = group.k();
        if (scope != null) {
            final class ToggleRestart extends u_2 implements p_2 {
                public ToggleRestart() {
                    super(2);
                }

                /**
                 * OR-ing 1 into changed before passing it through j2_2.a marks the rerun as a
                 * forced recomposition. The captured arguments are replayed unchanged.
                 */
                public final void restart(c2.l_2 restartComposer, int restartChanged) {
                    ComponentGalleryKt.accessGalleryToggle(label, checked, onCheckedChange, restartComposer, j2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((c2.l_2) composerArg, ((Number) changedArg).intValue());
                    return f0_2.a;
                }
            }
            scope.a(new ToggleRestart());
        }
    }

    public static final void accessComponentGallery(c2.l_2 composer, int changed) {
        ComponentGallery(composer, changed);
    }

    public static final boolean accessGetEnabled(n1_2 state) {
        return getEnabled(state);
    }

    public static final void accessSetEnabled(n1_2 state, boolean value) {
        setEnabled(state, value);
    }

    public static final void accessSetDialogVisible(n1_2 state, boolean value) {
        setDialogVisible(state, value);
    }

    public static final void accessSetSheetVisible(n1_2 state, boolean value) {
        setSheetVisible(state, value);
    }

    public static final boolean accessGetInputError(n1_2 state) {
        return getInputError(state);
    }

    public static final void accessSetInputError(n1_2 state, boolean value) {
        setInputError(state, value);
    }

    public static final void accessSetVerticalButtons(n1_2 state, boolean value) {
        setVerticalButtons(state, value);
    }

    public static final void accessSetSingleAction(n1_2 state, boolean value) {
        setSingleAction(state, value);
    }

    public static final String accessGetInputText(n1_2 state) {
        return getInputText(state);
    }
}

package compose.settings;

import b1.b0_2;

import c2.j2_2;
import c2.o_2;
import c2.v2_2;
import c2.y_2;
import c2.z3_2;

import com.garlavio.doriff.R;

import ex.p_2;

import fx.t_2;
import fx.u_2;

import h1.l0_2;
import h1.n0_2;
import h1.o0_2;

import m3.c0_2;

import q2.k_2;
import q2.l_2;

import qw.f0_2;

import w3.v_2;
import w3.x_2;

import z1.s0_2;

import z3.q0_2;

public abstract class NormalListItemKt {
    /**
     * A clickable list row with an optional leading icon, a title filling the remaining width, and
     * a trailing icon shown only when selected; icon ids of 0 or less mean no icon.
     */
    public static final void NormalListItem(l_2 modifier, String title, int icon, int selectedIcon, boolean enabled, boolean selected, ex.a_2 onClick, c2.l_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        t_2.g(modifier, "modifier");
        t_2.g(title, "title");
        c2.l_2 composer = parentComposer.h(933766845);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.S(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.S(title) ? 32 : 16;
        }
        int iconDefault = defaults & 4;
        if (iconDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.d(icon) ? 256 : 128;
        }
        int selectedIconDefault = defaults & 8;
        if (selectedIconDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.d(selectedIcon) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 16;
        if (enabledDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.a(enabled) ? 16384 : 8192;
        }
        int selectedDefault = defaults & 32;
        if (selectedDefault != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.a(selected) ? 131072 : 65536;
        }
        int onClickDefault = defaults & 64;
        ex.a_2 clickAction;
        if (onClickDefault != 0) {
            dirty |= 1572864;
            clickAction = onClick;
        } else {
            clickAction = onClick;
            if ((changed & 3670016) == 0) {
                dirty |= composer.C(onClick) ? 1048576 : 524288;
            }
        }
        // Skips only when every argument's bits report unchanged and skipping is allowed.
        if ((dirty & 2995931) == 599186 && composer.i()) {
            composer.J();
        } else {
            if (iconDefault != 0) {
                icon = 0;
            }
            if (selectedIconDefault != 0) {
                selectedIcon = 0;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            if (o_2.H()) {
                o_2.P(933766845, dirty, -1, "com.garlavio.compose.view.NormalListItem (NormalListItem.kt:47)");
            }
            l_2 clickModifier;
            // A null click action leaves the row not clickable, so enabled then only affects the
            // text colour.
            if (clickAction != null) {
                clickModifier = androidx.compose.foundation.b_2.f(l_2.a_5, enabled, null, null, clickAction, 6, null);
            } else {
                clickModifier = l_2.a_5;
            }
            composer.T(-79920931);
            // The semantics lambda is rebuilt only when selected is known to have changed, or on
            // first composition.
            int selectedChanged = (dirty & 458752) == 131072 ? 1 : 0;
            Object cached = composer.A();
            if (selectedChanged != 0 || cached == c2.l_2.a.a()) {
                boolean isSelected = selected;
                final class SelectedSemantics extends u_2 implements ex.l_2 {
                    public SelectedSemantics() {
                        super(1);
                    }

                    public final void applySemantics(x_2 $this$semantics) {
                        t_2.g($this$semantics, "$this$semantics");
                        // Exposes selected state to accessibility services.
                        v_2.Z($this$semantics, isSelected);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        applySemantics((x_2) obj);
                        return f0_2.a;
                    }
                }
                cached = new SelectedSemantics();
                composer.r(cached);
            }
            ex.l_2 semantics = (ex.l_2) cached;
            composer.M();
            // Semantics merge descendants so the row is announced as one item; large horizontal
            // and medium vertical spacing are applied after the click modifier, so padding is part
            // of the clickable area.
            l_2 rowModifier = androidx.compose.foundation.layout.d_2.i(w3.o_2.b(modifier, true, semantics).f(clickModifier), u3.e_2.a(R.dimen.spacing_large, composer, 6), u3.e_2.a(R.dimen.spacing_medium, composer, 6));
            q2.e_2.c_2 verticalAlignment = q2.e_2.a.h();
            c0_2 rowPolicy = l0_2.b(h1.b_2.a.c(), verticalAlignment, composer, 48);
            int compositeKey = c2.h_2.a(composer, 0);
            y_2 locals = composer.p();
            l_2 materialized = k_2.e(composer, rowModifier);
            o3.g_2.a_2 node = o3.g_2.d0;
            ex.a_2 factory = node.a();
            if (composer.j() == null) {
                c2.h_2.c();
            }
            composer.G();
            if (composer.f()) {
                composer.m(factory);
            } else {
                composer.q();
            }
            c2.l_2 updater = z3_2.a(composer);
            z3_2.b(updater, rowPolicy, node.c());
            z3_2.b(updater, locals, node.e());
            p_2 setKey = node.b();
            if (updater.f() || !t_2.b(updater.A(), compositeKey)) {
                updater.r(compositeKey);
                updater.H(compositeKey, setKey);
            }
            z3_2.b(updater, materialized, node.d());
            o0_2 rowScope = o0_2.a;
            composer.T(-1914192209);
            if (icon > 0) {
                // Leading icon gets medium spacing at its end, separating it from the title.
                b0_2.a(u3.d_2.c(icon, composer, (dirty >> 6) & 14), null, androidx.compose.foundation.layout.d_2.l(l_2.a_5, 0.0f, 0.0f, u3.e_2.a(R.dimen.spacing_medium, composer, 6), 0.0f, 11, null), null, null, 0.0f, null, composer, 56, 120);
            }
            composer.M();
            // Disabled wins over selected when choosing the title colour.
            long textColor = u3.a_2.a(!enabled ? R.color.text_4 : selected ? R.color.text_9 : R.color.text_1, composer, 0);
            q0_2 textStyle = z1.x_2.a.c(composer, z1.x_2.b).a();
            // Weight 1 makes the title take all free width, pushing the selected icon to the end.
            s0_2.b(title, n0_2.b(rowScope, l_2.a_5, 1.0f, false, 2, null), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, (dirty >> 3) & 14, 0, 65528);
            composer.T(-79920090);
            // The second icon is only shown while the item is selected
            if (selectedIcon > 0 && selected) {
                b0_2.a(u3.d_2.c(selectedIcon, composer, (dirty >> 9) & 14), null, null, null, null, 0.0f, null, composer, 56, 124);
            }
            composer.M();
            composer.t();
            if (o_2.H()) {
                o_2.O();
            }
        }
        v2_2 scope = composer.k();
        // Captures the resolved values, not the raw arguments, so a restart redraws with the same
        // defaults.
        if (scope != null) {
            int capturedIcon = icon;
            int capturedSelectedIcon = selectedIcon;
            boolean capturedEnabled = enabled;
            boolean capturedSelected = selected;
            ex.a_2 capturedOnClick = clickAction;
            final class Recompose extends u_2 implements p_2 {
                public Recompose() {
                    super(2);
                }

                public final void render(c2.l_2 nextComposer, int force) {
                    NormalListItemKt.NormalListItem(modifier, title, capturedIcon, capturedSelectedIcon, capturedEnabled, capturedSelected, capturedOnClick, nextComposer, j2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((c2.l_2) obj, ((Number) obj2).intValue());
                    return f0_2.a;
                }
            }
            scope.a(new Recompose());
        }
    }
}

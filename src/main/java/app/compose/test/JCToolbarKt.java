/*
 * Draws a fixed-height toolbar made of a title text, an optional back icon button, a trailing row
 * that can hold a more icon button and a plain or clickable text, and an optional divider.
 * JCToolbar resolves its own defaults, then forwards to JCToolbarWithModifier with
 * Modifier.Companion and enabled set to true, remapping its change bits to fit the longer
 * parameter list. JCToolbarWithModifier measures the back button and the trailing row through
 * size-change callbacks that write two MutableIntState holders. The larger of those two widths
 * sets the title's side padding on the next pass. Both functions register a restart lambda that
 * calls the same function again with the values they resolved.
 */
package app.compose.test;

import android.app.Activity;

import androidx.compose.foundation.ImageKt;

import base.BaseActivity;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;

import com.garlavio.doriff.R;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import androidx.compose.ui.unit.IntSize;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.ComposedModifierKt;

import kotlin.Unit;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.ui.text.TextStyle;

/**
 * Holds static functions only and has no fields, so all per-call state lives in the composer and
 * in the two MutableIntState holders that JCToolbarWithModifier creates.
 */
public abstract class JCToolbarKt {
   /**
    * Entry point without a modifier. $default has one bit per parameter in declaration order:
    * title 1, backIcon 2, text 4, moreIcon 8, isTab 0x10, onBackClick 0x20, onTextClick 0x40 and
    * onMoreClick 0x80. A set bit replaces that argument by its default before drawing. $changed
    * gives each parameter a 3-bit slot starting at bit 1, and dirty fills in any slot the caller
    * left at zero.
    */
   public static final void JCToolbar(String title, int backIcon, String text, int moreIcon, boolean isTab, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onTextClick, kotlin.jvm.functions.Function0 onMoreClick, Composer $composer, int $changed, int $default) {
      int dirty = $changed;
      // The key 561285088 is also the one passed to traceEventStart below, so trace events and
      // this function share one identifier.
      Composer composer = $composer.h(561285088);
      int titleDefault = $default & 1;
      String titleValue;
      // A defaulted title gets slot value 6, so its argument is not examined. Otherwise, when the
      // caller left the slot at zero, the slot gets 4 or 2 depending on composer.S(title). Every
      // later parameter repeats this with its own mask; for example, backIcon uses 0x70 with
      // values 32 or 16.
      if (titleDefault != 0) {
         dirty = $changed | 6;
         titleValue = title;
      } else if (($changed & 0xe) == 0) {
         titleValue = title;
         dirty = (composer.S(title) ? 4 : 2) | $changed;
      } else {
         titleValue = title;
      }

      int backIconDefault = $default & 2;
      if (backIconDefault != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.d(backIcon) ? 32 : 16;
      }

      int textDefault = $default & 4;
      String textValue;
      if (textDefault != 0) {
         dirty |= 0x180;
         textValue = text;
      } else if (($changed & 0x380) == 0) {
         textValue = text;
         dirty |= composer.S(text) ? 256 : 128;
      } else {
         textValue = text;
      }

      // moreIcon follows the same rule as backIcon, with composer.d and slot values 2048 or 1024
      // under mask 0x1c00.
      int moreIconDefault = $default & 8;
      if (moreIconDefault != 0) {
         dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         dirty |= composer.d(moreIcon) ? 2048 : 1024;
      }

      int isTabDefault = $default & 0x10;
      if (isTabDefault != 0) {
         dirty |= 0x6000;
      } else if (($changed & 0xe000) == 0) {
         dirty |= composer.a(isTab) ? 16384 : 8192;
      }

      // onBackClick is resolved in nested form, but its slot rules match the others: 0x30000 when
      // defaulted, or else 131072 or 65536 from composer.C when the caller left the slot empty.
      int onBackClickDefault = $default & 0x20;
      kotlin.jvm.functions.Function0 onBackClickValue;
      if (onBackClickDefault != 0) {
         dirty |= 0x30000;
         onBackClickValue = onBackClick;
      } else {
         onBackClickValue = onBackClick;
         if (($changed & 0x70000) == 0) {
            dirty |= composer.C(onBackClick) ? 131072 : 65536;
         }
      }

      int onTextClickDefault = $default & 0x40;
      if (onTextClickDefault != 0) {
         dirty |= 0x180000;
      } else if (($changed & 0x380000) == 0) {
         dirty |= composer.C(onTextClick) ? 1048576 : 524288;
      }

      int onMoreClickDefault = $default & 0x80;
      if (onMoreClickDefault != 0) {
         dirty |= 0xc00000;
      } else if (($changed & 0x1c00000) == 0) {
         dirty |= composer.C(onMoreClick) ? 8388608 : 4194304;
      }

      kotlin.jvm.functions.Function0 onTextClickValue;
      kotlin.jvm.functions.Function0 onMoreClickValue;
      // Skipping needs both conditions: the masked dirty bits must equal the fixed pattern, and
      // composer.i() must return true. In that case composer.J() runs and nothing is drawn. No
      // defaults are applied on this path, so the restart lambda below captures the raw arguments.
      if ((dirty & 0x16db6db) == 4793490 && composer.i()) {
         composer.J();
         onTextClickValue = onTextClick;
         onMoreClickValue = onMoreClick;
      } else {
         // Defaults are applied only on the drawing path. They are an empty title, the ic_back
         // drawable, empty text, moreIcon 0 (which hides the more button, since only positive ids
         // are shown), isTab true and null callbacks.
         if (titleDefault != 0) {
            titleValue = "";
         }

         if (backIconDefault != 0) {
            backIcon = R.drawable.ic_back;
         }

         if (textDefault != 0) {
            textValue = "";
         }

         if (moreIconDefault != 0) {
            moreIcon = 0;
         }

         if (isTabDefault != 0) {
            isTab = true;
         }

         // onMoreClickValue starts as null and takes the argument only when bit 0x80 of $default
         // is clear.
         onMoreClickValue = null;
         if (onBackClickDefault != 0) {
            onBackClickValue = null;
         }

         onTextClickValue = onTextClickDefault != 0 ? null : onTextClick;
         if (onMoreClickDefault == 0) {
            onMoreClickValue = onMoreClick;
         }

         // Start and end are guarded by the same isTraceInProgress check, so traceEventEnd follows
         // a traceEventStart only when tracing is active.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(561285088, dirty, -1, "com.garlavio.compose.JCToolbar (JCToolbar.kt:45)");
         }

         androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
         // JCToolbarWithModifier puts modifier first and enabled after isTab, so every slot moves.
         // Title through isTab shift left by 3 bits; for example, a title slot value 4 at 0x4
         // becomes 0x20. The three callbacks shift by 6 to jump over the inserted enabled slot, so
         // onBackClick's 0x70000 becomes 0x1c00000.
         int shiftedBy3 = dirty << 3;
         int shiftedBy6 = dirty << 6;
         // The constant 0x180006 fills the modifier slot with 6 and the enabled slot with
         // 0x180000, because both are passed as fixed values: Modifier.Companion and true. The
         // final 0 marks no parameter as defaulted, since every default has already been resolved
         // here.
         JCToolbarWithModifier(modifierCompanion, titleValue, backIcon, textValue, moreIcon, isTab, true, onBackClickValue, onTextClickValue, onMoreClickValue, composer,
               shiftedBy3 & 0x70000 | (shiftedBy3 & 0x70 | 0x180006 | shiftedBy3 & 0x380 | shiftedBy3 & 0x1c00 | shiftedBy3 & 0xe000)
               | shiftedBy6 & 0x1c00000 | 0xe000000 & shiftedBy6 | shiftedBy6 & 0x70000000, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // A restart lambda is registered only when composer.k() returns a scope. It captures the
      // resolved values and passes the original $default, so defaulted parameters are replaced
      // again on a rerun. updateChangedFlags receives $changed with bit 0 set.
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         String restartTitle = titleValue;
         int restartBackIcon = backIcon;
         String restartText = textValue;
         int restartMoreIcon = moreIcon;
         boolean restartIsTab = isTab;
         kotlin.jvm.functions.Function0 restartOnBackClick = onBackClickValue;
         kotlin.jvm.functions.Function0 restartOnTextClick = onTextClickValue;
         kotlin.jvm.functions.Function0 restartOnMoreClick = onMoreClickValue;
         // Two-argument lambda that ignores its changed argument and reruns JCToolbar with the
         // captured values. invoke casts the second argument to Number, takes its int value and
         // returns Unit.
         final class RestartGroup extends Lambda implements Function2 {
            public RestartGroup() {
               super(2);
            }

            public final void compose(Composer innerComposer, int changed) {
               JCToolbarKt.JCToolbar(restartTitle, restartBackIcon, restartText, restartMoreIcon, restartIsTab, restartOnBackClick, restartOnTextClick, restartOnMoreClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               compose((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.a(new RestartGroup());
      }

   }

   /**
    * Full form of the toolbar. $default bits follow declaration order, from modifier at 1 to
    * onMoreClick at 0x200. Change slots start at 0xe for modifier, so every later slot sits three
    * bits above its place in JCToolbar, and the callbacks sit six bits above. The body builds a
    * box holding the title, an optional back button, a trailing row and an optional divider, in
    * that order.
    */
   public static final void JCToolbarWithModifier(androidx.compose.ui.Modifier modifier, String title, int backIcon, String text, int moreIcon, boolean isTab, boolean enabled, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onTextClick, kotlin.jvm.functions.Function0 onMoreClick, Composer $composer, int $changed, int $default) {
      int dirty = $changed;
      Composer composer = $composer.h(642822385);
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.S(modifier) ? 4 : 2) | $changed;
      }

      int titleDefault = $default & 2;
      String titleValue;
      if (titleDefault != 0) {
         dirty |= 0x30;
         titleValue = title;
      } else if (($changed & 0x70) == 0) {
         titleValue = title;
         dirty |= composer.S(title) ? 32 : 16;
      } else {
         titleValue = title;
      }

      int backIconDefault = $default & 4;
      if (backIconDefault != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.d(backIcon) ? 256 : 128;
      }

      int textDefault = $default & 8;
      String textValue;
      if (textDefault != 0) {
         dirty |= 0xc00;
         textValue = text;
      } else if (($changed & 0x1c00) == 0) {
         textValue = text;
         dirty |= composer.S(text) ? 2048 : 1024;
      } else {
         textValue = text;
      }

      int moreIconDefault = $default & 0x10;
      if (moreIconDefault != 0) {
         dirty |= 0x6000;
      } else if ((0xe000 & $changed) == 0) {
         dirty |= composer.d(moreIcon) ? 16384 : 8192;
      }

      int isTabDefault = $default & 0x20;
      if (isTabDefault != 0) {
         dirty |= 0x30000;
      } else if (($changed & 0x70000) == 0) {
         dirty |= composer.a(isTab) ? 131072 : 65536;
      }

      // enabled gates both icon buttons and the text action, and it picks the colour of the
      // clickable text. Its default is true.
      int enabledDefault = $default & 0x40;
      if (enabledDefault != 0) {
         dirty |= 0x180000;
      } else if (($changed & 0x380000) == 0) {
         dirty |= composer.a(enabled) ? 1048576 : 524288;
      }

      int onBackClickDefault = $default & 0x80;
      if (onBackClickDefault != 0) {
         dirty |= 0xc00000;
      } else if (($changed & 0x1c00000) == 0) {
         dirty |= composer.C(onBackClick) ? 8388608 : 4194304;
      }

      int onTextClickDefault = $default & 0x100;
      if (onTextClickDefault != 0) {
         dirty |= 0x6000000;
      } else if (($changed & 0xe000000) == 0) {
         dirty |= composer.C(onTextClick) ? 67108864 : 33554432;
      }

      int onMoreClickDefault = $default & 0x200;
      if (onMoreClickDefault != 0) {
         dirty |= 0x30000000;
      } else if (($changed & 0x70000000) == 0) {
         dirty |= composer.C(onMoreClick) ? 536870912 : 268435456;
      }

      kotlin.jvm.functions.Function0 onTextClickValue;
      kotlin.jvm.functions.Function0 onBackClickValue;
      kotlin.jvm.functions.Function0 onMoreClickValue;
      // Uses the same skip rule as JCToolbar with a wider mask. When skipped, the callbacks keep
      // their raw arguments and enabled keeps its argument for the restart lambda.
      if ((dirty & 0x5b6db6db) == 306783378 && composer.i()) {
         composer.J();
         onTextClickValue = onTextClick;
         onBackClickValue = onBackClick;
         onMoreClickValue = onMoreClick;
      } else {
         if (titleDefault != 0) {
            titleValue = "";
         }

         if (backIconDefault != 0) {
            backIcon = R.drawable.ic_back;
         }

         if (textDefault != 0) {
            textValue = "";
         }

         if (moreIconDefault != 0) {
            moreIcon = 0;
         }

         // isTab and enabled resolve to true when defaulted. The callbacks resolve to null, which
         // later disables the more button and turns the text into plain, non-clickable text.
         isTab = isTabDefault != 0 ? true : isTab;
         boolean enabledValue = enabledDefault != 0 ? true : enabled;
         kotlin.jvm.functions.Function0 backClick = onBackClickDefault != 0 ? null : onBackClick;
         if (onTextClickDefault != 0) {
            onTextClickValue = null;
         } else {
            onTextClickValue = onTextClick;
         }

         kotlin.jvm.functions.Function0 moreClick = onMoreClickDefault != 0 ? null : onMoreClick;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(642822385, dirty, -1, "com.garlavio.compose.JCToolbar (JCToolbar.kt:63)");
         }

         Activity activity = (Activity) composer.l(((f.b_2) null).a());
         OnBackPressedDispatcherOwner dispatcherOwner = ((f.c_2) null).a_5.a(composer, ((f.c_2) null).c);
         OnBackPressedDispatcher onBackPressedDispatcher;
         // With no dispatcher owner the dispatcher stays null, and the back handler skips the
         // dispatcher step.
         if (dispatcherOwner != null) {
            onBackPressedDispatcher = dispatcherOwner.getOnBackPressedDispatcher();
         } else {
            onBackPressedDispatcher = null;
         }

         // Both sizes are read from dimension resources on each drawing pass. touchTarget sizes
         // the two icon buttons, and iconSize sizes the images inside them.
         float touchTarget = PrimitiveResources_androidKt.dimensionResource(R.dimen.touch_target, composer, 6);
         float iconSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size, composer, 6);
         // The width holders start at 0, so on the first pass the title padding is zero. It only
         // grows after the size callbacks have written the measured widths. Each holder is created
         // only when composer.A() returns the Composer.Companion.a() marker, then handed to
         // composer.r. The surrounding T and M calls use a separate key for each holder.
         composer.T(-1806931331);
         Object leadingState = composer.A();
         Composer.Companion composerCompanion = Composer.Companion;
         if (leadingState == composerCompanion.a()) {
            leadingState = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.r(leadingState);
         }

         MutableIntState leadingWidth = (MutableIntState) leadingState;
         composer.M();
         composer.T(-1806931273);
         Object trailingState = composer.A();
         if (trailingState == composerCompanion.a()) {
            trailingState = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.r(trailingState);
         }

         MutableIntState trailingWidth = (MutableIntState) trailingState;
         composer.M();
         // Pads the title on both sides by the wider of the leading and trailing content so it stays centred.
         float titlePadding = ((androidx.compose.ui.unit.Density) composer.l(CompositionLocalsKt.getLocalDensity())).d1(Math.max(getLeadingWidth(leadingWidth), getTrailingWidth(trailingWidth)));
         androidx.compose.ui.Modifier containerModifier = androidx.compose.foundation.layout.SizeKt.h(androidx.compose.foundation.layout.SizeKt.g(modifier, 0.0F, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.title_height, composer, 6));
         androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
         MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.g(alignment.m(), false);
         // The box node receives its measure policy, composition locals, key hash and materialized
         // modifier through Updater calls. The hash is written again only when composer.f() is
         // true or the stored value differs from boxHash.
         int boxHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap boxLocals = composer.p();
         androidx.compose.ui.Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, containerModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0 boxFactory = node.a();
         // invalidApplier is called when composer.j() returns null, before any node is created or
         // reused.
         if (composer.j() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.G();
         if (composer.f()) {
            composer.m(boxFactory);
         } else {
            composer.q();
         }

         Composer boxUpdater = Updater.a(composer);
         Updater.b(boxUpdater, boxPolicy, node.c());
         Updater.b(boxUpdater, boxLocals, node.e());
         Function2 setBoxHash = node.b();
         if (boxUpdater.f() || !Intrinsics.areEqual(boxUpdater.A(), boxHash)) {
            boxUpdater.r(boxHash);
            boxUpdater.H(boxHash, setBoxHash);
         }

         Updater.b(boxUpdater, boxModifier, node.d());
         // From here on, the title, back button, trailing row and divider share this box as
         // parent, and each is positioned through boxScope.a with an alignment value.
         androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
         androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
         androidx.compose.ui.Modifier centerModifier = boxScope.a(modifierCompanion, alignment.d());
         androidx.compose.ui.Modifier titleModifier = androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.foundation.layout.SizeKt.g(centerModifier, 0.0F, 1, null), titlePadding, 0.0F, 2, null);
         // The title uses a MaterialTheme style, the text_1 colour, TextAlign.Companion.a() and
         // TextOverflow.Companion.b(). The expression dirty >> 3 & 0xe moves the title slot down
         // to the first slot of the text call, so a value of 32 becomes 4.
         TextStyle titleStyle = MaterialTheme.a.c(composer, MaterialTheme.b).m();
         long titleColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_1, composer, 6);
         int textAlign = TextAlign.Companion.a();
         int overflow = TextOverflow.Companion.b();
         TextAlign textAlignValue = TextAlign.h(textAlign);
         TextKt.b(titleValue, titleModifier, titleColor, 0L, null, null, null, 0L, null, textAlignValue, 0L, overflow, false, 1, 0, null, titleStyle, composer, dirty >> 3 & 0xe,
               3120, 54776);
         // The back button exists only for a positive backIcon; a zero or negative id skips it.
         // The M call after the branch runs either way, and onBackClickValue takes the resolved
         // callback on both paths for the restart lambda. Every T call in this body is matched by
         // one M call on each path, including the skipped branches.
         composer.T(-775183575);
         if (backIcon > 0) {
            androidx.compose.ui.Modifier backModifier = androidx.compose.foundation.layout.SizeKt.m(boxScope.a(modifierCompanion, alignment.g()), touchTarget);
            composer.T(-775183436);
            // The leading callback only writes the shared holder, so it is built when composer.A()
            // returns the marker and reused otherwise, without checking any parameter.
            Object leadingCallback = composer.A();
            if (leadingCallback == composerCompanion.a()) {
               final class LeadingSizeCallback extends Lambda implements kotlin.jvm.functions.Function1 {
                  public LeadingSizeCallback() {
                     super(1);
                  }

                  public final void onSizeChanged(long size) {
                     // IntSize packs the width into the upper 32 bits of its long, so shifting
                     // right by 32 keeps the width. A 144 by 48 size packs as 144L << 32 | 48 and
                     // yields 144.
                     JCToolbarKt.setLeadingOffset(leadingWidth, (int) (size >> 32));
                  }

                  @Override
                  public Object invoke(Object o) {
                     onSizeChanged(((IntSize) o).i());
                     return Unit.INSTANCE;
                  }
               }
               leadingCallback = new LeadingSizeCallback();
               composer.r(leadingCallback);
            }

            kotlin.jvm.functions.Function1 onLeadingSizeChanged = (kotlin.jvm.functions.Function1) leadingCallback;
            composer.M();
            androidx.compose.ui.Modifier backButtonModifier = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(backModifier, onLeadingSizeChanged);
            // The button is enabled when enabled is true and at least one back target exists: a
            // callback, the activity or a dispatcher. If all three are null, it stays disabled.
            boolean backEnabled = enabledValue && (backClick != null || activity != null || onBackPressedDispatcher != null);
            OnBackPressedDispatcher dispatcher = onBackPressedDispatcher;
            // Back goes to the callback first, then the activity, then the dispatcher, and finishes the activity last.
            final class BackClickHandler extends Lambda implements kotlin.jvm.functions.Function0 {
               public BackClickHandler() {
                  super(0);
               }

               public final void onClick() {
                  kotlin.jvm.functions.Function0 action = backClick;
                  if (action != null) {
                     action.invoke();
                     return;
                  }
                  // Only BaseActivity subclasses are routed to onBackPressed here. Any other
                  // Activity goes on to the dispatcher, and it is finished only when there is no
                  // dispatcher.
                  if (activity instanceof BaseActivity) {
                     ((BaseActivity) activity).onBackPressed();
                     return;
                  }
                  OnBackPressedDispatcher backDispatcher = dispatcher;
                  if (backDispatcher != null) {
                     backDispatcher.l();
                     return;
                  }
                  if (activity != null) {
                     activity.finish();
                  }
               }

               @Override
               public Object invoke() {
                  onClick();
                  return Unit.INSTANCE;
               }
            }
            // A new BackClickHandler is built on every drawing pass, so it always reads the
            // current callback, activity and dispatcher.
            BackClickHandler backClickHandler = new BackClickHandler();
            int backIconRes = backIcon;
            final class BackIconContent extends Lambda implements Function2 {
               public BackIconContent() {
                  super(2);
               }

               public final void compose(Composer innerComposer, int changed) {
                  if ((changed & 0xb) == 2 && innerComposer.i()) {
                     innerComposer.J();
                     return;
                  }
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(675133679, changed, -1, "com.garlavio.compose.JCToolbar.<anonymous>.<anonymous> (JCToolbar.kt:98)");
                  }
                  // The image takes its content description from the back string and its size from
                  // iconSize, which the lambda captures from the enclosing pass.
                  ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(backIconRes, innerComposer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back, innerComposer, 6), androidx.compose.foundation.layout.SizeKt.m(androidx.compose.ui.Modifier.Companion, iconSize), null, null, 0.0F, null, innerComposer, 8, 120);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }

               @Override
               public Object invoke(Object o, Object o1) {
                  compose((Composer) o, ((Number) o1).intValue());
                  return Unit.INSTANCE;
               }
            }
            BackIconContent backIconContent = new BackIconContent();
            onBackClickValue = backClick;
            // The content lambda is wrapped through ComposableLambdaKt.d with key 675133679, the
            // same key as its traceEventStart.
            androidx.compose.material3.IconButtonKt.IconButton(backClickHandler, backButtonModifier, backEnabled, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(675133679, true, backIconContent, composer, 54), composer, 196608, 24);
         } else {
            onBackClickValue = backClick;
         }

         composer.M();
         // The whole trailing row is measured for the title padding. When both the more button and
         // the text are present, the width written to trailingWidth covers both.
         androidx.compose.ui.Modifier trailingModifier = boxScope.a(modifierCompanion, alignment.e());
         composer.T(-775182510);
         Object trailingCallback = composer.A();
         if (trailingCallback == composerCompanion.a()) {
            final class TrailingSizeCallback extends Lambda implements kotlin.jvm.functions.Function1 {
               public TrailingSizeCallback() {
                  super(1);
               }

               public final void onSizeChanged(long size) {
                  // Writes the row width, taken from the upper 32 bits just as for the back
                  // button.
                  JCToolbarKt.setTrailingOffset(trailingWidth, (int) (size >> 32));
               }

               @Override
               public Object invoke(Object o) {
                  onSizeChanged(((IntSize) o).i());
                  return Unit.INSTANCE;
               }
            }
            trailingCallback = new TrailingSizeCallback();
            composer.r(trailingCallback);
         }

         kotlin.jvm.functions.Function1 onTrailingSizeChanged = (kotlin.jvm.functions.Function1) trailingCallback;
         composer.M();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(trailingModifier, onTrailingSizeChanged);
         androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.h();
         // The row node goes through the same steps as the box node: the invalidApplier check,
         // creating or reusing the node, then policy, locals, key hash and modifier.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.c(), verticalAlignment, composer, 48);
         int rowHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap rowLocals = composer.p();
         androidx.compose.ui.Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         kotlin.jvm.functions.Function0 rowFactory = node.a();
         if (composer.j() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.G();
         if (composer.f()) {
            composer.m(rowFactory);
         } else {
            composer.q();
         }

         Composer rowUpdater = Updater.a(composer);
         Updater.b(rowUpdater, rowPolicy, node.c());
         Updater.b(rowUpdater, rowLocals, node.e());
         Function2 setRowHash = node.b();
         if (rowUpdater.f() || !Intrinsics.areEqual(rowUpdater.A(), rowHash)) {
            rowUpdater.r(rowHash);
            rowUpdater.H(rowHash, setRowHash);
         }

         Updater.b(rowUpdater, rowMaterialized, node.d());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         composer.T(722318436);
         // The more button shows only for a positive moreIcon, so the default 0 hides it even when
         // onMoreClick is set. It is enabled only when enabled is true and a callback exists.
         if (moreIcon > 0) {
            androidx.compose.ui.Modifier moreModifier = androidx.compose.foundation.layout.SizeKt.m(modifierCompanion, touchTarget);
            boolean moreEnabled = enabledValue && moreClick != null;
            composer.T(722318571);
            // The stored click handler is rebuilt when onMoreClick's masked slot equals
            // 0x20000000, or when nothing is stored yet. That slot value is the one chosen when
            // composer.C returned true. Otherwise the earlier handler is reused, together with the
            // callback it captured.
            boolean moreClickChanged = (dirty & 0x70000000) == 536870912;
            Object moreHandler = composer.A();
            if (moreClickChanged || moreHandler == composerCompanion.a()) {
               final class MoreClickHandler extends Lambda implements kotlin.jvm.functions.Function0 {
                  public MoreClickHandler() {
                     super(0);
                  }

                  public final void onClick() {
                     // Reads the captured callback at click time; a null callback makes the click
                     // a no-op.
                     kotlin.jvm.functions.Function0 action = moreClick;
                     if (action != null) {
                        action.invoke();
                     }
                  }

                  @Override
                  public Object invoke() {
                     onClick();
                     return Unit.INSTANCE;
                  }
               }
               moreHandler = new MoreClickHandler();
               composer.r(moreHandler);
            }

            kotlin.jvm.functions.Function0 onMoreIconClick = (kotlin.jvm.functions.Function0) moreHandler;
            composer.M();
            int moreIconRes = moreIcon;
            final class MoreIconContent extends Lambda implements Function2 {
               public MoreIconContent() {
                  super(2);
               }

               /**
                * Has the same shape as the back icon content, but uses the more string as the
                * image description.
                */
               public final void compose(Composer innerComposer, int changed) {
                  if ((changed & 0xb) == 2 && innerComposer.i()) {
                     innerComposer.J();
                     return;
                  }
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(1778832979, changed, -1, "com.garlavio.compose.JCToolbar.<anonymous>.<anonymous>.<anonymous> (JCToolbar.kt:111)");
                  }
                  ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(moreIconRes, innerComposer, 0), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.more, innerComposer, 6), androidx.compose.foundation.layout.SizeKt.m(androidx.compose.ui.Modifier.Companion, iconSize), null, null, 0.0F, null, innerComposer, 8, 120);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }

               @Override
               public Object invoke(Object o, Object o1) {
                  compose((Composer) o, ((Number) o1).intValue());
                  return Unit.INSTANCE;
               }
            }
            androidx.compose.material3.IconButtonKt.IconButton(onMoreIconClick, moreModifier, moreEnabled, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.d(1778832979, true, new MoreIconContent(), composer, 54), composer, 196608, 24);
         }

         composer.M();
         composer.T(-775181988);
         // Text is shown only when it is non-empty. With a callback, it becomes content of the
         // z1.e_2.b call, which receives onTextClickValue and enabled. Without one, it is plain
         // text in text_3, passed through PaddingKt.j with spacing_large.
         if (textValue.length() > 0) {
            if (onTextClickValue != null) {
               composer.T(722318939);
               String buttonText = textValue;
               final class TextButtonContent extends Lambda implements kotlin.jvm.functions.Function3 {
                  public TextButtonContent() {
                     super(3);
                  }

                  /**
                   * The RowScope receiver is not used; only the text is drawn.
                   */
                  public final void compose(RowScope $this$TextButton, Composer innerComposer, int changed) {
                     if ((changed & 0x51) == 16 && innerComposer.i()) {
                        innerComposer.J();
                        return;
                     }
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1775706245, changed, -1, "com.garlavio.compose.JCToolbar.<anonymous>.<anonymous>.<anonymous> (JCToolbar.kt:117)");
                     }
                     // The colour follows enabled: text_1 when true and text_4 when false,
                     // matching the enabled flag given to the enclosing call.
                     TextKt.b(buttonText, null, androidx.compose.ui.res.ColorResources_androidKt.colorResource(enabledValue ? R.color.text_1 : R.color.text_4, innerComposer, 0), 0L, null, null,
                           null, 0L, null, null, 0L, 0, false, 0, 0, null, null, innerComposer, 0, 0, 131066);
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  }

                  @Override
                  public Object invoke(Object o, Object o1, Object o2) {
                     compose((RowScope) o, (Composer) o1, ((Number) o2).intValue());
                     return Unit.INSTANCE;
                  }
               }
               // The flags move dirty bits down. dirty >> 24 & 0xe moves onTextClick's slot
               // (0xe000000) to the first slot, and dirty >> 12 & 0x380 moves enabled's slot
               // (0x380000) to the third.
               z1.e_2.b(onTextClickValue, null, enabledValue, null, null, null, null, null, null,
                     androidx.compose.runtime.internal.ComposableLambdaKt.d(1775706245, true, new TextButtonContent(), composer, 54), composer,
                     dirty >> 24 & 0xe | 0x30000000 | dirty >> 12 & 0x380, 506);
               composer.M();
            } else {
               composer.T(722319174);
               // dirty >> 9 & 0xe moves the text slot (0x1c00) to the first slot; for example,
               // 2048 becomes 4.
               TextKt.b(textValue, androidx.compose.foundation.layout.PaddingKt.j(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.spacing_large, composer, 6), 0.0F, 2, null), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.text_3, composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 9 & 0xe, 0, 131064);
               composer.M();
            }
         }

         composer.M();
         composer.t();
         composer.T(-1806928481);
         // The divider is drawn only when isTab is true, which is also its default. Its thickness
         // and colour come from divider_width and divider_line.
         if (isTab) {
            androidx.compose.material3.DividerKt.a(boxScope.a(modifierCompanion, alignment.a()), PrimitiveResources_androidKt.dimensionResource(R.dimen.divider_width, composer, 6), androidx.compose.ui.res.ColorResources_androidKt.colorResource(R.color.divider_line, composer, 6), composer, 0, 0);
         }

         composer.M();
         composer.t();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         // Copies the resolved values back so the restart lambda sees defaults applied, as
         // onBackClickValue and onTextClickValue already do.
         onMoreClickValue = moreClick;
         enabled = enabledValue;
      }

      // Registered on both the skip and draw paths. The modifier is captured as passed, and
      // $default is forwarded so defaulted parameters resolve again on the rerun.
      ScopeUpdateScope scope = composer.k();
      if (scope != null) {
         String restartTitle = titleValue;
         int restartBackIcon = backIcon;
         String restartText = textValue;
         int restartMoreIcon = moreIcon;
         boolean restartIsTab = isTab;
         boolean restartEnabled = enabled;
         kotlin.jvm.functions.Function0 restartOnBackClick = onBackClickValue;
         kotlin.jvm.functions.Function0 restartOnTextClick = onTextClickValue;
         kotlin.jvm.functions.Function0 restartOnMoreClick = onMoreClickValue;
         final class RestartGroup extends Lambda implements Function2 {
            public RestartGroup() {
               super(2);
            }

            public final void compose(Composer innerComposer, int changed) {
               JCToolbarKt.JCToolbarWithModifier(modifier, restartTitle, restartBackIcon, restartText, restartMoreIcon, restartIsTab, restartEnabled, restartOnBackClick, restartOnTextClick, restartOnMoreClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               compose((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         scope.a(new RestartGroup());
      }

   }

   /**
    * Reads the width that LeadingSizeCallback stores. It stays 0 until the back button is
    * measured, and it also stays 0 when backIcon is not positive, because no callback is attached
    * then.
    */
   public static final int getLeadingWidth(MutableIntState $this$leadingWidth_u24delegate) {
      return $this$leadingWidth_u24delegate.c();
   }

   /**
    * Writes through the holder's f method. In this code it is called from setLeadingOffset.
    */
   public static final void setLeadingWidth(MutableIntState $this$leadingWidth_u24delegate, int width) {
      $this$leadingWidth_u24delegate.f(width);
   }

   /**
    * Reads the trailing row width. It starts at 0 and is rewritten on each size change of the row.
    */
   public static final int getTrailingWidth(MutableIntState $this$trailingWidth_u24delegate) {
      return $this$trailingWidth_u24delegate.c();
   }

   /**
    * Writes through the holder's f method. In this code it is called from setTrailingOffset.
    */
   public static final void setTrailingWidth(MutableIntState $this$trailingWidth_u24delegate, int width) {
      $this$trailingWidth_u24delegate.f(width);
   }

   // Accessor used by the leading size callback.
   public static final void setLeadingOffset(MutableIntState $this$leadingWidth_u24delegate, int width) {
      // Forwards the width unchanged, with no clamping. A leading width of 0 therefore leaves the
      // padding at the trailing width.
      setLeadingWidth($this$leadingWidth_u24delegate, width);
   }

   // Accessor used by the trailing size callback.
   public static final void setTrailingOffset(MutableIntState $this$trailingWidth_u24delegate, int width) {
      // Forwards the width unchanged. If the row shrinks from 200 to 0 while the leading width is
      // 120, the title padding drops to 120 on the next pass.
      setTrailingWidth($this$trailingWidth_u24delegate, width);
   }
}

/*
 * Builds a Compose text field and also holds several unrelated health helpers. textField turns its
 * arguments into per-parameter change flags. It derives an input state and an animated label
 * progress from a transition, wraps the optional slots in composable lambdas, and hands them with
 * repacked flags to textFieldLayout, which emits one layout node holding tagged child boxes.
 * textFieldColors blends two text styles by an animated fraction and renders its content through
 * styledText. The remaining methods work on plain data: accumulateSamples feeds pointer history
 * into a two-buffer tracker, detectSleepSession finds a sleep span in timed readings, and
 * solveLeastSquares fits a polynomial of degree up to 2.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Pair;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import tech.obdelix.openwatch.R;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

/**
 * Has only static members and is abstract, so it cannot be instantiated.
 */
public abstract class HealthUtilsKt {
  public static Thread thread;
  public static final int DEFAULT_FLAGS = 0;
  public static final int DEFAULT_MASK = 0;
  public static VectorIcon sharedState;

  /**
   * Composable entry for the text field. An argument is compared with the previous composition
   * only when the caller left its slot in changed or changed1 at zero. When every slot reports
   * unchanged and the composer can skip, the body is skipped and only the restart scope is
   * refreshed. Roles follow position, not name: label ends up in the box tagged TextField, state
   * is the text, and prefix is the content of the box tagged Label.
   */
  public static final void textField(
      CharSequence state,
      Function2 label,
      uu3 modifier,
      Function3 prefix,
      Function2 suffix,
      Function2 trailingIcon,
      boolean isError,
      boolean focused,
      boolean labelFloating,
      vb2 colors,
      xp2 shape,
      gu3 padding_values,
      ComposableLambdaImpl content,
      Composer composer,
      int changed,
      int changed1) {
    // policy is the mutation policy of the two derived states built below. labelSpec is passed to
    // f83.v as the converter for the Float label progress.
    lg2 policy = lg2.C;
    k24 labelSpec = na0.s;
    // Opens the restart group that endRestartGroup closes at the end, so the recomposer can rerun
    // this call through the scope set there.
    composer.startRestartGroup(-1478429597);
    int flags;
    // Each parameter owns 3 flag bits: slot 0 is bits 1 to 3, slot 1 is bits 4 to 6, and so on. A
    // slot the caller left at zero is compared here and gets its low bit (2) if unchanged or the
    // next bit (4) if changed. The slot's top bit (8) switches the comparison to changedInstance.
    // Example: state unchanged and changed == 0 gives flags == 2.
    if ((changed & 6) == 0) {
      flags = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
    } else {
      flags = changed;
    }
    int bit16 = 16;
    if ((changed & 0x30) == 0) {
      flags |= composer.changedInstance(label) ? 32 : 16;
    }
    int bit128 = 128;
    if ((changed & 0x180) == 0) {
      flags |= ((changed & 0x200) == 0 ? composer.changed(modifier) : composer.changedInstance(modifier)) ? 256 : 128;
    }
    int bit1024 = 1024;
    if ((changed & 0xc00) == 0) {
      flags |= composer.changedInstance(prefix) ? 2048 : 1024;
    }
    int bit8192 = 8192;
    if ((changed & 0x6000) == 0) {
      // Slots 4, 5, 7 and 8 belong to arguments this function does not take. They compare a
      // constant null so that the remaining slots keep their positions.
      flags |= composer.changedInstance(null) ? 16384 : 8192;
    }
    int bit65536 = 65536;
    if ((changed & 0x30000) == 0) {
      flags |= composer.changedInstance(null) ? 131072 : 65536;
    }
    int bit524288 = 524288;
    if ((changed & 0x180000) == 0) {
      flags |= composer.changedInstance(suffix) ? 1048576 : 524288;
    }
    if ((changed & 0xc00000) == 0) {
      flags |= composer.changedInstance(null) ? 8388608 : 4194304;
    }
    if ((changed & 0x6000000) == 0) {
      flags |= composer.changedInstance(null) ? 67108864 : 33554432;
    }
    // Slot 9, bits 28 to 30, holds trailingIcon. The result is the first flag word, used for
    // skipping and for the flags passed on below.
    int dirty = (0x30000000 & changed) == 0 ? flags | (composer.changedInstance(trailingIcon) ? 536870912 : 268435456) : flags;
    int dirty1;
    // Second flag word, covering isError at slot 0 through content at slot 6, under the same 3-bit
    // rules.
    if ((changed1 & 6) == 0) {
      dirty1 = changed1 | (composer.changed(isError) ? 4 : 2);
    } else {
      dirty1 = changed1;
    }
    if ((changed1 & 0x30) == 0) {
      dirty1 |= composer.changed(focused) ? 32 : bit16;
    }
    if ((changed1 & 0x180) == 0) {
      dirty1 |= composer.changed(labelFloating) ? 256 : bit128;
    }
    if ((changed1 & 0xc00) == 0) {
      dirty1 |= composer.changed(colors) ? 2048 : bit1024;
    }
    if ((changed1 & 0x6000) == 0) {
      dirty1 |= composer.changed(shape) ? 16384 : bit8192;
    }
    if ((changed1 & 0x30000) == 0) {
      dirty1 |= composer.changed(padding_values) ? 131072 : bit65536;
    }
    if ((changed1 & 0x180000) == 0) {
      dirty1 |= composer.changedInstance(content) ? 1048576 : bit524288;
    }
    // 0x12492493 selects bit 0 (force) plus the low bit of each slot. Equality with 0x12492492
    // means no force and every slot flagged unchanged; the second word is checked the same way
    // over its seven slots. The body runs if either word shows a change or the composer cannot
    // skip.
    if ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186 || !composer.getSkipping()) {
      // colors is read as a Boolean State through zj0.m. dirty1 >> 9 & 0xe moves the slot-3 bits
      // of colors to slot 0 for that call.
      boolean isFocused = (Boolean) zj0.m(colors, composer, dirty1 >> 9 & 0xe).getValue();
      // Focus wins over content. Otherwise a text of length 0 gives UnfocusedEmpty and any other
      // text gives UnfocusedNotEmpty, so a field holding one space counts as not empty.
      gr1 inputState = isFocused ? gr1.Focused : state.length() == 0 ? gr1.UnfocusedEmpty : gr1.UnfocusedNotEmpty;
      // Both label styles come from the theme provided under ThemeHolder.LOCAL_THEME. j is used as
      // the large style and l as the small one.
      v24 typography = ((ThemeValues) composer.consume(ThemeHolder.LOCAL_THEME)).b;
      sw3 largeStyle = typography.j;
      sw3 smallStyle = typography.l;
      long largeColor = largeStyle.b();
      z43 colorSpace = c00.u;
      boolean overrideColor;
      // overrideColor is true only when exactly one of the two styles' colors equals the color
      // f83.c builds from four zeros in colorSpace. If both match or neither does, it is false; it
      // is passed to the label lambda.
      if (h34.a(largeColor, f83.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))
          && !h34.a(smallStyle.b(), f83.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))
          || !h34.a(largeStyle.b(), f83.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))
          && h34.a(smallStyle.b(), f83.c(0.0F, 0.0F, 0.0F, 0.0F, colorSpace))) {
        overrideColor = true;
      } else {
        overrideColor = false;
      }
      // Transition labelled TextFieldInputState that targets inputState. Its current and target
      // states seed the label animation.
      g14 transition = f83.Q(inputState, "TextFieldInputState", composer, 48, 0);
      z20 transitionState = transition.a;
      int hasLabel;
      // hasLabel records whether a label lambda exists; the progress mapping below reads it.
      if (prefix != null) {
        hasLabel = 1;
      } else {
        hasLabel = 0;
      }
      Object empty = Composer.Companion.getEmpty();
      e14 labelProgress;
      if (prefix != null) {
        // Label branch: builds a Float progress animation on the transition. The fixed-key replace
        // groups on both sides of the if keep slot positions stable whichever branch runs.
        composer.startReplaceGroup(994993276);
        km3 spec = mi0.N(1, composer);
        Object current;
        // When g() is false, the current state is remembered and re-read only when the transition
        // object changes or the slot is empty. Otherwise it is read fresh on every composition.
        if (!transition.g()) {
          composer.startReplaceGroup(1666573488);
          boolean changedTransition = composer.changed(transition);
          current = composer.rememberedValue();
          if (changedTransition || current == empty) {
            // The read of transitionState.h() runs inside the context set by dy2.d, with the
            // snapshot's read observer captured first. The finally block hands both to dy2.h, so
            // the earlier context is restored even if the read throws.
            wk3 snapshot = dy2.b();
            Function1 readObserver;
            if (snapshot != null) {
              readObserver = snapshot.e();
            } else {
              readObserver = null;
            }
            wk3 previous = dy2.d(snapshot);
            try {
              current = transitionState.h();
            } finally {
              dy2.h(snapshot, previous, readObserver);
            }
            composer.updateRememberedValue(current);
          }
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(1666827533);
          composer.endReplaceGroup();
          current = transitionState.h();
        }
        gr1 currentState = (gr1) current;
        composer.startReplaceGroup(1071902915);
        // Maps the state ordinal to a progress value: ordinal 1 gives 0 while hasLabel is nonzero,
        // and ordinals 0 and 2 give 1. Example: ordinal 1 with a label present starts the
        // animation at 0.0.
        int ordinal = currentState.ordinal();
        float initialProgress;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              // An ordinal other than 0, 1 or 2 calls kk.m() and returns at once.
              kk.m();
              return;
            }
            initialProgress = 1.0F;
          } else if (hasLabel != 0) {
            initialProgress = 0.0F;
          } else {
            initialProgress = 1.0F;
          }
        } else {
          initialProgress = 1.0F;
        }
        composer.endReplaceGroup();
        Float initialValue = initialProgress;
        // The target state is a derived state over rv(transition, 8). It is remembered and rebuilt
        // only when the transition changes, and its value is the state the transition heads to.
        boolean changedTarget = composer.changed(transition);
        Object targetHolder = composer.rememberedValue();
        if (changedTarget || targetHolder == empty) {
          targetHolder = jl3.b(new rv(transition, (byte) 8));
          composer.updateRememberedValue(targetHolder);
        }
        gr1 targetState = (gr1) ((State) targetHolder).getValue();
        composer.startReplaceGroup(1071902915);
        // The same ordinal mapping turns the target state into the animation's end value.
        int targetOrdinal = targetState.ordinal();
        float targetProgress;
        if (targetOrdinal != 0) {
          if (targetOrdinal != 1) {
            if (targetOrdinal != 2) {
              kk.m();
              return;
            }
            targetProgress = 1.0F;
          } else if (hasLabel != 0) {
            targetProgress = 0.0F;
          } else {
            targetProgress = 1.0F;
          }
        } else {
          targetProgress = 1.0F;
        }
        composer.endReplaceGroup();
        Float targetValue = targetProgress;
        boolean changedSegment = composer.changed(transition);
        Object segmentHolder = composer.rememberedValue();
        if (changedSegment || segmentHolder == empty) {
          // rv(transition, 9) yields the segment state, remembered under the same key rule.
          segmentHolder = jl3.b(new rv(transition, (byte) 9));
          composer.updateRememberedValue(segmentHolder);
        }
        c14 segment = (c14) ((State) segmentHolder).getValue();
        composer.startReplaceGroup(1806589607);
        composer.endReplaceGroup();
        // f83.v builds the animated Float from the initial to the target value with spec (from
        // mi0.N(1, ...)) and labelSpec. 196608 is 0x30000, the flag word for this call.
        labelProgress = f83.v(transition, initialValue, targetValue, spec, labelSpec, composer, 196608);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(995064483);
        composer.endReplaceGroup();
        labelProgress = null;
      }
      composer.startReplaceGroup(995231139);
      composer.endReplaceGroup();
      composer.startReplaceGroup(995398787);
      composer.endReplaceGroup();
      boolean focusedValue;
      ComposableLambdaImpl labelContent;
      // Without a label lambda no label content is built, and focusedValue just mirrors isFocused.
      if (prefix == null) {
        composer.startReplaceGroup(995475232);
        composer.endReplaceGroup();
        focusedValue = isFocused;
        labelContent = null;
      } else {
        composer.startReplaceGroup(995475233);
        focusedValue = isFocused;
        // lu3 receives the progress state, padding_values, focused, labelFloating, the focus
        // value, overrideColor, the transition, both styles and the label lambda. This is the same
        // parameter order that textFieldColors takes. f22.i0 wraps it as a composable lambda under
        // a fixed key.
        lu3 labelLambda = new lu3(labelProgress, padding_values, focused, labelFloating, focusedValue, overrideColor,
            transition, smallStyle, largeStyle, prefix);
        labelContent = f22.i0(-568812970, labelLambda, composer);
        composer.endReplaceGroup();
      }
      // These two derived states are remembered with no key, so each is created once per slot.
      // They compute through pe2 codes 6 and 7 under policy.
      Object placeholderHolder = composer.rememberedValue();
      if (placeholderHolder == empty) {
        pe2 calculation = new pe2(null, (byte) 6);
        ej mutationPolicy = jl3.a;
        dd0 derived = new dd0(calculation, policy);
        composer.updateRememberedValue(derived);
        placeholderHolder = derived;
      }
      State placeholderAlpha = (State) placeholderHolder;
      composer.startReplaceGroup(996800730);
      composer.endReplaceGroup();
      Object affixHolder = composer.rememberedValue();
      if (affixHolder == empty) {
        pe2 calculation = new pe2(null, (byte) 7);
        ej mutationPolicy = jl3.a;
        dd0 derived = new dd0(calculation, policy);
        composer.updateRememberedValue(derived);
        affixHolder = derived;
      }
      State affixAlpha = (State) affixHolder;
      composer.startReplaceGroup(997244154);
      composer.endReplaceGroup();
      composer.startReplaceGroup(997564570);
      composer.endReplaceGroup();
      composer.startReplaceGroup(997719105);
      composer.endReplaceGroup();
      // Icon color comes from padding_values: v when focused is false, otherwise w when
      // labelFloating, otherwise t when the focus value is true, otherwise u. Example: focused
      // true, labelFloating false and not focused gives u.
      long iconColor = !focused ? padding_values.v
          : labelFloating ? padding_values.w : focusedValue ? padding_values.t : padding_values.u;
      ComposableLambdaImpl trailingContent;
      if (suffix == null) {
        composer.startReplaceGroup(997963168);
        composer.endReplaceGroup();
        trailingContent = null;
      } else {
        composer.startReplaceGroup(997963169);
        // suffix is wrapped with that color by ju3 code 0. A ju3 built from a long, a Function2
        // and an int is also tintedIcon's restart lambda.
        trailingContent = f22.i0(-1014805251, new ju3((byte) 0, iconColor, suffix), composer);
        composer.endReplaceGroup();
      }
      // The supporting color follows the same order of choice over H, I, F and G.
      long supportingColor = !focused ? padding_values.H
          : labelFloating ? padding_values.I : focusedValue ? padding_values.F : padding_values.G;
      ComposableLambdaImpl supportingContent;
      if (trailingIcon == null) {
        composer.startReplaceGroup(998217523);
        composer.endReplaceGroup();
        supportingContent = null;
      } else {
        composer.startReplaceGroup(998217524);
        // s9 holds the supporting color, the small style and trailingIcon, the same three values
        // that styledText takes.
        supportingContent = f22.i0(-1718586554, new s9(supportingColor, smallStyle, trailingIcon, (byte) 2), composer);
        composer.endReplaceGroup();
      }
      // Provider pe2(labelProgress, 3) is rebuilt only when labelProgress changes. widthCallback
      // below is keyed on this provider's identity, so it is rebuilt only at the same time.
      boolean changedProgress = composer.changed(labelProgress);
      Object progressHolder = composer.rememberedValue();
      if (changedProgress || progressHolder == empty) {
        progressHolder = new pe2(labelProgress, (byte) 3);
        composer.updateRememberedValue(progressHolder);
      }
      Function0 labelProgressProvider = (Function0) progressHolder;
      // These two providers are keyed on a constant null, so after the first composition they are
      // kept for the life of the slot.
      boolean changedPlaceholder = composer.changed(null);
      Object placeholderProgressHolder = composer.rememberedValue();
      if (changedPlaceholder || placeholderProgressHolder == empty) {
        placeholderProgressHolder = new pe2(null, (byte) 4);
        composer.updateRememberedValue(placeholderProgressHolder);
      }
      Function0 placeholderProgressProvider = (Function0) placeholderProgressHolder;
      boolean changedAffix = composer.changed(null);
      Object affixProgressHolder = composer.rememberedValue();
      if (changedAffix || affixProgressHolder == empty) {
        affixProgressHolder = new pe2(null, (byte) 5);
        composer.updateRememberedValue(affixProgressHolder);
      }
      Function0 affixProgressProvider = (Function0) affixProgressHolder;
      composer.startReplaceGroup(998651493);
      Object sizeHolder = composer.rememberedValue();
      if (sizeHolder == empty) {
        // Mutable state holding ej3(0L), compared structurally. The same object is shared by the
        // container lambda vd0 and the width callback o93.
        sizeHolder = SnapshotStateKt.mutableStateOf(new ej3(0L), SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(sizeHolder);
      }
      State labelSize = (State) sizeHolder;
      ComposableLambdaImpl containerContent = f22.i0(-852893942, new vd0(labelSize, modifier, shape, content), composer);
      // Each ru3 wraps one provider; the layout receives these wrappers rather than the Function0
      // values.
      ru3 labelProgressState = new ru3(labelProgressProvider);
      ru3 placeholderProgressState = new ru3(placeholderProgressProvider);
      ru3 affixProgressState = new ru3(affixProgressProvider);
      boolean changedProvider = composer.changed(labelProgressProvider);
      Object widthCallback = composer.rememberedValue();
      // o93 ties the progress provider to labelSize and is rebuilt when the provider changes.
      if (changedProvider || widthCallback == empty) {
        widthCallback = new o93(labelProgressProvider, labelSize, (byte) 2);
        composer.updateRememberedValue(widthCallback);
      }
      // Flags are repacked into the callee's slot order. First word: 6 fills slot 0 (the callee's
      // own Modifier.Companion) so it is not compared; dirty & 0x70 keeps label in slot 1; dirty
      // << 6 & 0x380 moves state from slot 0 to slot 2; dirty1 << 27 & 0x70000000 moves isError to
      // slot 9. Second word: dirty >> 6 & 0xe moves modifier to slot 0, dirty1 << 9 & 0x1c00000
      // moves shape from slot 4 to slot 7, and 0x30000 fills slot 5 so containerContent is not
      // compared.
      textFieldLayout(label, state, null, labelContent, null, trailingContent, null, null, isError, modifier,
          labelProgressState, placeholderProgressState, affixProgressState, (Function1) widthCallback, containerContent,
          supportingContent, shape, composer,
          dirty & 0x70 | 6 | dirty << 6 & 0x380 | dirty1 << 27 & 0x70000000,
          0x30000 | dirty >> 6 & 0xe | 0x1c00000 & dirty1 << 9);
      // Closes the replace group opened before the size state was remembered.
      composer.endReplaceGroup();
    } else {
      // Nothing changed, so the composer keeps this group's previous output.
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      // nu3 captures every argument and both incoming flag words, so the recomposer can call this
      // function again by itself.
      scope.updateScope(new nu3(state, label, modifier, prefix, suffix, trailingIcon, isError, focused, labelFloating, colors,
          shape, padding_values, content, changed, changed1));
    }
  }

  /**
   * Lays out the field as one node whose children are boxes tagged Leading, Trailing, Prefix,
   * Suffix, Hint, TextField, Label and Supporting, measured by a remembered gp2 policy. A null
   * optional slot emits only an empty replace group, which keeps the group structure stable. By
   * position, colors fills the TextField box, label fills Label, label2 and trailingIcon fill the
   * icon boxes, leadingIcon and prefix fill Prefix and Suffix, topAppBarColors2 is the container,
   * and cardColors2 fills Supporting.
   */
  public static final void textFieldLayout(Function2 colors, CharSequence colors2, Function3 composable, Function2 label, Function2 label2,
      Function2 trailingIcon, Function2 leadingIcon, Function2 prefix, boolean isError, uu3 suffix, ru3 cardColors,
      ru3 topAppBarColors, ru3 textFieldColors, Function1 leadingContentCentering, ComposableLambdaImpl topAppBarColors2, Function2 cardColors2,
      xp2 leadingContentCentering2, Composer supporting, int padding_values, int argument) {
    // centerStart aligns the Prefix, Suffix, TextField, Label and Supporting boxes; the icon boxes
    // use g7.m.
    sn centerStart = g7.i;
    supporting.startRestartGroup(720589198);
    // baseModifier takes the hidden slot 0 of the flags and starts every child's modifier chain.
    ba2 baseModifier = Modifier.Companion;
    int bit2 = 2;
    int flags;
    if ((padding_values & 6) == 0) {
      flags = padding_values | (supporting.changed(baseModifier) ? 4 : 2);
    } else {
      flags = padding_values;
    }
    int bit16 = 16;
    if ((padding_values & 0x30) == 0) {
      flags |= supporting.changedInstance(colors) ? 32 : 16;
    }
    int bit128 = 128;
    if ((padding_values & 0x180) == 0) {
      flags |= ((padding_values & 0x200) == 0 ? supporting.changed(colors2) : supporting.changedInstance(colors2)) ? 256 : 128;
    }
    int bit1024 = 1024;
    if ((padding_values & 0xc00) == 0) {
      flags |= supporting.changedInstance(composable) ? 2048 : 1024;
    }
    int bit8192 = 8192;
    if ((padding_values & 0x6000) == 0) {
      flags |= supporting.changedInstance(label) ? 16384 : 8192;
    }
    int bit65536 = 65536;
    if ((padding_values & 0x30000) == 0) {
      flags |= supporting.changedInstance(label2) ? 131072 : 65536;
    }
    int bit524288 = 524288;
    if ((padding_values & 0x180000) == 0) {
      flags |= supporting.changedInstance(trailingIcon) ? 1048576 : 524288;
    }
    int bit4194304 = 4194304;
    if ((padding_values & 0xc00000) == 0) {
      flags |= supporting.changedInstance(leadingIcon) ? 8388608 : 4194304;
    }
    if ((padding_values & 0x6000000) == 0) {
      flags |= supporting.changedInstance(prefix) ? 67108864 : 33554432;
    }
    int dirty = (padding_values & 0x30000000) == 0 ? flags | (supporting.changed(isError) ? 536870912 : 268435456) : flags;
    int flags1;
    if ((argument & 6) == 0) {
      // Second word: the top bit of a slot (8, 0x40, 0x200 or 0x1000) switches to changedInstance
      // for suffix, cardColors, topAppBarColors and textFieldColors.
      flags1 = argument | (((argument & 8) == 0 ? supporting.changed(suffix) : supporting.changedInstance(suffix)) ? 4 : bit2);
    } else {
      flags1 = argument;
    }
    if ((argument & 0x30) == 0) {
      flags1 |= ((argument & 0x40) == 0 ? supporting.changed(cardColors) : supporting.changedInstance(cardColors)) ? 32 : bit16;
    }
    if ((argument & 0x180) == 0) {
      flags1 |= ((argument & 0x200) == 0 ? supporting.changed(topAppBarColors) : supporting.changedInstance(topAppBarColors)) ? 256 : bit128;
    }
    if ((argument & 0xc00) == 0) {
      flags1 |= ((argument & 0x1000) == 0 ? supporting.changed(textFieldColors) : supporting.changedInstance(textFieldColors)) ? 2048 : bit1024;
    }
    if ((argument & 0x6000) == 0) {
      flags1 |= supporting.changedInstance(leadingContentCentering) ? 16384 : bit8192;
    }
    if ((argument & 0x30000) == 0) {
      flags1 |= supporting.changedInstance(topAppBarColors2) ? 131072 : bit65536;
    }
    if ((argument & 0x180000) == 0) {
      flags1 |= supporting.changedInstance(cardColors2) ? 1048576 : bit524288;
    }
    int dirty1 = (argument & 0xc00000) == 0 ? flags1 | (supporting.changed(leadingContentCentering2) ? 8388608 : bit4194304) : flags1;
    // Same skip test as in textField. 0x492493 covers bit 0 and the low bits of slots 0 to 7 of
    // the second word, and 4793490 means all eight are unchanged.
    if ((dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490 || !supporting.getSkipping()) {
      float minTouchSize = ((di0) supporting.consume(vs1.c)).h;
      // Space by which an icon's touch target reaches past its 24dp icon on each side.
      float iconOffset = ((Float.isNaN(minTouchSize) ? 0.0F : minTouchSize) - 24.0F + 0.0F) / 2.0F + 0.0F;
      // A touch size below 24, or NaN, gives 0. Example: 48 gives (48 - 24) / 2 = 12, while NaN is
      // read as 0, gives -12 and is clamped to 0.
      if (iconOffset < 0.0F) {
        iconOffset = 0.0F;
      }
      // A slot value of 0b10 (16384 for slot 4, 536870912 for slot 9) means that argument was
      // reported changed. The non-short-circuit | evaluates both sides.
      boolean changedCallback = (dirty1 & 0xe000) == 16384 | (dirty & 0x70000000) == 536870912;
      // suffix counts as changed if its slot reads 4, or if the slot's top bit asks for a fresh
      // comparison and changed() finds a difference.
      boolean changedPosition = (dirty1 & 0xe) == 4 || (dirty1 & 8) != 0 && supporting.changed(suffix);
      int labelProgressBits = dirty1 & 0x70;
      // The policy is rebuilt if leadingContentCentering, isError, suffix, any of the three ru3
      // values, leadingContentCentering2 (slot 7) or iconOffset changed. The non-short-circuit |
      // makes supporting.c(iconOffset) run and record the current float even when an earlier term
      // is already true.
      boolean invalid = (0x1c00000 & dirty1) == 8388608
          | (changedCallback | changedPosition
              | (labelProgressBits == 32 || (dirty1 & 0x40) != 0 && supporting.changed(cardColors))
              | ((dirty1 & 0x380) == 256 || (dirty1 & 0x200) != 0 && supporting.changed(topAppBarColors))
              | ((dirty1 & 0x1c00) == 2048 || (dirty1 & 0x1000) != 0 && supporting.changed(textFieldColors)))
          | supporting.c(iconOffset);
      Object policyHolder = supporting.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // gp2 receives every input that affects measuring; keeping a stale one would lay out with
      // the old offset or paddings.
      if (invalid || policyHolder == empty) {
        policyHolder = new gp2(leadingContentCentering, isError, suffix, cardColors, topAppBarColors, textFieldColors,
            leadingContentCentering2, iconOffset);
        supporting.updateRememberedValue(policyHolder);
      }
      gp2 measurePolicy = (gp2) policyHolder;
      dw1 layoutDirection = (dw1) supporting.consume(u30.o);
      // The compound key hash is folded to an int by Long.hashCode and written onto the node
      // below.
      int compositeKey = Long.hashCode(supporting.getCompoundKeyHash());
      CompositionLocalMap localMap = supporting.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(supporting, baseModifier);
      ComposeUiNode.Companion.getClass();
      // Root node: created on first insertion and reused afterwards. Measure policy, composition
      // locals, key and modifier are then written in that order through sr3.m, and each child
      // repeats the sequence.
      supporting.startReusableNode();
      boolean inserting = supporting.getInserting();
      rj1 nodeFactory = ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        supporting.createNode(nodeFactory);
      } else {
        supporting.useNode();
      }
      h20 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      sr3.m(setMeasurePolicy, supporting, measurePolicy);
      h20 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      sr3.m(setLocalMap, supporting, localMap);
      Integer keyValue = compositeKey;
      h20 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
      sr3.m(setCompositeKey, supporting, keyValue);
      NodeUpdater.setCompositeKeyHashCode(supporting);
      h20 setModifier = ComposeUiNode.Companion.getSetModifier();
      sr3.m(setModifier, supporting, materialized);
      // The container is emitted first inside the root node, before any tagged box. dirty1 >> 15 &
      // 0xe moves its slot-5 bits to slot 0.
      topAppBarColors2.h(supporting, dirty1 >> 15 & 0xe);
      x92 iconMinSize = x92.a;
      // Leading box: tagged Leading, sized through x92.a, aligned by g7.m, and holding label2,
      // whose slot-5 flags move to slot 0 through dirty >> 15.
      if (label2 != null) {
        supporting.startReplaceGroup(1958829341);
        Modifier boxModifier = c63.I(baseModifier, "Leading").c(iconMinSize);
        p72 boxPolicy = er.c(g7.m, false);
        int boxKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap boxLocals = supporting.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(supporting, boxModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, boxPolicy);
        sr3.m(setLocalMap, supporting, boxLocals);
        io2.s(boxKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, boxMaterialized);
        label2.invoke(supporting, dirty >> 15 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1959075357);
        supporting.endReplaceGroup();
      }
      // The trailing box mirrors the leading one for trailingIcon, whose flags sit in slot 6
      // (dirty >> 18).
      if (trailingIcon != null) {
        supporting.startReplaceGroup(1959118075);
        Modifier boxModifier = c63.I(baseModifier, "Trailing").c(iconMinSize);
        p72 boxPolicy = er.c(g7.m, false);
        int boxKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap boxLocals = supporting.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(supporting, boxModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, boxPolicy);
        sr3.m(setLocalMap, supporting, boxLocals);
        io2.s(boxKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, boxMaterialized);
        trailingIcon.invoke(supporting, dirty >> 18 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1959366013);
        supporting.endReplaceGroup();
      }
      // Start and end paddings come from shape for the current layout direction. An icon on a side
      // lets its touch margin take up part of that padding.
      float startPadding = ot1.s(leadingContentCentering2, layoutDirection);
      float endPadding = ot1.r(leadingContentCentering2, layoutDirection);
      if (label2 != null) {
        // Example: start 16 with iconOffset 12 leaves 4; with iconOffset 20 the result would be -4
        // and is held at 0.
        startPadding = startPadding - iconOffset + 0.0F;
        if (startPadding < 0.0F) {
          startPadding = 0.0F;
        }
      }
      if (trailingIcon != null) {
        endPadding = endPadding - iconOffset + 0.0F;
        if (endPadding < 0.0F) {
          endPadding = 0.0F;
        }
      }
      if (leadingIcon != null) {
        supporting.startReplaceGroup(1960069992);
        // Prefix box: minimum height 24 through gj3.d, with startPadding before it and 2 toward
        // the text. Its flags come from slot 7 (dirty >> 21).
        Modifier boxModifier = ot1.K(gj3.m(gj3.d(c63.I(baseModifier, "Prefix"), 24.0F, Float.NaN)), startPadding, 0.0F,
            2.0F, 0.0F, 10);
        p72 boxPolicy = er.c(centerStart, false);
        int boxKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap boxLocals = supporting.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(supporting, boxModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, boxPolicy);
        sr3.m(setLocalMap, supporting, boxLocals);
        io2.s(boxKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, boxMaterialized);
        leadingIcon.invoke(supporting, dirty >> 21 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1960397693);
        supporting.endReplaceGroup();
      }
      if (prefix != null) {
        supporting.startReplaceGroup(1960440938);
        // The Suffix box mirrors the prefix: 2 toward the text, endPadding after it, and flags
        // from slot 8.
        Modifier boxModifier = ot1.K(gj3.m(gj3.d(c63.I(baseModifier, "Suffix"), 24.0F, Float.NaN)), 2.0F, 0.0F,
            endPadding, 0.0F, 10);
        p72 boxPolicy = er.c(centerStart, false);
        int boxKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap boxLocals = supporting.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(supporting, boxModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, boxPolicy);
        sr3.m(setLocalMap, supporting, boxLocals);
        io2.s(boxKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, boxMaterialized);
        prefix.invoke(supporting, dirty >> 24 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1960766717);
        supporting.endReplaceGroup();
      }
      // The text keeps a side's padding only where no Prefix or Suffix box already applied it, so
      // each side's padding is applied once.
      Modifier textPadding = ot1.K(gj3.m(gj3.d(baseModifier, 24.0F, Float.NaN)), leadingIcon == null ? startPadding : 0.0F,
          0.0F, prefix == null ? endPadding : 0.0F, 0.0F, 10);
      if (composable != null) {
        supporting.startReplaceGroup(1961136702);
        // Hint content receives its tagged, padded modifier as an argument. dirty >> 6 & 0x70
        // moves composable's slot-3 flags to slot 1, the position after that modifier argument.
        composable.invoke(c63.I(baseModifier, "Hint").c(textPadding), supporting, dirty >> 6 & 0x70);
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1961227997);
        supporting.endReplaceGroup();
      }
      // When a Prefix or Suffix box exists and the text is not empty, lf3.a adds a modifier built
      // by ng3 from the text. Otherwise only the tag and the padding apply.
      Modifier textFieldModifier = c63.I(baseModifier, "TextField")
          .c((leadingIcon == null && prefix == null ? 0 : 1) != 0 && colors2.length() > 0
              ? lf3.a(baseModifier, false, new ng3(colors2, (byte) 10)) : baseModifier)
          .c(textPadding);
      // Unlike the other boxes, the TextField box passes true as er.c's second argument.
      p72 textFieldPolicy = er.c(centerStart, true);
      int textFieldKey = Long.hashCode(supporting.getCompoundKeyHash());
      CompositionLocalMap textFieldLocals = supporting.getCurrentCompositionLocalMap();
      Modifier textFieldMaterialized = ComposedModifierKt.materializeModifier(supporting, textFieldModifier);
      supporting.startReusableNode();
      if (supporting.getInserting()) {
        supporting.createNode(nodeFactory);
      } else {
        supporting.useNode();
      }
      sr3.m(setMeasurePolicy, supporting, textFieldPolicy);
      sr3.m(setLocalMap, supporting, textFieldLocals);
      io2.s(textFieldKey, supporting, setCompositeKey, supporting);
      sr3.m(setModifier, supporting, textFieldMaterialized);
      // dirty >> 3 & 0xe moves the slot-1 flags of colors to slot 0.
      colors.invoke(supporting, dirty >> 3 & 0xe);
      supporting.endNode();
      if (label != null) {
        supporting.startReplaceGroup(1962015552);
        // Provider wc3(cardColors, 12) is rebuilt when the cardColors slot reads changed (32), or
        // when its top bit is set and changedInstance finds a new object.
        int changedProgress = labelProgressBits != 32 && ((dirty1 & 0x40) == 0 || !supporting.changedInstance(cardColors)) ? 0 : 1;
        Object progressHolder = supporting.rememberedValue();
        if (changedProgress != 0 || progressHolder == empty) {
          progressHolder = new wc3(cardColors, (byte) 12);
          supporting.updateRememberedValue(progressHolder);
        }
        Function0 progress = (Function0) progressHolder;
        // Progress reaches the label box through bp4.L with pf0 on its modifier, ahead of gj3.m
        // and the Label tag.
        Modifier labelModifier = c63.I(gj3.m(bp4.L(baseModifier, new pf0(progress, (byte) 14))), "Label").c(baseModifier);
        p72 labelPolicy = er.c(centerStart, false);
        int labelKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap labelLocals = supporting.getCurrentCompositionLocalMap();
        Modifier labelMaterialized = ComposedModifierKt.materializeModifier(supporting, labelModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, labelPolicy);
        sr3.m(setLocalMap, supporting, labelLocals);
        io2.s(labelKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, labelMaterialized);
        label.invoke(supporting, dirty >> 12 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1962412445);
        supporting.endReplaceGroup();
      }
      if (cardColors2 != null) {
        supporting.startReplaceGroup(1962460960);
        // Supporting box: minimum height 16 and padding 16, 4, 16, 0 through zp2. Its flags come
        // from slot 6 of the second word.
        Modifier supportingModifier = ot1.G(gj3.m(gj3.d(c63.I(baseModifier, "Supporting"), 16.0F, Float.NaN)),
            new zp2(16.0F, 4.0F, 16.0F, 0.0F));
        p72 supportingPolicy = er.c(centerStart, false);
        int supportingKey = Long.hashCode(supporting.getCompoundKeyHash());
        CompositionLocalMap supportingLocals = supporting.getCurrentCompositionLocalMap();
        Modifier supportingMaterialized = ComposedModifierKt.materializeModifier(supporting, supportingModifier);
        supporting.startReusableNode();
        if (supporting.getInserting()) {
          supporting.createNode(nodeFactory);
        } else {
          supporting.useNode();
        }
        sr3.m(setMeasurePolicy, supporting, supportingPolicy);
        sr3.m(setLocalMap, supporting, supportingLocals);
        io2.s(supportingKey, supporting, setCompositeKey, supporting);
        sr3.m(setModifier, supporting, supportingMaterialized);
        cardColors2.invoke(supporting, dirty1 >> 18 & 0xe);
        supporting.endNode();
        supporting.endReplaceGroup();
      } else {
        supporting.startReplaceGroup(1962796349);
        supporting.endReplaceGroup();
      }
      // Closes the root node opened before the container was emitted.
      supporting.endNode();
    } else {
      supporting.skipToGroupEnd();
    }
    ScopeUpdateScope scope = supporting.endRestartGroup();
    if (scope != null) {
      // ku3 carries every argument and both incoming flag words for restarts.
      scope.updateScope(new ku3(colors, colors2, composable, label, label2, trailingIcon, leadingIcon, prefix, isError, suffix,
          cardColors, topAppBarColors, textFieldColors, leadingContentCentering, topAppBarColors2, cardColors2,
          leadingContentCentering2, padding_values, argument));
    }
  }

  /**
   * Picks a color from modifier by three flags and animates it over the maxLines transition. With
   * singleLine it also animates a second, state-dependent color. It blends the interactionSource
   * style toward the minLines style by the fraction in decorationBox. It then calls styledText
   * with the animated color, the blended style, and composable wrapped by iz1 together with a
   * remembered pu3.
   */
  public static final void textFieldColors(State decorationBox, gu3 modifier, boolean visualTransformation,
      boolean keyboardActions, boolean isError, boolean singleLine, g14 maxLines, sw3 minLines,
      sw3 interactionSource, Function3 composable, Composer composer, int changed) {
    z20 transitionState = maxLines.a;
    uq2 targetState = maxLines.d;
    bc colorConverter = bc.j;
    composer.startRestartGroup(376119213);
    // Every argument is compared here. The incoming bits are only ORed in, so a caller's flags can
    // mark slots but cannot suppress the comparison.
    int dirty = changed | (composer.changed(decorationBox) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
        | (composer.changed(visualTransformation) ? 256 : 128) | (composer.changed(keyboardActions) ? 2048 : 1024)
        | (composer.changed(isError) ? 16384 : 8192) | (composer.changed(singleLine) ? 131072 : 65536)
        | (composer.changed(maxLines) ? 1048576 : 524288) | (composer.changed(minLines) ? 8388608 : 4194304)
        | (composer.changed(interactionSource) ? 67108864 : 33554432) | (composer.changedInstance(composable) ? 536870912 : 268435456);
    if ((dirty & 0x12492493) != 306783378 || !composer.getSkipping()) {
      // pu3 is created once per slot and passed to the content through iz1.
      Object scopeHolder = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (scopeHolder == empty) {
        scopeHolder = new pu3();
        composer.updateRememberedValue(scopeHolder);
      }
      pu3 labelScope = (pu3) scopeHolder;
      long labelColor;
      // visualTransformation false gives z; otherwise keyboardActions gives A; otherwise isError
      // gives x; otherwise y.
      if (!visualTransformation) {
        labelColor = modifier.z;
      } else if (keyboardActions) {
        labelColor = modifier.A;
      } else if (isError) {
        labelColor = modifier.x;
      } else {
        labelColor = modifier.y;
      }
      e14 styleColor;
      if (singleLine) {
        composer.startReplaceGroup(-601510006);
        long smallColor = minLines.b();
        // A style color equal to 16L is replaced by labelColor, for both the minLines and the
        // interactionSource color.
        if (singleLine && smallColor == 16L) {
          smallColor = labelColor;
        }
        long largeColor = interactionSource.b();
        if (singleLine && largeColor == 16L) {
          largeColor = labelColor;
        }
        // shifted & 0xe moves the maxLines slot (slot 6) to slot 0, and 0x180 fills slot 2.
        int shifted = dirty >> 18;
        km3 spec = mi0.N(4, composer);
        gr1 target = (gr1) targetState.getValue();
        int transitionFlags = shifted & 0xe | 0x180;
        composer.startReplaceGroup(-759924327);
        int[] stateMap = qu3.$SwitchMap$unnamed$gr1;
        long targetColor;
        // Through qu3's switch map, case 1 picks the minLines color and every other state picks
        // the interactionSource color.
        switch (stateMap[target.ordinal()]) {
          case 1:
            targetColor = smallColor;
            break;
          default:
            targetColor = largeColor;
            break;
        }
        composer.endReplaceGroup();
        // The converter is keyed on the target color's color space and rebuilt only when that
        // space changes.
        a00 colorSpace = vz.e(targetColor);
        boolean changedSpace = composer.changed(colorSpace);
        Object converterHolder = composer.rememberedValue();
        if (changedSpace || converterHolder == empty) {
          cc converter = new cc(colorSpace, (byte) 2);
          k24 typeConverter = new k24(colorConverter, converter);
          composer.updateRememberedValue(typeConverter);
          converterHolder = typeConverter;
        }
        k24 typeConverter = (k24) converterHolder;
        int animationFlags = transitionFlags & 0xe | 0xc00;
        Object current;
        if (!maxLines.g()) {
          composer.startReplaceGroup(1666573488);
          // The current state is read with the same snapshot handling as in textField; the
          // remembering is keyed on the maxLines flags.
          int changedTransition = (animationFlags & 0xe ^ 6) > 4 && composer.changed(maxLines) || (animationFlags & 6) == 4 ? 1 : 0;
          current = composer.rememberedValue();
          if (changedTransition != 0 || current == empty) {
            wk3 snapshot = dy2.b();
            Function1 readObserver;
            if (snapshot != null) {
              readObserver = snapshot.e();
            } else {
              readObserver = null;
            }
            wk3 previous = dy2.d(snapshot);
            try {
              current = transitionState.h();
            } finally {
              dy2.h(snapshot, previous, readObserver);
            }
            composer.updateRememberedValue(current);
          }
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(1666827533);
          composer.endReplaceGroup();
          current = transitionState.h();
        }
        gr1 currentState = (gr1) current;
        composer.startReplaceGroup(-759924327);
        long initialColor;
        switch (stateMap[currentState.ordinal()]) {
          case 1:
            initialColor = smallColor;
            break;
          default:
            initialColor = largeColor;
            break;
        }
        composer.endReplaceGroup();
        vz initialValue = new vz(initialColor);
        int transitionBits = animationFlags & 0xe;
        int transitionCheck = transitionBits ^ 6;
        int changedTarget;
        if ((transitionCheck <= 4 || !composer.changed(maxLines)) && (animationFlags & 6) != 4) {
          changedTarget = 0;
        } else {
          changedTarget = 1;
        }
        Object targetHolder = composer.rememberedValue();
        if (changedTarget != 0 || targetHolder == empty) {
          targetHolder = jl3.b(new rv(maxLines, (byte) 10));
          composer.updateRememberedValue(targetHolder);
        }
        gr1 nextState = (gr1) ((State) targetHolder).getValue();
        composer.startReplaceGroup(-759924327);
        // For the target state, case 1 keeps smallColor and any other case overwrites it with
        // largeColor, so smallColor now holds the target color.
        switch (stateMap[nextState.ordinal()]) {
          case 1:
            break;
          default:
            smallColor = largeColor;
            break;
        }
        composer.endReplaceGroup();
        vz targetValue = new vz(smallColor);
        int changedSegment = transitionCheck > 4 && composer.changed(maxLines) || (animationFlags & 6) == 4 ? 1 : 0;
        Object segmentHolder = composer.rememberedValue();
        if (changedSegment != 0 || segmentHolder == empty) {
          segmentHolder = jl3.b(new rv(maxLines, (byte) 11));
          composer.updateRememberedValue(segmentHolder);
        }
        c14 segment = (c14) ((State) segmentHolder).getValue();
        composer.startReplaceGroup(1730286052);
        composer.endReplaceGroup();
        // styleColor animates from the current state's color to the target state's color.
        styleColor = f83.v(maxLines, initialValue, targetValue, spec, typeConverter, composer, transitionBits | 0x30000);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-601031335);
        composer.endReplaceGroup();
        styleColor = null;
      }
      // Second animation, run in every case. Its initial and target values are both labelColor,
      // with derived states rv codes 6 and 7.
      int shifted = dirty >> 18;
      km3 spec = mi0.N(4, composer);
      int transitionFlags = shifted & 0xe | 0x180;
      gr1 target = (gr1) targetState.getValue();
      composer.startReplaceGroup(1139343725);
      composer.endReplaceGroup();
      a00 colorSpace = vz.e(labelColor);
      boolean changedSpace = composer.changed(colorSpace);
      Object converterHolder = composer.rememberedValue();
      if (changedSpace || converterHolder == empty) {
        cc converter = new cc(colorSpace, (byte) 2);
        k24 typeConverter = new k24(colorConverter, converter);
        composer.updateRememberedValue(typeConverter);
        converterHolder = typeConverter;
      }
      k24 typeConverter = (k24) converterHolder;
      int animationFlags = transitionFlags & 0xe | 0xc00;
      Object current;
      if (!maxLines.g()) {
        composer.startReplaceGroup(1666573488);
        int changedTransition = (animationFlags & 0xe ^ 6) > 4 && composer.changed(maxLines) || (animationFlags & 6) == 4 ? 1 : 0;
        current = composer.rememberedValue();
        if (changedTransition != 0 || current == empty) {
          wk3 snapshot = dy2.b();
          Function1 readObserver;
          if (snapshot != null) {
            readObserver = snapshot.e();
          } else {
            readObserver = null;
          }
          wk3 previous = dy2.d(snapshot);
          try {
            current = transitionState.h();
          } finally {
            dy2.h(snapshot, previous, readObserver);
          }
          composer.updateRememberedValue(current);
        }
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1666827533);
        composer.endReplaceGroup();
        current = transitionState.h();
      }
      gr1 currentState = (gr1) current;
      composer.startReplaceGroup(1139343725);
      composer.endReplaceGroup();
      vz initialValue = new vz(labelColor);
      int transitionBits = animationFlags & 0xe;
      int transitionCheck = transitionBits ^ 6;
      int changedTarget;
      if ((transitionCheck <= 4 || !composer.changed(maxLines)) && (animationFlags & 6) != 4) {
        changedTarget = 0;
      } else {
        changedTarget = 1;
      }
      Object targetHolder = composer.rememberedValue();
      if (changedTarget != 0 || targetHolder == empty) {
        targetHolder = jl3.b(new rv(maxLines, (byte) 6));
        composer.updateRememberedValue(targetHolder);
      }
      gr1 nextState = (gr1) ((State) targetHolder).getValue();
      composer.startReplaceGroup(1139343725);
      composer.endReplaceGroup();
      vz targetValue = new vz(labelColor);
      int changedSegment = transitionCheck > 4 && composer.changed(maxLines) || (animationFlags & 6) == 4 ? 1 : 0;
      Object segmentHolder = composer.rememberedValue();
      if (changedSegment != 0 || segmentHolder == empty) {
        segmentHolder = jl3.b(new rv(maxLines, (byte) 7));
        composer.updateRememberedValue(segmentHolder);
      }
      c14 segment = (c14) ((State) segmentHolder).getValue();
      composer.startReplaceGroup(-1207102280);
      composer.endReplaceGroup();
      // contentColor supplies the color passed to styledText.
      e14 contentColor = f83.v(maxLines, initialValue, targetValue, spec, typeConverter, composer, transitionBits | 0x30000);
      float fraction;
      // With decorationBox null, fraction is 1.0, and every blend below is evaluated at that end.
      if (decorationBox != null) {
        fraction = ((Number) decorationBox.getValue()).floatValue();
      } else {
        fraction = 1.0F;
      }
      // Interpolates the label's text style between the two styles.
      Object defaultStyle = sw3.d;
      zl3 startSpan = interactionSource.a;
      zl3 stopSpan = minLines.a;
      tv3 unspecifiedForeground = am3.c;
      tv3 startBrush = startSpan.a;
      tv3 stopBrush = stopSpan.a;
      boolean startIsBrush = startBrush instanceof as;
      sv3 unspecifiedColor = sv3.a;
      tv3 textForeground;
      // Two plain colors blend through f83.F, and a result of 16L maps to the unspecified sv3.a. A
      // brush on only one side goes through am3.b, and two brush styles blend their brush and
      // alpha separately.
      if (!startIsBrush && !(stopBrush instanceof as)) {
        long color = f83.F(startBrush.b(), stopBrush.b(), fraction);
        if (color != 16L) {
          textForeground = new e00(color);
        } else {
          textForeground = unspecifiedColor;
        }
      } else if (!startIsBrush || !(stopBrush instanceof as)) {
        textForeground = (tv3) am3.b(startBrush, stopBrush, fraction);
      } else {
        as startBrushStyle = (as) startBrush;
        zr startBrushValue = startBrushStyle.a;
        as stopBrushStyle = (as) stopBrush;
        yr brush = (yr) am3.b(startBrushValue, stopBrushStyle.a, fraction);
        float alpha = ui0.w(startBrushStyle.b, stopBrushStyle.b, fraction);
        if (brush != null) {
          // The blended brush is either a ul3, whose color is combined with alpha by zp3.m, or a
          // zr, kept with alpha inside an as. Any other type calls kk.m() and returns.
          if (!(brush instanceof ul3)) {
            if (!(brush instanceof zr)) {
              kk.m();
              return;
            }
            zr shaderBrush = (zr) brush;
            textForeground = new as(shaderBrush, alpha);
          } else {
            long color = zp3.m(alpha, ((ul3) brush).a);
            if (color != 16L) {
              textForeground = new e00(color);
            } else {
              textForeground = unspecifiedColor;
            }
          }
        } else {
          textForeground = unspecifiedColor;
        }
      }
      ir3 fontFamily = (ir3) am3.b(startSpan.f, stopSpan.f, fraction);
      long fontSize = am3.c(startSpan.b, stopSpan.b, fraction);
      tx0 startWeight = startSpan.c;
      // A missing weight counts as tx0.j on that side before blending.
      tx0 fromWeight = startWeight == null ? tx0.j : startWeight;
      tx0 stopWeight = stopSpan.c;
      tx0 toWeight = stopWeight == null ? tx0.j : stopWeight;
      // The blended weight passes through oi0.n with bounds 1 and 1000 before tx0 is built.
      int weightValue = oi0.n(ui0.x(fraction, fromWeight.h, toWeight.h), 1, 1000);
      tx0 fontWeight = new tx0(weightValue);
      rx0 fontStyle = (rx0) am3.b(startSpan.d, stopSpan.d, fraction);
      sx0 fontSynthesis = (sx0) am3.b(startSpan.e, stopSpan.e, fraction);
      String fontFeatureSettings = (String) am3.b(startSpan.g, stopSpan.g, fraction);
      long letterSpacing = am3.c(startSpan.h, stopSpan.h, fraction);
      zm startShift = startSpan.i;
      // A missing baseline shift counts as 0 on that side.
      float startShiftValue = startShift != null ? startShift.a : 0.0F;
      zm stopShift = stopSpan.i;
      float baselineShift = ui0.w(startShiftValue, stopShift != null ? stopShift.a : 0.0F, fraction);
      uv3 startGeometric = startSpan.j;
      uv3 stopGeometricValue = uv3.c;
      // A missing geometric transform falls back to uv3.c on that side; scaleX and skewX then
      // blend separately.
      if (startGeometric == null) {
        startGeometric = stopGeometricValue;
      }
      uv3 stopGeometric = stopSpan.j;
      if (stopGeometric != null) {
        stopGeometricValue = stopGeometric;
      }
      float scaleX = ui0.w(startGeometric.a, stopGeometricValue.a, fraction);
      float skewX = ui0.w(startGeometric.b, stopGeometricValue.b, fraction);
      uv3 geometricTransform = new uv3(scaleX, skewX);
      a42 localeList = (a42) am3.b(startSpan.k, stopSpan.k, fraction);
      long background = f83.F(startSpan.l, stopSpan.l, fraction);
      cu3 decoration = (cu3) am3.b(startSpan.m, stopSpan.m, fraction);
      uh3 startShadow = startSpan.n;
      uh3 stopShadow = stopSpan.n;
      uh3 shadow;
      // There is no shadow only when both sides lack one. If one side lacks a shadow, the color
      // blends between the present color and vz.b(0, color), while offset and blur blend between
      // identical values and stay unchanged.
      if (startShadow == null && stopShadow == null) {
        shadow = null;
      } else if (startShadow == null) {
        stopShadow.getClass();
        float blur = stopShadow.c;
        long offset = stopShadow.b;
        long color = stopShadow.a;
        long lerpedColor = f83.F(vz.b(0.0F, color), color, fraction);
        // The offset long packs x as float bits in its high 32 bits and y in its low 32 bits.
        // Example: x 2.0 and y 3.0 are stored as bits 0x40000000 and 0x40400000.
        float x = ui0.w(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset >> 32)),
            fraction);
        float y = ui0.w(Float.intBitsToFloat((int) (offset & 0xffffffffL)),
            Float.intBitsToFloat((int) (offset & 0xffffffffL)), fraction);
        // Repacks x into the high half and y into the low half; the 0xffffffffL mask keeps y's
        // sign bit out of x's half.
        long lerpedOffset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        float lerpedBlur = ui0.w(blur, blur, fraction);
        shadow = new uh3(lerpedColor, lerpedOffset, lerpedBlur);
      } else {
        float blur = startShadow.c;
        long offset = startShadow.b;
        long color = startShadow.a;
        if (stopShadow == null) {
          long lerpedColor = f83.F(color, vz.b(0.0F, color), fraction);
          float x = ui0.w(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset >> 32)),
              fraction);
          float y = ui0.w(Float.intBitsToFloat((int) (offset & 0xffffffffL)),
              Float.intBitsToFloat((int) (offset & 0xffffffffL)), fraction);
          long lerpedOffset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
          float lerpedBlur = ui0.w(blur, blur, fraction);
          shadow = new uh3(lerpedColor, lerpedOffset, lerpedBlur);
        } else {
          long lerpedColor = f83.F(startShadow.a, stopShadow.a, fraction);
          long startOffset = startShadow.b;
          long stopOffset = stopShadow.b;
          float x = ui0.w(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)),
              fraction);
          float y = ui0.w(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
              Float.intBitsToFloat((int) (stopOffset & 0xffffffffL)), fraction);
          long xBits = Float.floatToRawIntBits(x);
          long lerpedOffset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
          float lerpedBlur = ui0.w(startShadow.c, stopShadow.c, fraction);
          shadow = new uh3(lerpedColor, lerpedOffset, lerpedBlur);
        }
      }
      mu2 startPlatform = startSpan.o;
      mu2 stopPlatform = stopSpan.o;
      // The platform span style stays null only when both sides lack one. Otherwise the start
      // value is kept, or mu2.a when the start is missing.
      mu2 platformStyle = startPlatform == null && stopPlatform == null ? null
          : startPlatform == null ? mu2.a : startPlatform;
      ck0 drawStyle = (ck0) am3.b(startSpan.p, stopSpan.p, fraction);
      zm shiftValue = new zm(baselineShift);
      zl3 spanStyle = new zl3(textForeground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
          fontFeatureSettings, letterSpacing, shiftValue, geometricTransform, localeList, background, decoration, shadow,
          platformStyle, drawStyle);
      lq2 startParagraph = interactionSource.b;
      lq2 stopParagraph = minLines.b;
      // Paragraph ints are wrapped in their value types so that am3.b can choose between the two
      // by fraction.
      int defaultAlign = mq2.b;
      int startAlign = startParagraph.a;
      TextAlignValue fromAlign = new TextAlignValue(startAlign);
      int stopAlign = stopParagraph.a;
      int textAlign = ((TextAlignValue) am3.b(fromAlign, new TextAlignValue(stopAlign), fraction)).a;
      int startDirection = startParagraph.b;
      eu3 fromDirection = new eu3(startDirection);
      int stopDirection = stopParagraph.b;
      int textDirection = ((eu3) am3.b(fromDirection, new eu3(stopDirection), fraction)).a;
      long lineHeight = am3.c(startParagraph.c, stopParagraph.c, fraction);
      vv3 startIndent = startParagraph.d;
      // Null text indents count as vv3.c on that side.
      if (startIndent == null) {
        startIndent = vv3.c;
      }
      vv3 stopIndent = stopParagraph.d;
      if (stopIndent == null) {
        stopIndent = vv3.c;
      }
      Object noIndent = vv3.c;
      long firstLine = am3.c(startIndent.a, stopIndent.a, fraction);
      long restLine = am3.c(startIndent.b, stopIndent.b, fraction);
      vv3 textIndent = new vv3(firstLine, restLine);
      cu2 platformParagraph = startParagraph.e;
      cu2 stopPlatformParagraph = stopParagraph.e;
      // The platform paragraph style is null only if both sides are null. Otherwise missing sides
      // use cu2.c, and a new cu2 is built only when the include-padding flags differ; if not, the
      // start value is kept.
      if (platformParagraph == null && stopPlatformParagraph == null) {
        platformParagraph = null;
      } else {
        cu2 defaultPlatform = cu2.c;
        if (platformParagraph == null) {
          platformParagraph = defaultPlatform;
        }
        boolean startIncludePadding = platformParagraph.a;
        if (stopPlatformParagraph == null) {
          stopPlatformParagraph = defaultPlatform;
        }
        boolean stopIncludePadding = stopPlatformParagraph.a;
        if (startIncludePadding != stopIncludePadding) {
          int startEmoji = platformParagraph.b;
          jm0 fromEmoji = new jm0(startEmoji);
          int stopEmoji = stopPlatformParagraph.b;
          int emojiSupport = ((jm0) am3.b(fromEmoji, new jm0(stopEmoji), fraction)).a;
          boolean includePadding = (Boolean) am3.b(startIncludePadding, stopIncludePadding, fraction);
          platformParagraph = new cu2(emojiSupport, includePadding);
        }
      }
      h12 lineHeightStyle = (h12) am3.b(startParagraph.f, stopParagraph.f, fraction);
      int startBreak = startParagraph.g;
      c12 fromBreak = new c12(startBreak);
      int stopBreak = stopParagraph.g;
      int lineBreak = ((c12) am3.b(fromBreak, new c12(stopBreak), fraction)).a;
      int startHyphens = startParagraph.h;
      jn1 fromHyphens = new jn1(startHyphens);
      int stopHyphens = stopParagraph.h;
      int hyphens = ((jn1) am3.b(fromHyphens, new jn1(stopHyphens), fraction)).a;
      jw3 textMotion = (jw3) am3.b(startParagraph.i, stopParagraph.i, fraction);
      lq2 paragraphStyle = new lq2(textAlign, textDirection, lineHeight, textIndent, platformParagraph,
          lineHeightStyle, lineBreak, hyphens, textMotion);
      sw3 textStyle = new sw3(spanStyle, paragraphStyle);
      // styleColor is non-null here because singleLine set it above. sw3.a copies textStyle with
      // the animated styleColor value as its first value argument.
      if (singleLine) {
        styleColor.getClass();
        textStyle = sw3.a(textStyle, ((vz) styleColor.q.getValue()).a, 0L, null, null, 0L, 0L, null, null, 16777214);
      }
      // 384 (0x180) fills slot 2, so styledText does not compare the newly wrapped content lambda.
      styledText(((vz) contentColor.q.getValue()).a, textStyle,
          f22.i0(57043598, new iz1(composable, labelScope, (byte) 12), composer), composer, 384);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new lu3(decorationBox, modifier, visualTransformation, keyboardActions, isError, singleLine, maxLines,
          minLines, interactionSource, composable, changed));
    }
  }

  /**
   * Passes the color, style and content to al0.f when any of them changed; mu3 is the restart
   * scope.
   */
  public static final void styledText(long componentPlacementFragment, sw3 data, Function2 property,
      Composer startRestartGroup, int label2) {
    startRestartGroup.startRestartGroup(396611577);
    // Color and style are always compared; the content lambda is compared only when the caller
    // left its slot (0x180) empty.
    int dirty = (startRestartGroup.changed(componentPlacementFragment) ? 4 : 2) | label2 | (startRestartGroup.changed(data) ? 32 : 16);
    if ((label2 & 0x180) == 0) {
      dirty |= startRestartGroup.changedInstance(property) ? 256 : 128;
    }
    // 0x93 is bit 0 plus the low bits of slots 0 to 2, and 146 means all three are unchanged.
    if ((dirty & 0x93) != 146 || !startRestartGroup.getSkipping()) {
      // dirty & 0x3fe drops the force bit and keeps the three slots.
      al0.f(componentPlacementFragment, data, property, startRestartGroup, dirty & 0x3fe);
    } else {
      startRestartGroup.skipToGroupEnd();
    }
    ScopeUpdateScope scope = startRestartGroup.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new mu3(componentPlacementFragment, data, property, label2));
    }
  }

  /**
   * Provides count, wrapped as vz, through r50.a.a and renders prevLoc through na0.d.
   */
  public static final void tintedIcon(long count, Function2 prevLoc, Composer udc, int i) {
    udc.startRestartGroup(590397809);
    int dirty = (udc.changed(count) ? 4 : 2) | i | (udc.changedInstance(prevLoc) ? 32 : 16);
    // 0x13 covers bit 0 and the low bits of slots 0 and 1, and 18 means both are unchanged.
    if ((dirty & 0x13) != 18 || !udc.getSkipping()) {
      // dirty & 0x70 keeps prevLoc's flags in slot 1, and 8 is ORed in beside them.
      na0.d(r50.a.a(new vz(count)), prevLoc, udc, dirty & 0x70 | 8);
    } else {
      udc.skipToGroupEnd();
    }
    ScopeUpdateScope scope = udc.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ju3(count, prevLoc, i));
    }
  }

  /**
   * Passes every argument unchanged to MissingPermissionsKt.
   */
  public static final void missingPermissionsSection(PartialResult subList, Function1 property, Modifier displayFeatureBounds,
      Composer featureBoundsProvider, int i2) {
    // Moved to MissingPermissionsKt (the status cards call it there).
    MissingPermissionsKt.missingPermissionsSection(subList, property, displayFeatureBounds, featureBoundsProvider, i2);
  }

  /**
   * Feeds one pointer event into the tracker held by sample. Both buffers reset on a down event.
   * When tk0.n is false, every historical point and then the current point is added, each position
   * shifted by offset through wi2.e. When tk0.n is true nothing is added.
   */
  public static final void accumulateSamples(i64 sample, ev2 event, long offset) {
    m52 tracker = (m52) sample.a;
    h64 yBuffer = tracker.b;
    h64 xBuffer = tracker.a;
    boolean isDown = tk0.l(event);
    long uptime = event.b;
    if (isDown) {
      // dl.h0 is called with null on each buffer's array, e is zeroed, and the stored time c is
      // cleared.
      dl.h0(xBuffer.d, null);
      xBuffer.e = 0;
      dl.h0(yBuffer.d, null);
      yBuffer.e = 0;
      tracker.c = 0L;
    }
    if (!tk0.n(event)) {
      List history = event.b();
      int size = history.size();
      for (int index = 0; index < size; index++) {
        nm1 historical = (nm1) history.get(index);
        // History is added in list order, before the current point, so the current point is always
        // added last.
        tracker.a(historical.a, wi2.e(historical.e, offset));
      }
      tracker.a(uptime, wi2.e(event.n, offset));
    }
    // A pause of more than 40 ms restarts the tracking.
    if (tk0.n(event) && uptime - tracker.c > 40L) {
      dl.h0(xBuffer.d, null);
      xBuffer.e = 0;
      dl.h0(yBuffer.d, null);
      yBuffer.e = 0;
      tracker.c = 0L;
    }
    // Stored last, so the next call measures its gap from this event.
    tracker.c = uptime;
  }

  /**
   * Loops over a's length, so b must be at least as long; an empty a gives 0.
   */
  public static final float dotProduct(float[] a, float[] b) {
    int length = a.length;
    float sum = 0.0F;
    for (int index = 0; index < length; index++) {
      sum += a[index] * b[index];
    }
    return sum;
  }

  /**
   * Finds one sleep session in the readings of the window for sample and task, or returns null.
   * Movement angle is tried first and heart rate only as a fallback, and a session needs 180 or
   * more worn epochs. Each epoch is then labelled, lg2 turns the labels into stages, and the
   * result carries the stages with times, worn and not-worn counts, and a tally of reasons.
   */
  public static rl4 detectSleepSession(List toList, LocalDate sample, ZoneOffset task) {
    // A null list throws NullPointerException here.
    toList.getClass();
    // mf4.a gives the window's start and end for the date at that offset.
    Pair window = mf4.a(sample, task);
    Instant windowStart = (Instant) window.getFirst();
    Instant windowEnd = (Instant) window.getSecond();
    ArrayList inWindow = new ArrayList<>();
    Iterator iterator = toList.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      sl4 reading = (sl4) item;
      // Keeps readings with windowStart <= time < windowEnd; a reading exactly at windowEnd is
      // left out.
      if (!reading.a.isBefore(windowStart) && reading.a.isBefore(windowEnd)) {
        inWindow.add(item);
      }
    }
    ul4 wornSettings = new ul4();
    wj3 labelSettings = new wj3();
    qj3 stageSettings = new qj3(0);
    // yq3.r builds a grid from the filtered readings; null ends the method with null.
    if4 grid = yq3.r(inWindow);
    if (grid != null) {
      float[] heartRates = grid.g;
      boolean[] slots = grid.b;
      bt1 worn = cp3.d(grid, wornSettings);
      // Fewer than 180 worn epochs in total ends the search with null.
      if (worn.w() >= 180) {
        int length = slots.length;
        float[] angles = new float[length];
        for (int index = 0; index < length; index++) {
          // Angles of unworn epochs become NaN so they do not enter the smoothing.
          angles[index] = worn.x(index) ? grid.m[index] : Float.NaN;
        }
        float[] smoothed = oh0.O(angles, 2);
        float[] filled = Arrays.copyOf(smoothed, smoothed.length);
        int filledLength = filled.length;
        float last = Float.NaN;
        // Forward fill: each NaN takes the last value seen before it, and a leading NaN is filled
        // by the next step. Example: [NaN, 2, NaN, 5] becomes [NaN, 2, 2, 5], then [2, 2, 2, 5].
        // An all-NaN array finds no first value and stays NaN.
        for (int index = 0; index < filledLength; index++) {
          if (Float.isNaN(filled[index])) {
            filled[index] = last;
          } else {
            last = filled[index];
          }
        }
        int searchLength = filled.length;
        int searchIndex = 0;
        Float firstValue;
        while (true) {
          if (searchIndex >= searchLength) {
            firstValue = null;
            break;
          }
          float value = filled[searchIndex];
          if (!Float.isNaN(value)) {
            firstValue = value;
            break;
          }
          searchIndex++;
        }
        if (firstValue != null) {
          float leading = firstValue;
          int leadLength = filled.length;
          for (int index = 0; index < leadLength && Float.isNaN(filled[index]); index++) {
            filled[index] = leading;
          }
        }
        // oh0.K with 0.1 gives a low reference angle; null leaves the angle path without a range.
        Float lowAngle = oh0.K(filled, 0.1F);
        is1 angleRange;
        if (lowAngle != null) {
          // The stillness threshold is 15 times the reference, passed to oi0.m with bounds 1.5 and
          // 2.5. Example: a reference of 0.12 gives 1.8. A NaN epoch is never still.
          float threshold = oi0.m(lowAngle * 15.0F, 1.5F, 2.5F);
          boolean[] still = new boolean[length];
          for (int index = 0; index < length; index++) {
            still[index] = !Float.isNaN(filled[index]) && filled[index] < threshold;
          }
          // oh0.F searches the still, worn epochs for a range with the parameters 30 and 60.
          angleRange = oh0.F(still, worn, 30, 60);
        } else {
          angleRange = null;
        }
        is1 heartRange;
        // Heart-rate fallback, run only when the angle path found no range.
        if (angleRange == null) {
          int heartLength = slots.length;
          float[] wornHeart = new float[heartLength];
          for (int index = 0; index < heartLength; index++) {
            wornHeart[index] = worn.x(index) ? heartRates[index] : Float.NaN;
          }
          Float lowHeart = oh0.K(wornHeart, 0.4F);
          if (lowHeart != null) {
            float heartThreshold = lowHeart;
            float[] belowThreshold = new float[heartLength];
            for (int index = 0; index < heartLength; index++) {
              // A worn heart rate at or below the 0.4 reference becomes 1, above it 0, and a
              // missing one NaN. After smoothing, values of 0.5 or more count as resting. Example:
              // a rate equal to the reference counts as 1.
              belowThreshold[index] = Float.isNaN(wornHeart[index]) ? Float.NaN
                  : wornHeart[index] <= heartThreshold ? 1.0F : 0.0F;
            }
            float[] smoothedBelow = oh0.O(belowThreshold, 2);
            boolean[] resting = new boolean[heartLength];
            for (int index = 0; index < heartLength; index++) {
              resting[index] = !Float.isNaN(smoothedBelow[index]) && smoothedBelow[index] >= 0.5F;
            }
            // Searched with 20 and 90 instead of 30 and 60.
            heartRange = oh0.F(resting, worn, 20, 90);
          } else {
            heartRange = null;
          }
        } else {
          heartRange = null;
        }
        mm3 session;
        // Ranges from oh0.F have inclusive ends h and i; the session end is made exclusive by
        // adding 1.
        if (angleRange != null || heartRange != null) {
          if (angleRange == null) {
            heartRange.getClass();
            int rangeStart = heartRange.h;
            int rangeEnd = heartRange.i + 1;
            lm3 source = lm3.HEART_RATE;
            session = new mm3(rangeStart, rangeEnd, source);
          } else {
            int rangeStart = angleRange.h;
            int rangeEnd = angleRange.i;
            lm3 source = lm3.ANGLE;
            if (heartRange == null) {
              session = new mm3(rangeStart, rangeEnd + 1, source);
            } else {
              int heartEnd = heartRange.i;
              // Overlap of the two inclusive ranges, floored at 0. If it is under half the angle
              // range, the angle range is used alone; otherwise the end moves to heartEnd + 1 when
              // heartEnd lies inside the angle range. Example: angle 100 to 399 and heart 150 to
              // 350 overlap by 201, at least 150, giving [100, 351) with source BOTH.
              if (Math.max(0, Math.min(rangeEnd, heartEnd) - Math.max(rangeStart, heartRange.h) + 1)
                  < (rangeEnd - rangeStart + 1) * 0.5F) {
                session = new mm3(rangeStart, rangeEnd + 1, source);
              } else {
                int combinedEnd;
                if (rangeStart <= heartEnd && heartEnd <= rangeEnd) {
                  combinedEnd = heartEnd + 1;
                } else {
                  combinedEnd = rangeEnd + 1;
                }
                // The source is BOTH only when the end moved; if heartEnd equals rangeEnd, it
                // stays ANGLE.
                lm3 combinedSource = combinedEnd != rangeEnd + 1 ? lm3.BOTH : source;
                session = new mm3(rangeStart, combinedEnd, combinedSource);
              }
            }
          }
          // Counts worn epochs in [a, b); fewer than 180 drops the session.
          int index = session.a;
          int wornCount = 0;
          for (; index < session.b; index++) {
            if (worn.x(index)) {
              wornCount++;
            }
          }
          if (wornCount < 180) {
            session = null;
          }
        } else {
          session = null;
        }
        if (session == null) {
          return null;
        }
        int sessionEnd = session.b;
        int sessionStart = session.a;
        // ot1.Q gives one label char per epoch from the grid, the worn flags and labelSettings.
        char[] labels = ot1.Q(grid, worn, labelSettings);
        int epochCount = slots.length;
        ArrayList epochs = new ArrayList<>(epochCount);
        for (int index = 0; index < epochCount; index++) {
          tj3 stage;
          // Unworn epochs are UNMEASURABLE; worn ones are AWAKE when the grid says so and RAW
          // otherwise. A NaN heart rate becomes null.
          if (!worn.x(index)) {
            stage = tj3.UNMEASURABLE;
          } else {
            tj3 gridStage = grid.c[index];
            tj3 awake = tj3.AWAKE;
            stage = gridStage == awake ? awake : tj3.RAW;
          }
          float heartRate = heartRates[index];
          Instant time = grid.c(index);
          float movement = grid.f[index];
          Float heart = Float.isNaN(heartRate) ? null : Float.valueOf(heartRate);
          epochs.add(new sj3(time, stage, movement, heart));
        }
        z92 epochGrid = al0.D(epochs);
        lo0 stages;
        if (epochGrid == null) {
          stages = null;
        } else {
          tj3[] gridStages = epochGrid.b;
          // The labels must match the epoch grid's length. On a mismatch, v53.c receives the
          // message and the method returns null.
          if (labels.length != gridStages.length) {
            v53.c(g21.n("labels (", labels.length, ") must cover the grid (", gridStages.length, ")"));
            return null;
          }
          // Both session bounds pass through oi0.n with bounds 0 and the grid length before lg2.k
          // looks for the span.
          mj3 span = lg2.k(labels, oi0.n(sessionStart, 0, gridStages.length), oi0.n(sessionEnd, 0, gridStages.length),
              stageSettings);
          if (span == null) {
            stages = null;
          } else {
            stages = lg2.r(epochGrid, labels, span, stageSettings);
          }
        }
        // A missing span or stage list gives null.
        if (stages == null) {
          return null;
        }
        // endTime is the time at sessionEnd, the exclusive end index.
        Instant startTime = grid.c(sessionStart);
        Instant endTime = grid.c(sessionEnd);
        int wornEpochs = worn.w();
        // The not-worn count is the length of worn.i minus the worn count.
        int notWornEpochs = ((tl4[]) worn.i).length - worn.w();
        ArrayList reasons = dl.i0((lh2[]) worn.j);
        // Counts each reason in worn.j in first-seen order. Each tally starts as a fresh Ref.IntRef and
        // is then replaced by its int count.
        LinkedHashMap reasonCounts = new LinkedHashMap<>();
        int reasonCount = reasons.size();
        int reasonIndex = 0;
        while (reasonIndex < reasonCount) {
          Object item = reasons.get(reasonIndex);
          reasonIndex++;
          lh2 reason = (lh2) item;
          Object counter = reasonCounts.get(reason);
          if (counter == null && !reasonCounts.containsKey(reason)) {
            counter = new Ref.IntRef();
          }
          Ref.IntRef tally = (Ref.IntRef) counter;
          tally.element++;
          reasonCounts.put(reason, tally);
        }
        // Second pass replaces each IntRef value with its int count.
        for (Map.Entry entry : (Set<Map.Entry>) reasonCounts.entrySet()) {
          entry.getClass();
          if (entry instanceof vu1 && !(entry instanceof xu1)) {
            f83.O(entry, "kotlin.collections.MutableMap.MutableEntry");
            throw null;
          }
          entry.setValue(((Ref.IntRef) entry.getValue()).element);
        }
        // f83.o builds the returned map from the counts.
        Map counts = f83.o(reasonCounts);
        return new rl4(stages, session, startTime, endTime, wornEpochs, notWornEpochs, counts);
      }
    }
    return null;
  }

  /**
   * Estimates active and total kcal for one activity. distance acts as a duration in minutes: the
   * resting figure is per day and is divided by 1440. Sources are tried in order: heart rate,
   * distance on foot, then the CodeTable.entries table keyed by steps. The heart and table paths subtract
   * resting energy; the distance path does not.
   */
  public static final CalorieResult calculateActivityCalories(int steps, double distance, Double gameDateKey,
      BodyMetrics isRelativeToRoot, LocalDate allRootViews, Double modelData) {
    return ActivityCalories.calculateActivityCalories(steps, distance, gameDateKey, isRelativeToRoot, allRootViews,
        modelData);
  }

  /**
   * Calls b on the receiver with key and ny3 code 3, forwarding the continuation.
   */
  public static final Object awaitResult(rv2 $this$awaitResult, String key, ContinuationImpl $completion) {
    Object result = $this$awaitResult.b(key, new ny3((byte) 3), $completion);
    // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends. Any other result is
    // discarded and Unit.INSTANCE returned.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

  // Fits a polynomial of degree at most 2 by least squares (Gram-Schmidt QR) and writes its coefficients to out.
  public static final void solveLeastSquares(float[] xs, float[] ys, int count, float[] out) {
    // Zero points goes to qq1.a with the message.
    if (count == 0) {
      qq1.a("At least one point must be provided");
    }
    // The degree is count - 1 when count is 2 or less, and 2 otherwise: one point fits a constant,
    // two fit a line.
    int degree = 2;
    if (2 >= count) {
      degree = count - 1;
    }
    int terms = degree + 1;
    float[][] basis = new float[terms][];
    for (int row = 0; row < terms; row++) {
      basis[row] = new float[count];
    }
    // basis[row][point] holds xs[point] raised to the power row, built by repeated multiplication.
    for (int point = 0; point < count; point++) {
      basis[0][point] = 1.0F;
      for (int row = 1; row < terms; row++) {
        float power = basis[row - 1][point] * xs[point];
        basis[row][point] = power;
      }
    }
    float[][] ortho = new float[terms][];
    for (int row = 0; row < terms; row++) {
      ortho[row] = new float[count];
    }
    float[][] upper = new float[terms][];
    for (int row = 0; row < terms; row++) {
      upper[row] = new float[terms];
    }
    // Each ortho row starts as a copy of its basis row, loses its projection on every earlier
    // ortho row, and is scaled to unit length; together these rows form Q.
    for (int row = 0; row < terms; row++) {
      float[] vector = ortho[row];
      float[] source = basis[row];
      source.getClass();
      vector.getClass();
      System.arraycopy(source, 0, vector, 0, count);
      for (int prev = 0; prev < row; prev++) {
        float[] previous = ortho[prev];
        float projection = dotProduct(vector, previous);
        for (int point = 0; point < count; point++) {
          vector[point] -= previous[point] * projection;
        }
      }
      float norm = (float) Math.sqrt(dotProduct(vector, vector));
      // A near-zero norm, for example when all xs are equal and a column is dependent, is held at
      // 1e-6 so the division stays finite.
      if (norm < 1e-06F) {
        norm = 1e-06F;
      }
      float invNorm = 1.0F / norm;
      for (int point = 0; point < count; point++) {
        vector[point] *= invNorm;
      }
      float[] coeffs = upper[row];
      // upper holds R: for col >= row the entry is this ortho row dotted with basis column col,
      // and entries below the diagonal are 0.
      for (int col = 0; col < terms; col++) {
        coeffs[col] = col < row ? 0.0F : dotProduct(vector, basis[col]);
      }
    }
    // Back substitution from the highest term: out[row] = (ortho[row]·ys minus the sum of
    // upper[row][col]·out[col] for col > row) / upper[row][row]. out must hold degree + 1 values,
    // and ys must hold at least count.
    for (int row = degree; -1 < row; row--) {
      float sum = dotProduct(ortho[row], ys);
      float[] coeffs = upper[row];
      int next = row + 1;
      if (next <= degree) {
        int col = degree;
        while (true) {
          sum -= coeffs[col] * out[col];
          if (col == next) {
            break;
          }
          col--;
        }
      }
      out[row] = sum / coeffs[row];
    }
  }

  /**
   * Passes the entry unchanged to MissingPermissionsKt.
   */
  public static final Integer permissionRationaleRes(PendingEntry $this$permissionRationaleRes) {
    // Moved to MissingPermissionsKt with the section that uses it.
    return MissingPermissionsKt.permissionRationaleRes($this$permissionRationaleRes);
  }

  // Converts the value, read as unsigned, to a double.
  public static final double toUnitDouble(long $this$toUnitDouble) {
    // value >>> 11 fits in 53 bits, so it and its product with 2048 are exact, and the low 11 bits
    // are added last. Example: -1L gives (2^53 - 1) * 2048 + 2047, which rounds to
    // 1.8446744073709552E19.
    return ($this$toUnitDouble >>> 11) * 2048.0 + ($this$toUnitDouble & 0x7ffL);
  }
}

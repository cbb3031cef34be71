/*
 * Builds a Compose section that reports what a PartialResult has synced and which requirements are
 * still open, plus a permissionRationaleRes lookup that maps a PendingEntry's requirement kind and
 * metric to a string resource or null. missingPermissionsSection first derives an ar3 summary from
 * subList's progress counts and incomplete requirements, and remembers it until subList changes.
 * It uses permissionRationaleRes to split the requirements into those with and those without a
 * rationale. It then emits one layout node holding a line per nonzero count, a "synced none" line,
 * plain rationale lines and, when any requirement lists permissions, a message whose action hands
 * the permission set to the property callback.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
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
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.ComposedModifierKt;

/**
 * HealthUtilsKt.missingPermissionsSection and permissionRationaleRes, moved here under the class
 * name the status cards call (HealthUtilsKt cannot compile whole yet); HealthUtilsKt forwards.
 */
public final class MissingPermissionsKt {
  private MissingPermissionsKt() {
  }

  public static final void missingPermissionsSection(PartialResult subList, Function1 property, Modifier displayFeatureBounds,
      Composer featureBoundsProvider, int i2) {
    // Dereferences property so that a null callback throws at once, before any composer group is
    // opened.
    property.getClass();
    // This restart group is closed by endRestartGroup at the end of the method on both the run and
    // the skip path.
    featureBoundsProvider.startRestartGroup(-254231449);
    // Each parameter has its own bit slot: subList gives 4 when changed and 2 when not, and
    // property gives 32 or 16. The constant 0x180 fills the modifier's slot, so the modifier never
    // forces a rerun.
    int dirty = i2 | (featureBoundsProvider.changedInstance(subList) ? 4 : 2) | (featureBoundsProvider.changedInstance(property) ? 32 : 16) | 0x180;
    Modifier usedModifier;
    // Worked example: if subList and property are unchanged, dirty is 2|16|0x180 = 0x192, and
    // masked with 0x93 that gives 146, so the body may be skipped. If subList changed, bit 1 is
    // clear and the result is 0x90, so the body runs. A restart passes bit 0, which makes the
    // result 147 and also forces a run.
    if ((dirty & 0x93) != 146 || !featureBoundsProvider.getSkipping()) {
      boolean changedState = featureBoundsProvider.changed(subList);
      Object summaryHolder = featureBoundsProvider.rememberedValue();
      List emptyList = EmptyList.INSTANCE;
      Object empty = Composer.Companion.getEmpty();
      // The summary is rebuilt only when subList differs from the last composition or nothing has
      // been remembered yet, so these list passes do not run on every recomposition.
      if (changedState || summaryHolder == empty) {
        Set requirements = subList.incomplete;
        Iterable requirementItems = (Iterable) requirements;
        // kg3 kind 9 selects the metric and kind 10 the requirement. c10 compares by the metric
        // first and by the requirement only when the metrics tie.
        Function1[] selectors = {new kg3((byte) 9), new kg3((byte) 10)};
        Iterable sortedRequirements = oz.N0(requirementItems, new c10(selectors, (byte) 0));
        Map counts = subList.progress;
        // Counts of zero or less are dropped here. The TreeMap then orders the remaining kinds by
        // key, which is the enum ordinal for the Enum keys read below.
        AbstractMap positiveCounts = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
          if (((Number) entry.getValue()).intValue() > 0) {
            positiveCounts.put(entry.getKey(), entry.getValue());
          }
        }
        TreeMap sortedCounts = new TreeMap<>(positiveCounts);
        List countLines;
        // An empty map gives the shared empty list and a single entry gives a one-element list.
        // Larger maps are copied pair by pair, keeping key order.
        if (sortedCounts.size() != 0) {
          Iterator iterator = sortedCounts.entrySet().iterator();
          if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!iterator.hasNext()) {
              countLines = CollectionsKt.listOf(new Pair(entry.getKey(), entry.getValue()));
            } else {
              ArrayList pairs = new ArrayList<>(sortedCounts.size());
              pairs.add(new Pair(entry.getKey(), entry.getValue()));
              do {
                Map.Entry next = (Map.Entry) iterator.next();
                pairs.add(new Pair(next.getKey(), next.getValue()));
              } while (iterator.hasNext());
              countLines = pairs;
            }
          } else {
            countLines = emptyList;
          }
        } else {
          countLines = emptyList;
        }
        Iterable countValues = (Iterable) counts.values();
        boolean nothingSynced;
        // nothingSynced ends up true only when every progress count is 0 (or there are none) and
        // no requirement is incomplete. For example, counts {A:0, B:3} break out at B and give
        // false, while counts {A:0} with no requirements give true.
        decided: {
          someSynced: {
            if (!(countValues instanceof Collection) || !((Collection) countValues).isEmpty()) {
              for (Number number : (Iterable<Number>) countValues) {
                if (number.intValue() == 0) {
                  continue;
                }
                break someSynced;
              }
            }
            if (requirements.isEmpty()) {
              nothingSynced = true;
              break decided;
            }
          }
          nothingSynced = false;
        }
        ArrayList withoutPermissions = new ArrayList<>();
        for (Object item : sortedRequirements) {
          if (((PendingEntry) item).getPermissions().isEmpty()) {
            withoutPermissions.add(item);
          }
        }
        ArrayList plainRationales = new ArrayList<>();
        int plainCount = withoutPermissions.size();
        int plainIndex = 0;
        while (plainIndex < plainCount) {
          Object item = withoutPermissions.get(plainIndex);
          plainIndex++;
          // Requirements whose lookup returns null add nothing here; they are collected into the
          // unexplained list further down instead.
          Integer rationale = permissionRationaleRes((PendingEntry) item);
          if (rationale != null) {
            plainRationales.add(rationale);
          }
        }
        ArrayList withPermissions = new ArrayList<>();
        for (Object item : sortedRequirements) {
          if (!((Collection) ((PendingEntry) item).getPermissions()).isEmpty()) {
            withPermissions.add(item);
          }
        }
        ArrayList permissionRationales = new ArrayList<>();
        int permissionCount = withPermissions.size();
        int permissionIndex = 0;
        while (permissionIndex < permissionCount) {
          Object item = withPermissions.get(permissionIndex);
          permissionIndex++;
          Integer rationale = permissionRationaleRes((PendingEntry) item);
          if (rationale != null) {
            permissionRationales.add(rationale);
          }
        }
        // Unexplained requirements are those with no rationale string at all, whether or not they
        // list permissions; for example, kind 0 with metric ordinal 2 lands here.
        ArrayList unexplained = new ArrayList<>();
        for (Object item : sortedRequirements) {
          if (permissionRationaleRes((PendingEntry) item) == null) {
            unexplained.add(item);
          }
        }
        String[] noPermissions = new String[0];
        // A TreeSet keeps the withheld permission names sorted and without duplicates. Each
        // unexplained requirement's permission list is passed to tz.g0 together with this set.
        TreeSet withheldPermissions = new TreeSet<>();
        dl.o0(noPermissions, withheldPermissions);
        int unexplainedCount = unexplained.size();
        int unexplainedIndex = 0;
        while (unexplainedIndex < unexplainedCount) {
          Object item = unexplained.get(unexplainedIndex);
          unexplainedIndex++;
          tz.g0(withheldPermissions, (Iterable) ((PendingEntry) item).getPermissions());
        }
        LinkedHashSet allPermissions = new LinkedHashSet<>();
        // Unlike the lists above, this set is filled in the unsorted iteration order of
        // subList.incomplete. A LinkedHashSet keeps the first-seen order and drops repeats.
        for (PendingEntry requirement : (Iterable<PendingEntry>) requirementItems) {
          tz.g0(allPermissions, (Iterable) requirement.getPermissions());
        }
        summaryHolder = new ar3(countLines, nothingSynced, plainRationales, permissionRationales, withheldPermissions,
            allPermissions);
        featureBoundsProvider.updateRememberedValue(summaryHolder);
      }
      ar3 summary = (ar3) summaryHolder;
      // The context is read here so that permission labels can be resolved further down.
      Context context = (Context) featureBoundsProvider.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      MeasurePolicy columnPolicy = ColumnLayout.a(new ok(4.0F, new kk((byte) 0)), Alignment.Companion.getStart(), featureBoundsProvider, 0);
      int compositeKey = Long.hashCode(featureBoundsProvider.getCompoundKeyHash());
      CompositionLocalMap localMap = featureBoundsProvider.getCurrentCompositionLocalMap();
      Modifier baseModifier = Modifier.Companion;
      Modifier materialized = ComposedModifierKt.materializeModifier(featureBoundsProvider, baseModifier);
      ComposeUiNode.Companion.getClass();
      // Opens the column's layout node, creating it on first insertion and reusing it otherwise.
      // Its measure policy, locals, key hash and modifier are set before any children are emitted,
      // and endNode near the end closes it.
      featureBoundsProvider.startReusableNode();
      if (featureBoundsProvider.getInserting()) {
        featureBoundsProvider.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        featureBoundsProvider.useNode();
      }
      sr3.m(ComposeUiNode.Companion.getSetMeasurePolicy(), featureBoundsProvider, columnPolicy);
      sr3.m(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), featureBoundsProvider, localMap);
      Integer keyValue = compositeKey;
      sr3.m(ComposeUiNode.Companion.getSetCompositeKeyHash(), featureBoundsProvider, keyValue);
      NodeUpdater.setCompositeKeyHashCode(featureBoundsProvider);
      sr3.m(ComposeUiNode.Companion.getSetModifier(), featureBoundsProvider, materialized);
      featureBoundsProvider.startReplaceGroup(1136828098);
      List countItems = summary.a;
      Iterable withheldNames = summary.e;
      // Count lines arrive already in ascending kind order with zero counts removed, so each kind
      // yields at most one line.
      for (Pair pair : (List<Pair>) countItems) {
        Enum kind = (Enum) pair.getFirst();
        int amount = ((Number) pair.getSecond()).intValue();
        int ordinal = kind.ordinal();
        int pluralRes;
        // Ordinals 0 to 3 select the written-files, samples, step-minutes and nights plurals in
        // that order. Any other ordinal calls kk.m() and returns from the method.
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                kk.m();
                return;
              }
              pluralRes = R.plurals.settings_watch_wearos_synced_nights;
            } else {
              pluralRes = R.plurals.settings_watch_wearos_synced_step_minutes;
            }
          } else {
            pluralRes = R.plurals.settings_watch_wearos_synced_samples;
          }
        } else {
          pluralRes = R.plurals.sync_written_files;
        }
        // The amount serves both as the plural quantity and as the format argument. For example,
        // amount 3 selects the form for 3 and fills in "3".
        String text = StringResources_androidKt.pluralStringResource(pluralRes, amount, new Object[]{amount}, featureBoundsProvider, 0);
        ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
        TextStyle style = ((ThemeValues) featureBoundsProvider.consume(themeLocal)).typography.getBodySmall();
        bw3.b(text, null, ((ThemeValues) featureBoundsProvider.consume(themeLocal)).colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, style,
            featureBoundsProvider, 0, 0, 131066);
      }
      featureBoundsProvider.endReplaceGroup();
      // Both branches open a replace group with its own key; the empty group keeps the slot
      // structure different from the text branch, so switching branches does not mix up their
      // remembered state.
      if (summary.b) {
        featureBoundsProvider.startReplaceGroup(882246516);
        String text = StringResources_androidKt.stringResource(R.string.settings_watch_wearos_synced_none, featureBoundsProvider, 0);
        ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
        TextStyle style = ((ThemeValues) featureBoundsProvider.consume(themeLocal)).typography.getBodySmall();
        bw3.b(text, null, ((ThemeValues) featureBoundsProvider.consume(themeLocal)).colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, style,
            featureBoundsProvider, 0, 0, 131066);
        featureBoundsProvider.endReplaceGroup();
      } else {
        featureBoundsProvider.startReplaceGroup(882468817);
        featureBoundsProvider.endReplaceGroup();
      }
      // Plain rationales, from requirements that list no permissions, use the onSurfaceVariant
      // color; the count lines and the "synced none" line use primary.
      featureBoundsProvider.startReplaceGroup(1136845923);
      ArrayList plainRationales = summary.c;
      int plainCount = plainRationales.size();
      for (int index = 0; index < plainCount; index++) {
        String text = StringResources_androidKt.stringResource(((Number) plainRationales.get(index)).intValue(), featureBoundsProvider, 0);
        ProvidableCompositionLocal themeLocal = ThemeHolder.LOCAL_THEME;
        TextStyle style = ((ThemeValues) featureBoundsProvider.consume(themeLocal)).typography.getBodySmall();
        bw3.b(text, null, ((ThemeValues) featureBoundsProvider.consume(themeLocal)).colors.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, style,
            featureBoundsProvider, 0, 0, 131066);
      }
      featureBoundsProvider.endReplaceGroup();
      // The block is gated on summary.f, the set of every permission any requirement lists, not on
      // the withheld set. It therefore appears even when every listed permission already has a
      // rationale.
      if (!summary.f.isEmpty()) {
        featureBoundsProvider.startReplaceGroup(882777763);
        featureBoundsProvider.startReplaceGroup(1136856235);
        ArrayList permissionRationales = summary.d;
        ArrayList rationaleLines = new ArrayList<>(pz.d0(permissionRationales, 10));
        int rationaleCount = permissionRationales.size();
        int index = 0;
        while (index < rationaleCount) {
          Object item = permissionRationales.get(index);
          index++;
          rationaleLines.add(StringResources_androidKt.stringResource(((Number) item).intValue(), featureBoundsProvider, 0));
        }
        featureBoundsProvider.endReplaceGroup();
        // Labels need a PackageManager lookup per permission, so the joined result is remembered
        // and recomputed only when the withheld set changes.
        boolean changedNames = featureBoundsProvider.changed(withheldNames);
        Object withheldHolder = featureBoundsProvider.rememberedValue();
        if (changedNames || withheldHolder == empty) {
          ArrayList permissionLabels = new ArrayList<>(pz.d0(withheldNames, 10));
          for (String permission : (Iterable<String>) withheldNames) {
            permissionLabels.add(MissingPermissionsParts.permissionLabel(context, permission));
          }
          withheldHolder = dt3.r(oz.M0(permissionLabels));
          featureBoundsProvider.updateRememberedValue(withheldHolder);
        }
        String withheld = (String) withheldHolder;
        String withheldLine;
        // An empty joined label string adds no withheld line, so in that case the message consists
        // of the permission rationales alone.
        if (withheld.length() == 0) {
          featureBoundsProvider.startReplaceGroup(883061164);
          featureBoundsProvider.endReplaceGroup();
          withheldLine = null;
        } else {
          featureBoundsProvider.startReplaceGroup(1136864880);
          withheldLine = StringResources_androidKt.stringResource(R.string.settings_watch_garmin_withheld, new Object[]{withheld}, featureBoundsProvider, 0);
          featureBoundsProvider.endReplaceGroup();
        }
        // The rationale lines and, when present, the withheld line are passed to oz.z0 with "\n"
        // as the separator argument.
        String message = oz.z0(oz.I0(rationaleLines, withheldLine != null ? CollectionsKt.listOf(withheldLine) : emptyList), "\n",
            null, null, null, 62);
        String action = StringResources_androidKt.stringResource(R.string.action_grant_permission, featureBoundsProvider, 0);
        // The masked property slot equals 32 only when the callback instance changed. The click
        // lambda is rebuilt in that case, when the summary instance changes, or when nothing has
        // been remembered yet.
        boolean changedCallback = (dirty & 0x70) == 32;
        boolean invalid = featureBoundsProvider.changedInstance(summary) | changedCallback;
        Object clickHolder = featureBoundsProvider.rememberedValue();
        if (invalid || clickHolder == empty) {
          // om1 kind 18 calls property with summary.f when clicked, so the request covers every
          // listed permission, not only the withheld ones.
          clickHolder = new om1(property, summary, (byte) 18);
          featureBoundsProvider.updateRememberedValue(clickHolder);
        }
        p62.b(message, action, (Function0) clickHolder, null, featureBoundsProvider, 0, 8);
        featureBoundsProvider.endReplaceGroup();
      } else {
        featureBoundsProvider.startReplaceGroup(883406257);
        featureBoundsProvider.endReplaceGroup();
      }
      featureBoundsProvider.endNode();
      // The restart lambda receives Modifier.Companion after a full run and the caller's modifier
      // after a skip.
      usedModifier = baseModifier;
    } else {
      featureBoundsProvider.skipToGroupEnd();
      usedModifier = displayFeatureBounds;
    }
    ScopeUpdateScope scope = featureBoundsProvider.endRestartGroup();
    // A null scope means nothing read here can invalidate the section. Otherwise
    // MissingPermissionsRestart re-invokes this method with the same arguments and bit 0 of the
    // changed flags set, which forces the body to run.
    if (scope != null) {
      scope.updateScope(new MissingPermissionsRestart(subList, property, usedModifier, i2));
    }
  }

  /**
   * Returns the string resource that explains why the entry is still open, or null when no
   * rationale exists. A null result puts the entry's permissions into the withheld set used by
   * missingPermissionsSection.
   */
  public static final Integer permissionRationaleRes(PendingEntry $this$permissionRationaleRes) {
    MissingRequirement kind = $this$permissionRationaleRes.getRequirement();
    HealthMetricType dataType = $this$permissionRationaleRes.getMetric();
    int ordinal = kind.ordinal();
    // Kind 0 uses the data type's ordinal directly, and kind 1 covers only types 1 and 2. Kind 2
    // has a string only for SKIN_TEMPERATURE (7). Any other kind returns null
    // after kk.m().
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          switch (dataType.ordinal()) {
            case 7:
              return R.string.settings_watch_wearos_skin_baseline_forming;
            default:
              return null;
          }
        }
        kk.m();
        return null;
      }
      // For metric ordinal 1, the choice depends on whether the entry lists permissions: with none
      // it returns needs_weight, otherwise needs_weight_read.
      int typeOrdinal = dataType.ordinal();
      if (typeOrdinal != 1) {
        if (typeOrdinal != 2) {
          return null;
        }
        return R.string.settings_watch_garmin_needs_weight;
      }
      return $this$permissionRationaleRes.getPermissions().isEmpty() ? R.string.settings_watch_wearos_needs_weight
          : R.string.settings_watch_wearos_needs_weight_read;
    }
    // Requirement kind 0 maps each metric ordinal to its own write rationale. Ordinals 2 and 9
    // return null, so entries with those metrics are counted as unexplained.
    switch (dataType.ordinal()) {
      case 0:
        return R.string.settings_watch_wearos_needs_steps_write;
      case 1:
        return R.string.settings_watch_wearos_needs_calories_write;
      case 2:
      case 9:
        return null;
      case 3:
        return R.string.settings_watch_wearos_needs_resting_heart_rate;
      case 4:
        return R.string.settings_watch_wearos_needs_hrv_write;
      case 5:
        return R.string.settings_watch_wearos_needs_respiratory_write;
      case 6:
        return R.string.settings_watch_wearos_needs_spo2_write;
      case 7:
        return R.string.settings_watch_wearos_needs_skin_write;
      case 8:
        return R.string.settings_watch_wearos_needs_workout_write;
      default:
        kk.m();
        return null;
    }
  }
}

/*
 * Combines per-minute ascent readings with step records so that no minute's ascent is larger than
 * the nearby steps allow. Ascent values are grouped by exact epoch millisecond, and each group
 * keeps its largest value. That value is then capped at three tenths of a unit per step walked in
 * that minute and the minute before. Minutes whose capped value is not above zero are dropped. The
 * rest come back as instant and amount pairs, in the order their timestamps first appear in
 * minutes.
 */
package unnamed;

import kotlin.Pair;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The ascent per minute, capped by the steps walked around it (the climb sync's combine step). */
public final class AscentStepCap {
    private AscentStepCap() {
    }

    /**
     * minutes must hold AmountInstant values and mets must hold StepMinuteRecord values, or the
     * casts fail. An empty minutes list gives an empty result.
     */
    public static final ArrayList<Pair<Instant, Double>> combineTimeSeries(List minutes, List mets) {
        ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(minutes, 10));
        Iterator it = minutes.iterator();
        while (it.hasNext()) {
            AmountInstant amountInstant = (AmountInstant) it.next();
            arrayList.add(new Pair(Long.valueOf(amountInstant.time.toEpochMilli()), Double.valueOf(amountInstant.amount)));
        }
        ArrayList arrayList2 = new ArrayList(Iterables.sizeOrDefault(mets, 10));
        Iterator it2 = mets.iterator();
        while (it2.hasNext()) {
            StepMinuteRecord stepMinuteRecord = (StepMinuteRecord) it2.next();
            arrayList2.add(new Pair(Long.valueOf(stepMinuteRecord.start.toEpochMilli()), Integer.valueOf(stepMinuteRecord.steps)));
        }
        // Step counts are keyed by exact epoch milliseconds, so a record counts toward a minute
        // only when its timestamp matches to the millisecond. Records that share a timestamp add
        // their steps.
        HashMap<Long, Integer> hashMap = new HashMap<>();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Pair durationPair = (Pair) it3.next();
            hashMap.merge(Long.valueOf(((Number) durationPair.getFirst()).longValue()), Integer.valueOf(((Number) durationPair.getSecond()).intValue()), Integer::sum);
        }
        // The LinkedHashMap keeps groups in the order each timestamp first appears in minutes,
        // which sets the output order. Readings with the same timestamp share one group.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            Pair durationPair2 = (Pair) it4.next();
            Object key = ((Number) durationPair2.getFirst()).longValue();
            Object arrayList3 = linkedHashMap.get(key);
            if (arrayList3 == null) {
                arrayList3 = new ArrayList();
                linkedHashMap.put(key, arrayList3);
            }
            ((List) arrayList3).add(durationPair2);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            long time = ((Number) entry.getKey()).longValue();
            Iterator it5 = ((List) entry.getValue()).iterator();
            // Each group list gets its first pair when it is created, so this branch does not run
            // for the groups built above.
            if (!it5.hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            // Several readings for the same minute collapse to their largest value.
            double maxValue = ((Number) ((Pair) it5.next()).getSecond()).doubleValue();
            while (it5.hasNext()) {
                maxValue = Math.max(maxValue, ((Number) ((Pair) it5.next()).getSecond()).doubleValue());
            }
            // Steps of the previous and the current minute cap the value
            Integer num = (Integer) hashMap.get(Long.valueOf(time - ((long) 60000)));
            // A minute with no step record counts as zero steps.
            int previousSteps = num != null ? num.intValue() : 0;
            Integer num2 = (Integer) hashMap.get(Long.valueOf(time));
            // Example: with a largest ascent of 5.0, 10 steps in the previous minute and 6 in this
            // one, the cap is (10+6)*3.0/10 = 4.8, so 4.8 is kept. With 30 steps the cap is 9.0
            // and 5.0 stays.
            double capped = Math.min(maxValue, ((previousSteps + (num2 != null ? num2.intValue() : 0)) * 3.0d) / 10.0d);
            // A minute with no steps in it or the minute before caps at 0 and is left out, as is
            // any ascent that is not positive.
            Pair durationPair3 = capped <= 0.0d ? null : new Pair(Long.valueOf(time), Double.valueOf(capped < 0.0d ? 0.0d : capped));
            if (durationPair3 != null) {
                arrayList4.add(durationPair3);
            }
        }
        // Turns the kept epoch milliseconds back into Instants for the caller.
        ArrayList<Pair<Instant, Double>> arrayList5 = new ArrayList<>(Iterables.sizeOrDefault(arrayList4, 10));
        Iterator it6 = arrayList4.iterator();
        while (it6.hasNext()) {
            Pair durationPair4 = (Pair) it6.next();
            arrayList5.add(new Pair<>(Instant.ofEpochMilli(((Number) durationPair4.getFirst()).longValue()), Double.valueOf(((Number) durationPair4.getSecond()).doubleValue())));
        }
        return arrayList5;
    }
}

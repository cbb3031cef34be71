/*
 * One suspend lambda class does three separate jobs, chosen by the label byte, and reads its four
 * captured values as different types in each. Label 0 launches two tasks in the received scope.
 * Label 1 invokes a source, then copies the batch items that come after a cutoff into a list. Any
 * other label copies the in-range heart-rate samples of matching records into a list. invoke
 * builds a new instance through create, which stores the call argument in receiver, and then runs
 * invokeSuspend on that instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.health.connect.client.records.HeartRateRecord;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class HeartRateFetchLambda extends SuspendLambda implements Function2 {

  public Object receiver;

  /**
   * Chooses the branch in invoke, create and invokeSuspend; any value other than 0 or 1 takes the
   * heart-rate branch.
   */
  public final byte label;

  /**
   * The type of each captured value depends on label, and create casts them per branch when it
   * copies them.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public HeartRateFetchLambda(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, byte b) {
    super(2, continuation);
    this.label = b;
    this.first = obj;
    this.second = obj2;
    this.third = obj3;
    this.fourth = obj4;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.label) {
      case 0:
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke never sets receiver on this instance; each call works on the new instance that
        // create returns.
        return ((HeartRateFetchLambda) create((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
      case 1:
        StepBatch stepBatch = (StepBatch) obj;
        ((HeartRateFetchLambda) create((Continuation) obj2, stepBatch)).invokeSuspend(unit);
        // The batch branch returns true whatever the new instance's invokeSuspend returned.
        return Boolean.TRUE;
      default:
        List list = (List) obj;
        ((HeartRateFetchLambda) create((Continuation) obj2, list)).invokeSuspend(unit);
        // Returns Unit whatever the new instance's invokeSuspend returned.
        return unit;
    }
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    switch (
    this.label) {
      case 0:
        HeartRateFetchLambda heartRateFetchLambda = new HeartRateFetchLambda((TaskOwner) this.first, (TaskState) this.second, (TaskConfig) this.third, (TaskSink) this.fourth, continuation, (byte) 0);
        heartRateFetchLambda.receiver = obj;
        return heartRateFetchLambda;
      case 1:
        HeartRateFetchLambda heartRateFetchLambda2 = new HeartRateFetchLambda((FlowSource) this.first, (ArrayList) this.second, (WearDataHolder) this.third, (Instant) this.fourth, continuation, (byte) 1);
        heartRateFetchLambda2.receiver = obj;
        return heartRateFetchLambda2;
      default:
        HeartRateFetchLambda heartRateFetchLambda3 = new HeartRateFetchLambda((String) this.first, (Instant) this.second, (Instant) this.third, (ArrayList) this.fourth, continuation, (byte) 2);
        heartRateFetchLambda3.receiver = obj;
        return heartRateFetchLambda3;
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.label) {
      case 0:
        RecordNames.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
        TaskOwner owner = (TaskOwner) this.first;
        TaskState state = (TaskState) this.second;
        TaskConfig config = (TaskConfig) this.third;
        // Starts the resumable task, which gets the first three captured values, then returns the
        // result of launching a second task, which gets the first and fourth values.
        Coroutines.launch(coroutineScope, null, null, new ResumableTask(owner, state, config, null, (byte) 7), 3);
        return Coroutines.launch(coroutineScope, null, null, new CoroutineTask(owner, (TaskSink) this.fourth, null, (byte) 8), 3);
      case 1:
        StepBatch stepBatch = (StepBatch) this.receiver;
        RecordNames.throwOnFailure(obj);
        ((FlowSource) this.first).invoke();
        Iterable iterable = stepBatch.items;
        ArrayList arrayList = (ArrayList) this.second;
        WearDataHolder wearDataHolder = (WearDataHolder) this.third;
        Instant instant = (Instant) this.fourth;
        for (Object obj2 : iterable) {
          // The holder's third field is used as a function from an item to its Instant; the test
          // is strict, so an item exactly at the cutoff is not added.
          if (((Instant) ((Function1) wearDataHolder.third).invoke(obj2)).isAfter(instant)) {
            arrayList.add(obj2);
          }
        }
        return Boolean.TRUE;
      default:
        List list = (List) this.receiver;
        RecordNames.throwOnFailure(obj);
        // Only HeartRateRecord entries go on; other record types in the list are dropped.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : list) {
          if (obj3 instanceof HeartRateRecord) {
            arrayList2.add(obj3);
          }
        }
        // Keeps samples of this device's Wear OS heart-rate records that fall inside the time range.
        for (Object obj4 : arrayList2) {
          HeartRateRecord heartRateRecord = (HeartRateRecord) obj4;
          String str = heartRateRecord.f.e;
          // The field must start with wearos_hr_, and the part StringTrimmer.delimitedPart takes
          // out around '@' must equal the first captured string; a null field skips the record.
          if (str != null && str.startsWith("wearos_hr_") && StringTrimmer.delimitedPart(str, '@', "").equals((String) this.first)) {
            for (HeartRateSample sample : (List<HeartRateSample>) heartRateRecord.e) {
              Instant instant2 = sample.time;
              // Both bounds are inclusive, so a sample exactly at the start or end instant is
              // kept; it is stored as its epoch milliseconds together with the bpm narrowed to
              // int.
              if (instant2.compareTo((Instant) this.second) >= 0 && instant2.compareTo((Instant) this.third) <= 0) {
                ((ArrayList) this.fourth).add(new LongValueHolderA(instant2.toEpochMilli(), (int) sample.bpm));
              }
            }
          }
        }
        return Unit.INSTANCE;
    }
  }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Value, bounds and lock for one animated value. All animations and snaps go through mutatorMutex.
 */
public final class AnimatableState {
   public final MeasureScope animationSpec;
   public final Object defaultValue;
   public final String label;
   public final AnimationDriver animation;
   public final MutableState runningState;
   public final MutableState valueState;
   public final MutatorLock mutatorMutex;
   public final ScaledDataEntry scaledEntry;
   public final Painter typeMin;
   public final Painter typeMax;
   public final Painter lowerBound;
   public final Painter upperBound;

   public AnimatableState(Object initial, MeasureScope animationSpec, Object defaultValue, String label) {
      this.animationSpec = animationSpec;
      this.defaultValue = defaultValue;
      this.label = label;
      this.animation = new AnimationDriver(animationSpec, initial, null, 60);
      this.runningState = Utils.createMutableState(Boolean.FALSE);
      this.valueState = Utils.createMutableState(initial);
      this.mutatorMutex = new MutatorLock();
      this.scaledEntry = new ScaledDataEntry(defaultValue);
      // The bound constants depend on the runtime type of animation.j (af, bf, cf or other).
      // lowerBound and upperBound start equal to typeMin and typeMax.
      Painter vector = this.animation.j;
      boolean isFirstKind = vector instanceof af;
      Painter bound;
      if (isFirstKind) {
         bound = f22.e;
      } else if (vector instanceof bf) {
         bound = f22.f;
      } else if (vector instanceof cf) {
         bound = f22.g;
      } else {
         bound = f22.h;
      }

      this.typeMin = bound;
      if (isFirstKind) {
         bound = f22.a;
      } else if (vector instanceof bf) {
         bound = f22.b;
      } else if (vector instanceof cf) {
         bound = f22.c;
      } else {
         bound = f22.d;
      }

      this.typeMax = bound;
      this.lowerBound = this.typeMin;
      this.upperBound = this.typeMax;
   }

   public AnimatableState(Object initial, MeasureScope animationSpec, Object defaultValue, int mask) {
      // Bit 4 of mask replaces defaultValue with null; the label is always "Animatable".
      this(initial, animationSpec, (mask & 4) != 0 ? null : defaultValue, "Animatable");
   }

   public static Object animateTo(AnimatableState animatable, Object targetValue, RequestHandler spec, Float start, Continuation continuation, int mask) {
      Object startValue = start;
      // Bit 2 of mask uses scaledEntry instead of spec. Bit 4 replaces start with a value
      // converted from animation.j.
      RequestHandler requestHandler = (mask & 2) != 0 ? animatable.scaledEntry : spec;
      if ((mask & 4) != 0) {
         startValue = animatable.animationSpec.b.k(animatable.animation.j);
      }

      Object current = animatable.getValue();
      MeasureScope converter = animatable.animationSpec;
      AnimationState animationState = new AnimationState(requestHandler, converter, current, targetValue, (Painter)converter.a.k(startValue));
      long startTime = animatable.animation.k;
      TimedSession session = new TimedSession(animatable, startValue, animationState, startTime, null);
      // Shares mutatorMutex with snapTo.
      return MutatorLock.mutate(animatable.mutatorMutex, session, continuation);
   }

   public final Object coerceToBounds(Object value) {
      Painter typeMin = this.typeMin;
      Painter lower = this.lowerBound;
      boolean lowerUnchanged = Intrinsics.areEqual(lower, typeMin);
      Painter upper = this.upperBound;
      // While both bounds are still the type limits, the value is returned without any conversion.
      if (!lowerUnchanged || !Intrinsics.areEqual(upper, this.typeMax)) {
         MeasureScope converter = this.animationSpec;
         Painter vector = (Painter)converter.a.k(value);
         int size = vector.b();
         int clamped = 0;

         for (int index = 0; index < size; ++index) {
            // Clamps each component separately, writing into the converted vector in place.
            if (vector.a(index) < lower.a(index) || vector.a(index) > upper.a(index)) {
               vector.e(index, Buffer.clamp(vector.a(index), lower.a(index), upper.a(index)));
               clamped = 1;
            }
         }

         // Converts back only when some component was clamped; otherwise the original value object
         // is returned.
         if (clamped != 0) {
            return converter.b.k(vector);
         }
      }

      return value;
   }

   public final void reset() {
      AnimationDriver animation = this.animation;
      animation.j.d();
      // Long.MIN_VALUE clears the stored start time.
      animation.k = Long.MIN_VALUE;
      this.runningState.setValue(Boolean.FALSE);
   }

   public final Object getValue() {
      return this.animation.i.getValue();
   }

   public final Object snapTo(Continuation continuation, Object targetValue) {
      SnapBlock block = new SnapBlock(this, targetValue, null);
      Object result = MutatorLock.mutate(this.mutatorMutex, block, continuation);
      // Any finished result becomes Unit; only the suspended marker passes through.
      if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = Unit.INSTANCE;
      }

      return result;
   }
}

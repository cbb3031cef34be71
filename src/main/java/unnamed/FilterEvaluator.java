/*
 * A two-argument function that takes an EvaluationContext and a Float and returns, as a Float,
 * what Utils.maxValueOf computes over the stored filters. Mode 0 passes false as the boolean
 * argument, and every other mode passes true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FilterEvaluator implements Function2 {
   public final byte mode;
   public final FilterItem[] filters;

   public FilterEvaluator(FilterItem[] filters, byte mode) {
      this.mode = mode;
      this.filters = filters;
   }

   @Override
   public final Object invoke(Object context, Object input) {
      byte mode = this.mode;
      FilterItem[] filters = this.filters;
      EvaluationContext scope = (EvaluationContext)context;
      // The cast throws on an input that is not a Float, and unboxing throws NullPointerException
      // on a null input, before any filter is evaluated.
      float value = ((Float)input).floatValue();
      switch (mode) {
         case 0:
            return Float.valueOf(Utils.maxValueOf(scope, false, filters, value));
         default:
            return Float.valueOf(Utils.maxValueOf(scope, true, filters, value));
      }
   }
}

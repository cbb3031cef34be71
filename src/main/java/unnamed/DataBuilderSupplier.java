/*
 * Supplies one of three values, chosen by kind. Kinds 0 and 1 ask owner.registry for an entry
 * under a fixed name and key, passing a factory and a ResultCapture that writes into a Ref. Kind 1
 * uses a kind-2 instance as its factory. Kind 2 builds a rectangle from owner's layout
 * coordinates, and gives Rect2.EMPTY when those coordinates are not attached.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;

public final class DataBuilderSupplier implements Function0 {
   public final byte kind;
   public final ComposableLambdaImpl owner;
   public final ClickParams dependency;

   public DataBuilderSupplier(ComposableLambdaImpl owner, ClickParams dependency, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.dependency = dependency;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object none = null;
      ClickParams params = this.dependency;
      ComposableLambdaImpl owner = this.owner;
      Object result;
      switch (kind) {
         case 0: {
            uc dataKey = owner.dataBuilderKey;
            MultiTask task = new MultiTask(params, (byte)3);
            Ref.ObjectRef holder = new Ref.ObjectRef();
            owner.registry.d("dataBuilder", dataKey, new ResultCapture(holder, task, (byte)4));
            Object captured = holder.element;
            // This relies on the registry having run the capture during the d call. If the holder
            // is still null, UninitializedPropertyAccessException for "result" is thrown.
            if (captured == null) {
               Intrinsics.throwUninitializedPropertyAccessException("result");
               throw null;
            }

            result = (lt3)captured;
            break;
         }
         case 1: {
            uc positionerKey = owner.positionerKey;
            DataBuilderSupplier positioner = new DataBuilderSupplier(owner, params, (byte)2);
            Ref.ObjectRef holder = new Ref.ObjectRef();
            // Works the same way as kind 0, but with the "positioner" name and key and a kind-2
            // factory.
            owner.registry.d("positioner", positionerKey, new ResultCapture(holder, positioner, (byte)4));
            Object captured = holder.element;
            if (captured == null) {
               Intrinsics.throwUninitializedPropertyAccessException("result");
               throw null;
            }

            result = (Rect2)captured;
            break;
         }
         default: {
            Object layout;
            Object current = layout = owner.layoutSource.a();
            // Coordinates that are not attached count as absent, so the branch below returns
            // Rect2.EMPTY.
            DensityScope coordinates = (DensityScope)(((DensityScope)layout).isAttached() ? current : none);
            if (coordinates == null) {
               result = Rect2.EMPTY;
            } else {
               // params.resolve picks the basis from the coordinates. Its result is then combined
               // with the zero offset converted to root space.
               result = params.resolve(coordinates).i(coordinates.toRoot(0L));
            }
         }
      }

      return result;
   }
}

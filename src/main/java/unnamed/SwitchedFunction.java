/*
 * A single Function1 class whose behaviour is picked by the kind byte given at construction. Case
 * 0 stores a toggle in a view model's preferences and UI state, case 5 reads a tracker's observers
 * under its lock, and case 6 forwards an error to an ErrorHandler. All other cases read the
 * argument as a Number and return what a conversion builds from its double value. Cases 0, 5 and 6
 * cast the object in i to the type they act on.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SwitchedFunction extends FunctionReferenceImpl implements Function1 {
   public final byte kind;

   public SwitchedFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.i;
      switch (kind) {
         case 0:
            // The preference is written before the UI state changes, so the stored value is set
            // before the displayed one.
            boolean enabled = ((Boolean)argument).booleanValue();
            ToggleSettingViewModel viewModel = (ToggleSettingViewModel)receiver;
            viewModel.preferences.setEnabled(enabled);

            MutableStateFlow stateFlow;
            Object current;
            ToggleSettingUiState updated;
            // 223 marks every field except the toggled flag as "keep the current value"
            do {
               // compareAndSet fails when another writer has replaced the state since getValue;
               // the loop then rebuilds from the newer value, so that change is not lost.
               stateFlow = viewModel.uiState;
               current = stateFlow.getValue();
               updated = ToggleSettingUiState.copy$default((ToggleSettingUiState)current, null, enabled, null, 223);
            } while(!stateFlow.compareAndSet(current, updated));

            return unit;
         case 1:
            // Cases 1 to 3 are identical: any Number is accepted and passed on as a double.
            return xz1.a(((Number)argument).doubleValue());
         case 2:
            return xz1.a(((Number)argument).doubleValue());
         case 3:
            return xz1.a(((Number)argument).doubleValue());
         case 4:
            return new l84(((Number)argument).doubleValue(), k84.LITERS);
         case 5:
            Set changed = (Set)argument;
            changed.getClass();
            au1 tracker = (au1)receiver;
            // The values of tracker.c are read while tracker.d is held, and the lock is released
            // in finally even if reading throws; the iteration below runs without the lock.
            ReentrantLock observerLock = tracker.d;
            observerLock.lock();

            Iterable observers;
            try {
               observers = oz.W0((Iterable)tracker.c.values());
            } finally {
               observerLock.unlock();
            }

            Iterator iterator = observers.iterator();
            if (iterator.hasNext()) {
               ((vi2)iterator.next()).getClass();
               throw null;
            }

            return unit;
         case 6:
            Throwable error = (Throwable)argument;
            ((ErrorHandler)receiver).onError(error);
            return unit;
         case 7:
            // Cases 7 to 14, cases 17 to 28 and every unlisted kind share this conversion; cases
            // 15 and 16 use bn0.a instead.
            return q62.a(((Number)argument).doubleValue());
         case 8:
            return q62.a(((Number)argument).doubleValue());
         case 9:
            return q62.a(((Number)argument).doubleValue());
         case 10:
            return q62.a(((Number)argument).doubleValue());
         case 11:
            return q62.a(((Number)argument).doubleValue());
         case 12:
            return q62.a(((Number)argument).doubleValue());
         case 13:
            return q62.a(((Number)argument).doubleValue());
         case 14:
            return q62.a(((Number)argument).doubleValue());
         case 15:
            return bn0.a(((Number)argument).doubleValue());
         case 16:
            return bn0.a(((Number)argument).doubleValue());
         case 17:
            return q62.a(((Number)argument).doubleValue());
         case 18:
            return q62.a(((Number)argument).doubleValue());
         case 19:
            return q62.a(((Number)argument).doubleValue());
         case 20:
            return q62.a(((Number)argument).doubleValue());
         case 21:
            return q62.a(((Number)argument).doubleValue());
         case 22:
            return q62.a(((Number)argument).doubleValue());
         case 23:
            return q62.a(((Number)argument).doubleValue());
         case 24:
            return q62.a(((Number)argument).doubleValue());
         case 25:
            return q62.a(((Number)argument).doubleValue());
         case 26:
            return q62.a(((Number)argument).doubleValue());
         case 27:
            return q62.a(((Number)argument).doubleValue());
         case 28:
            return q62.a(((Number)argument).doubleValue());
         default:
            // Any kind outside 0 to 28, including a negative byte, takes this path.
            return q62.a(((Number)argument).doubleValue());
      }
   }
}

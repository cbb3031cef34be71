/*
 * Creates view models according to kind. Kind 0 hands modelClass to AppHelpers.newInstanceOf. Kind
 * 1 returns FlagViewModel(true), and any other kind returns a PlainViewModel. Kinds other than 0
 * ignore modelClass. INSTANCE is a shared kind-0 factory built in the static block.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory2 implements ViewModelFactory {
   public static final ViewModelFactory2 INSTANCE;
   public final byte kind;

   public ViewModelFactory2(byte kind) {
      this.kind = kind;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      switch (this.kind) {
         case 0:
            return AppHelpers.newInstanceOf(modelClass);
         case 1:
            return new FlagViewModel(true);
         default:
            return new PlainViewModel();
      }
   }

   static {
      ViewModelFactory2 instance = new ViewModelFactory2((byte)0);
      INSTANCE = instance;
   }
}

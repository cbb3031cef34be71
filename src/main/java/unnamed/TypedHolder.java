package unnamed;

import android.app.Application;

/**
 * Suppliers selected by kind. Kind 25 builds the app component for its application (the
 * component supplier LazyComponent calls once): the application context is its context binding.
 */
public final class TypedHolder implements ComponentSupplier {
   public final Object owner;
   public final byte kind;

   public TypedHolder(Object owner, byte kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 25:
            return new AppComponent(new DeviceSync((Application)this.owner));
         default:
            throw new IllegalStateException("TypedHolder kind " + this.kind + " belongs to another area");
      }
   }
}

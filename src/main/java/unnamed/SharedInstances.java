package unnamed;

public final class SharedInstances {
   public static final SharedInstances INSTANCE;
   public static final InstanceDefaults DEFAULT_INSTANCE;

   static {
      // Both instances are created once, when the class is first initialized.
      SharedInstances instance = new SharedInstances();
      INSTANCE = instance;
      DEFAULT_INSTANCE = new InstanceDefaults();
   }
}

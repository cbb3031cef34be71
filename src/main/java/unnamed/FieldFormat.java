package unnamed;

/** How PUT_DAY writes a day field: the number, or "-" when it is absent. */
public final class FieldFormat {
   /** The PUT_DAY field layout these rules write. */
   public static final int VERSION = 1;

   private FieldFormat() {
   }

   public static String format(Integer value) {
      return value == null ? "-" : value.toString();
   }
}

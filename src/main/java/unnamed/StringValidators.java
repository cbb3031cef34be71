package unnamed;

/** The check OpenLinkDevice's reader puts a device's kind and integration codes through. */
public final class StringValidators {
   public static final StringValidators VALIDATOR = new StringValidators();

   /** A code is usable when it holds more than blanks (an empty code names no kind or integration). */
   public boolean isValid(String code) {
      return !code.trim().isEmpty();
   }
}

package unnamed;

/** "PHONE_ACTIVE state": tells the watch the phone is in use. */
public final class PhoneActive extends AndroidUtils {
   public final String state;

   public PhoneActive(String state) {
      this.state = state;
   }
}

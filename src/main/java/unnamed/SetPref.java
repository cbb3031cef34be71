package unnamed;

/** "SET_PREF key value": changes one watch setting. */
public final class SetPref extends AndroidUtils {
   public final String key;
   public final String value;

   public SetPref(String key, String value) {
      this.key = key;
      this.value = value;
   }
}

package unnamed;

/** "GET_PREF": asks the watch for its settings. */
public final class GetPref extends AndroidUtils {
   public static final GetPref INSTANCE = new GetPref();

   private GetPref() {
   }
}

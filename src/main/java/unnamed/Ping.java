package unnamed;

/** "PING": asks whether the watch app answers. */
public final class Ping extends AndroidUtils {
   public static final Ping INSTANCE = new Ping();

   private Ping() {
   }
}

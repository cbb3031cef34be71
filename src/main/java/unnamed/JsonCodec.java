package unnamed;

/**
 * Binding 0: whether the app is in the foreground (true) or the background (ForegroundGate's
 * {@code changes}). The Garmin companion collects it (its appLabelStore) and tells the watch link
 * each change; the process lifecycle observer is the writer.
 */
public final class JsonCodec extends ForegroundGate {
   public JsonCodec() {
   }
}

package unnamed;

/**
 * The phone's identity a Garmin link introduces itself with (a, b, c: the name, maker and model
 * the session hands the watch, as GarminSyncSession passes deviceName, manufacturer, model). The
 * values come from the one who builds it.
 */
public final class SessionInfo {
   public final String a;
   public final String b;
   public final String c;

   public SessionInfo(String a, String b, String c) {
      this.a = a;
      this.b = b;
      this.c = c;
   }
}

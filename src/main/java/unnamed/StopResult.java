package unnamed;

/**
 * A session RecordingManager.stopSessions removed: the host_stopped state to send (null for live
 * sessions), its id, and whether the recorder still has to be told to end it.
 */
public final class StopResult {
   public final OpenLinkRecordingState state;
   public final String session;
   public final boolean needsEnd;

   public StopResult(OpenLinkRecordingState state, String session, boolean needsEnd) {
      this.state = state;
      this.session = session;
      this.needsEnd = needsEnd;
   }
}

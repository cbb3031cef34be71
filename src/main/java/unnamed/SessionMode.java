package unnamed;

/** How a client asks for a session: STREAM only reads live values, RECORD also keeps a workout. */
public enum SessionMode {
   STREAM,
   RECORD
}

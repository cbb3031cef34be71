package unnamed;

/** Sample kinds OpenLink sends to clients, by name on the wire. */
public enum ApiSampleType {
   HEART_RATE,
   STEPS;

   /** The constants in declaration order, as readers iterate them. */
   public static final java.util.List<ApiSampleType> ENTRIES = java.util.Collections.unmodifiableList(java.util.Arrays.asList(values()));
}

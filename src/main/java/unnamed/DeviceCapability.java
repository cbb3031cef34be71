package unnamed;

/**
 * Features a Garmin watch reports in its capability list, stored by name under
 * garmin_capabilities. The code names only REALTIME_SETTINGS (the watch's settings tree can be
 * read and written live); the watch's full capability bit list is not in the code.
 */
public enum DeviceCapability {
   REALTIME_SETTINGS;

   public static final kotlin.enums.EnumEntries<DeviceCapability> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}

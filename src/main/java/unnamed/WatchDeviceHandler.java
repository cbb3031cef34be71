package unnamed;

/**
 * The watch settings screen's handler of one watch kind (DependencyProvider kind 12): kind 0 for
 * "GARMIN", 1 for "WEAROS". The watch detail screen draws a watch of that kind through content.
 */
public final class WatchDeviceHandler {
   public final byte kind;

   public WatchDeviceHandler(byte kind) {
      this.kind = kind;
   }

   /**
    * The watch's settings drawn for this kind's section (the integration's own panels are not in
    * the tree: the shared settings content is drawn for the section).
    */
   public final void content(AccountItem watch, java.util.Set capabilities, WatchActions actions, Object content,
         androidx.compose.runtime.Composer composer, int changed) {
      if (this.kind == 1) {
         // A Wear OS watch: its own screen around the shared settings.
         WearOsWatchContent.show(watch, actions, content, composer);
         return;
      }
      ((androidx.compose.runtime.internal.ComposableLambda) content).invoke(
            this.kind == 0 ? SettingsSection.GARMIN : SettingsSection.WEAROS, composer, 6);
   }
}

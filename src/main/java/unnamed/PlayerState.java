package unnamed;

/**
 * The phone player's state as the watch is told it (WatchLink.sendPlayerState): the track, whether
 * it plays, the position in whole seconds and the playback speed. The music bridge compares two
 * states of the same track by extrapolating the position with the speed.
 */
public final class PlayerState {
   public final boolean playing;
   public final String title;
   public final String artist;
   public final String album;
   /** The track's length in whole seconds. */
   public final int duration;
   /** The playback position in whole seconds. */
   public final int position;
   public final float speed;

   public PlayerState(boolean playing, String title, String artist, String album, int duration, int position, float speed) {
      this.playing = playing;
      this.title = title;
      this.artist = artist;
      this.album = album;
      this.duration = duration;
      this.position = position;
      this.speed = speed;
   }
}

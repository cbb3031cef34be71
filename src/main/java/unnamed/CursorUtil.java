package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookups the DAO code does on prepared statements (Room's statement utilities).
 */
public final class CursorUtil {
   private CursorUtil() {
   }

   /** The index of the named result column, or -1 when the statement has none. */
   public static int getColumnIndex(SQLiteStatement statement, String name) {
      return SQLiteStatementUtil.getColumnIndex(statement, name);
   }

   /**
    * The player state the watch is told from the phone player's snapshot (the music bridge's
    * conversion): the track, whether it plays, its length and position in whole seconds, the speed.
    */
   public static PlayerState toPlayerState(MusicSnapshot snapshot) {
      return new PlayerState(snapshot.isPlaying, snapshot.title, snapshot.artist, snapshot.album,
            (int) (snapshot.durationMs / 1000), (int) (snapshot.positionMs / 1000), snapshot.speed);
   }
}

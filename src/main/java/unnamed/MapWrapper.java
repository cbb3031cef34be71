package unnamed;

import java.util.Map;

/**
 * The value DefaultLocalProvider kind 0 builds: a holder around a new empty map. No code in the
 * tree reads it, so it keeps only its map.
 */
public final class MapWrapper {
   public final Map map;

   public MapWrapper(Map map) {
      this.map = map;
   }
}

package unnamed;

import androidx.collection.ScatterMap;

/**
 * androidx.collection's read-only Map view of a ScatterMap (ScatterMap.MapWrapper), keeping the
 * viewed map in reach of ReadOnlyMapView.
 */
public final class MapViewAdapter extends ScatterMap.MapWrapper {
   public final ScatterMap map;

   public MapViewAdapter(ScatterMap map) {
      map.super();
      this.map = map;
   }
}

package unnamed;

import androidx.collection.LruCache;

/** androidx.collection's LruCache under its renamed name. */
public class l52 extends LruCache {
   public l52(int maxSize) {
      super(maxSize);
   }
}

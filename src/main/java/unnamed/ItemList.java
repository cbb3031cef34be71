package unnamed;

/**
 * The list ValueStateUpdater styles; it reads only the item count to find the last item.
 */
public class ItemList {
   public final int size;

   public ItemList(int size) {
      this.size = size;
   }
}

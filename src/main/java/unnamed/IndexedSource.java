package unnamed;

/**
 * An index-addressed map as IndexedIterator walks it: its size, the key and value at an index, and
 * removal by index. ArrayMapData (a real androidx.collection.ArrayMap) is one.
 */
public interface IndexedSource {
   int size();

   Object getKey(int index);

   Object getValue(int index);

   Object removeAt(int index);
}

package unnamed;

/** The ArrayMap that MapKeyCollection views (the real androidx.collection.ArrayMap, via ArrayMapData). */
public class bl extends ArrayMapData {
}

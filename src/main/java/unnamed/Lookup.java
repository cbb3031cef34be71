package unnamed;

/** Something that holds a resource its owner gives back when done. */
public interface Lookup {
    void release();
}

package unnamed;

/**
 * An R8-merged class whose instances differ only by the byte kind they are built with. The files
 * in the build use it only as a plain object: VectorIcon (kind 12) synchronizes on it. The other kinds'
 * members are not in the tree.
 */
public final class ByteStore {
   public final byte kind;

   public ByteStore(byte kind) {
      this.kind = kind;
   }
}

package unnamed;

/**
 * The shared default value DefaultFormatHolder hands to its ObjectCodec. No file in the tree reads
 * a member of it and its body is not in the tree, so it is a plain singleton.
 */
public final class DefaultFormats {
   public static final DefaultFormats INSTANCE = new DefaultFormats();

   private DefaultFormats() {
   }
}

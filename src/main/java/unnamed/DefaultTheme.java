package unnamed;

/**
 * The shared value DefaultLocalProvider kind 21 hands out. No code in the tree reads it, so it is
 * only its single instance.
 */
public final class DefaultTheme {
   public static final DefaultTheme instance = new DefaultTheme();

   private DefaultTheme() {
   }
}

package unnamed;

/**
 * The spec DefaultSpecs2 builds once from an int argument. No file in the tree reads a member of
 * it and its body is not in the tree, so it only keeps that argument.
 */
public final class SpecConfig {
   public final int value;

   public SpecConfig(int value) {
      this.value = value;
   }
}

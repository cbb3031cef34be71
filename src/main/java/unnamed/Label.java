package unnamed;

/**
 * A label built from its text (NamedLabels builds a name label and a "maximum" label). No file in
 * the tree reads a member of it and its body is not in the tree, so it only keeps the text.
 */
public final class Label {
   public final String text;

   public Label(String text) {
      this.text = text;
   }
}

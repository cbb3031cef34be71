package unnamed;

/** One slot of a reply line: a number, or "-" for none (value null). */
public final class OptionalOffset {
   public final Integer value;

   public OptionalOffset(Integer value) {
      this.value = value;
   }
}

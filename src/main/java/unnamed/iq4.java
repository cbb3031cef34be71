package unnamed;

/** No calorie estimate: nothing in the activity or the table gives one. */
public final class iq4 extends jq4 {
   public static final iq4 a = new iq4();

   private iq4() {
   }
}

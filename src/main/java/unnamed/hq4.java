package unnamed;

import java.util.Set;

/** No calorie estimate because the body profile lacks these inputs (eq4). */
public final class hq4 extends jq4 {
   public final Set missing;

   public hq4(Set missing) {
      this.missing = missing;
   }
}

package unnamed;

import kotlin.jvm.functions.Function0;

/** One start-up task: the name it is logged under and the work it runs. */
public final class NamedTask {
   public final String name;
   public final Function0<?> task;

   public NamedTask(String name, Function0<?> task) {
      this.name = name;
      this.task = task;
   }
}

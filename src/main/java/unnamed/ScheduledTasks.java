package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start-up tasks (ServiceProvider case 1), run in order once per process. A task that
 * throws is logged under its name and the rest still run.
 */
public final class ScheduledTasks {
   public final List<NamedTask> tasks;

   public ScheduledTasks(List tasks) {
      this.tasks = new ArrayList<NamedTask>(tasks);
   }

   /** Returns the names of the tasks that failed. */
   public List<String> runAll() {
      ArrayList<String> failed = new ArrayList<>();
      for (NamedTask task : this.tasks) {
         try {
            task.task.invoke();
         } catch (Throwable e) {
            Log.e("AppStartup", "start-up task '" + task.name + "' failed", e);
            failed.add(task.name);
         }
      }
      return failed;
   }
}

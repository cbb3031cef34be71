package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduledTasksTest {
   @Test
   public void tasksRunInOrderAndAFailureDoesNotStopTheRest() {
      List<String> ran = new ArrayList<>();
      ScheduledTasks tasks = new ScheduledTasks(Arrays.asList(
         new NamedTask("sync schedules", () -> ran.add("sync schedules")),
         new NamedTask("garmin music", () -> {
            throw new IllegalStateException("no watch");
         }),
         new NamedTask("openlink publisher", () -> ran.add("openlink publisher"))));
      assertEquals(Arrays.asList("garmin music"), tasks.runAll());
      assertEquals(Arrays.asList("sync schedules", "openlink publisher"), ran);
   }
}

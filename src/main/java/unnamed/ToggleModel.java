package unnamed;

/**
 * The toggle ValueStateUpdater checks: an item whose toggle is off takes the alternate edge style.
 * Only the enabled switch is read.
 */
public class ToggleModel {
   public final Switch enabled;

   public ToggleModel(Switch enabled) {
      this.enabled = enabled;
   }

   /** Whether the toggle is on. */
   public interface Switch {
      boolean isOn();
   }
}

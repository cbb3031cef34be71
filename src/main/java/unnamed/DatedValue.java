package unnamed;

import java.time.LocalDate;
import java.util.Objects;

/**
 * One stored skin-temperature median: the value, the night it belongs to (null when its date did
 * not parse) and index, the number of samples behind it. Stored as "value@date/index".
 */
public final class DatedValue {
   public final LocalDate date;
   public final double value;
   public final int index;

   public DatedValue(LocalDate date, double value, int index) {
      this.date = date;
      this.value = value;
      this.index = index;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof DatedValue)) {
         return false;
      }
      DatedValue other = (DatedValue) o;
      return Objects.equals(date, other.date) && Double.compare(value, other.value) == 0 && index == other.index;
   }

   @Override
   public int hashCode() {
      return Objects.hash(date, value, index);
   }

   @Override
   public String toString() {
      return "DatedValue(date=" + date + ", value=" + value + ", index=" + index + ")";
   }
}

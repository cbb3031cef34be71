/*
 * A request value that carries one duration in seconds. equality, hash and string form all come
 * from that single int, so two requests with the same duration are equal and interchangeable.
 */
package unnamed;

public final class GarminFindMyPhoneRequest extends ListAdapter2 {
   public final int durationSeconds;

   public GarminFindMyPhoneRequest(int duration) {
      super();
      this.durationSeconds = duration;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GarminFindMyPhoneRequest)) {
         return false;
      } else {
         return this.durationSeconds == ((GarminFindMyPhoneRequest)other).durationSeconds;
      }
   }

   @Override
   public int hashCode() {
      // The hash depends only on the duration, the one field equals compares, so equal requests
      // always hash alike.
      return Integer.hashCode(this.durationSeconds);
   }

   @Override
   public String toString() {
      return HashUtil.describeInt(this.durationSeconds, "GarminFindMyPhoneRequest(durationSeconds=", ")");
   }
}

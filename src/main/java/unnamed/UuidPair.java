package unnamed;

import java.util.UUID;

/** Two UUIDs handed out together (a service's pair of characteristics). */
public final class UuidPair {
   public final UUID first;
   public final UUID second;

   public UuidPair(UUID first, UUID second) {
      this.first = first;
      this.second = second;
   }
}

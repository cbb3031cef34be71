package unnamed;

import java.util.UUID;

/**
 * The vendor service UUIDs BleUuids hands on (its pair, primary and secondary). The code holds none
 * of their values: fields, null until given; the pair is present with null members so BleUuids'
 * static init can read it.
 */
public final class ServiceUuids {
   public static UuidPair pair = new UuidPair(null, null);
   public static UUID primary;
   public static UUID secondary;
}

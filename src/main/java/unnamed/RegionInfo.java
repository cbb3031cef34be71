package unnamed;

import java.util.Set;

/**
 * Region facts the unit choice falls back on when neither the locale's "ms" extension nor ICU
 * names a measurement system.
 */
public final class RegionInfo {
   /** The countries (ISO 3166 codes, upper case) that measure in imperial units. */
   public static final Set<String> IMPERIAL_COUNTRIES = Set.of("US", "LR", "MM");

   public static final RegionInfo DEFAULT = new RegionInfo();
}

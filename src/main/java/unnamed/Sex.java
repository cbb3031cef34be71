package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The body profile's sex. Stored and sent by constant name (prefs body_profile_sex, the OpenLink
 * profile bundle); the order is the one the profile screen labels by ordinal (0 female, 1 male).
 */
public enum Sex {
   FEMALE,
   MALE;

   /** Every constant in declaration order, for lookups by name. */
   public static final List<Sex> ALL = Collections.unmodifiableList(Arrays.asList(values()));
}

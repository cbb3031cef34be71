package unnamed;

import kotlin.reflect.KClass;

/**
 * One Health Connect permission the app asks for: its permission string, the record type it is
 * for (null for permissions tied to no record type, e.g. history or background reads) and the
 * string resource of the note shown with it (null for none).
 */
public final class DataPermission {
   public final String name;
   public final KClass type;
   public final Integer note;

   public DataPermission(String name, KClass type, Integer note) {
      this.name = name;
      this.type = type;
      this.note = note;
   }

   /** The form with defaults: the type is always left out; bit 4 of mask leaves the note out too. */
   public DataPermission(String name, Integer note, int mask) {
      this(name, null, (mask & 4) != 0 ? null : note);
   }
}

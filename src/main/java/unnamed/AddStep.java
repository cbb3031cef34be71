package unnamed;

import kotlin.enums.EnumEntriesKt;

/**
 * The add-scale sheet's steps: FIND searches for a scale nearby, KEY takes the found scale's name
 * and bind key. A step is kept in the saved state by its name.
 */
public enum AddStep {
   FIND,
   KEY;

   /** The steps in declaration order, as Kotlin's enum entries. */
   public static final EntryList entries = new EntryList(EnumEntriesKt.enumEntries(values()));
}

/*
 * Enum with two constants that name access modes: written and present.
 */
package unnamed;

public enum AccessMode
{
    WRITTEN,

    PRESENT
}

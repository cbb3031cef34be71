/*
 * Thirteen constants, and their declaration order fixes their ordinal() values.
 */
package unnamed;

public enum NotificationCategory {
    KEEP,
    DISABLED,
    NO_WATCH,
    OWN_PACKAGE,
    BLOCKED,
    NOT_ALLOWED,
    SECRET,
    ONGOING,
    GROUP_SUMMARY,
    LOCAL_ONLY,
    LOW_IMPORTANCE,
    EMPTY,
    DO_NOT_DISTURB
}

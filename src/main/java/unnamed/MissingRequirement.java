/*
 * Reasons something can't run: a missing permission, body weight or baseline.
 */
package unnamed;

public enum MissingRequirement {
   PERMISSION,
   NO_BODY_WEIGHT,
   NO_BASELINE;
}

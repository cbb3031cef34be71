/*
 * Interface extending vg1 and declaring a single method k returning mo2.
 */
package unnamed;

public interface qj0 extends vg1 {
    mo2 k();
}

/*
 * Interface with constant g bound to pj1.a and an int-to-int method h.
 */
package unnamed;

public interface qj1 {
    pj1 g = pj1.a;

    int h(int value);
}

/*
 * Holds a mutable int location, where Integer.MIN_VALUE marks it as not valid.
 */
package unnamed;

public final class PositionHolder {
    public  int location;

    public PositionHolder(int location) {
        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    public String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}

/*
 * Value record of a data type, subtype and name, with equality and hash over all three.
 */
package unnamed;

public final class SupportedFileType {
    public final short dataType;
    public final short subType;
    public final String name;

    public SupportedFileType(int dataType, int subType, String name) {
        // Both codes are narrowed to short, so 70000 is kept as 4464 and then equals an instance
        // built with 4464.
        this.dataType = (short) dataType;
        this.subType = (short) subType;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SupportedFileType) {
            SupportedFileType otherType = (SupportedFileType) other;
            // name must be non-null, since equals and hashCode call methods on it.
            return this.dataType == otherType.dataType &&
                    this.subType == otherType.subType &&
                    this.name.equals(otherType.name);
        }
        return false;
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.dataType);
        return this.name.hashCode() + HashUtil.mixInt(this.subType, hash * 31, 31);
    }

    public final String toString() {
        return FloatMath.closeWithString(HashUtil.openToString("GarminSupportedFileType(dataType=", this.dataType, ", subType=", this.subType, ", name="), this.name, ")");
    }
}

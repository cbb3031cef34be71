package unnamed;

public final class StringAnnotation implements AnnotationItem {
    public final String value;

    public StringAnnotation(String value) {
        this.value = value;
    }

    /**
     * value must be non-null, since equals, hashCode and toString rely on it and would throw
     * otherwise.
     */
    public final boolean equals(Object other) {
        if (other instanceof StringAnnotation) {
            String otherValue = ((StringAnnotation)other).value;
            if (this.value.equals(otherValue)) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return HashUtil.wrap("StringAnnotation(value=", this.value, ")");
    }
}

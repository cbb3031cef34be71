/*
 * Holds a name and two Labels built from it: one with the name as given and one with " maximum"
 * appended. For example, "Pace" gives "Pace maximum". toString returns the bare name.
 */
package unnamed;

public final class NamedLabels implements Labeled {
    public final String name;
    public final Label nameLabel;
    public final Label maximumLabel;

    public NamedLabels(String str) {
        this.name = str;
        this.nameLabel = new Label(str);
        this.maximumLabel = new Label(str.concat(" maximum"));
    }

    public final String toString() {
        return this.name;
    }
}

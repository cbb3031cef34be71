/*
 * Passes a key object to kt3 and stores a label, an int icon and a Function1 as d. toString prints
 * the key from a with the quoted label and the icon, as in TextContextMenuItem(key=copy,
 * label="Copy", leadingIcon=3).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends kt3 {

    public final Function1 d;

    public final String label;

    public final int leadingIcon;

    public TextContextMenuItem(Object obj, String str, int i, Function1 d) {
        super(obj);
        this.label = str;
        this.leadingIcon = i;
        this.d = d;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.a);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        sb.append(this.leadingIcon);
        sb.append(')');
        return sb.toString();
    }
}

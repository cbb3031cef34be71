/*
 * Holds one BodyProfilePrefs; getClass throws NullPointerException if it is given null.
 */
package unnamed;

public final class BodyProfilePrefsHolder {
    public final BodyProfilePrefs prefs;

    public BodyProfilePrefsHolder(BodyProfilePrefs bodyProfilePrefs) {
        bodyProfilePrefs.getClass();
        this.prefs = bodyProfilePrefs;
    }
}

/*
 * Value object for the lines of one sync outcome, with equals, hashCode and toString over all six
 * fields in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

/**
 * The lines describing the outcome of a body-composition sync.
 */
public final class SyncOutcomeLines {
    public final List written;
    public final boolean nothingNew;
    public final ArrayList notes;
    public final ArrayList grantSentences;
    /**
     * Kept sorted by the TreeSet's ordering, which also decides what counts as a duplicate.
     */
    public final TreeSet unnamedPermissions;
    public final LinkedHashSet grants;

    public SyncOutcomeLines(List written, boolean nothingNew, ArrayList notes, ArrayList grantSentences,
            TreeSet unnamedPermissions, LinkedHashSet grants) {
        this.written = written;
        this.nothingNew = nothingNew;
        this.notes = notes;
        this.grantSentences = grantSentences;
        this.unnamedPermissions = unnamedPermissions;
        this.grants = grants;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyncOutcomeLines)) {
            return false;
        }
        SyncOutcomeLines other = (SyncOutcomeLines) o;
        // Lists compare element by element in order, while both sets compare as sets, so a
        // LinkedHashSet with the same grants in another insertion order is still equal; a null
        // field throws NullPointerException.
        return written.equals(other.written) && nothingNew == other.nothingNew && notes.equals(other.notes)
                && grantSentences.equals(other.grantSentences) && unnamedPermissions.equals(other.unnamedPermissions)
                && grants.equals(other.grants);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order: written times 31, then nothingNew through
        // HashUtils.addBoolean, then each collection is added and the sum multiplied by 31, with
        // grants added last and not multiplied.
        int result = HashUtils.addBoolean(written.hashCode() * 31, 31, nothingNew);
        result = (notes.hashCode() + result) * 31;
        result = (grantSentences.hashCode() + result) * 31;
        result = (unnamedPermissions.hashCode() + result) * 31;
        return grants.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SyncOutcomeLines(written=" + written + ", nothingNew=" + nothingNew + ", notes=" + notes
                + ", grantSentences=" + grantSentences + ", unnamedPermissions=" + unnamedPermissions
                + ", grants=" + grants + ")";
    }
}

/*
 * Holds one soft reference in a volatile field, so a write is seen by other threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {
    public volatile SoftReference ref;
}

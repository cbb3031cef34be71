/*
 * Holds a named key with a two-argument merge strategy and a flag. The constructors chain, so
 * every instance gets a name and a strategy, and the strategy defaults to a new FirstNonNullMerge.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey
{
    public final String name;
    public final Function2 strategy;
    public boolean flagged;
    
    public AccessibilityKey(final String s) {
        this(s, new FirstNonNullMerge());
    }
    
    @Override
    public final String toString() {
        return HashUtil.concat("AccessibilityKey: ", this.name);
    }
    
    public AccessibilityKey(final String name, final Function2 strategy) {
        this.name = name;
        this.strategy = strategy;
    }
    
    /**
     * The flags value is never read: any call to this constructor sets flagged to true.
     */
    public AccessibilityKey(final String s, final int flags) {
        this(s);
        this.flagged = true;
    }
    
    public AccessibilityKey(final String s, final boolean flagged, final Function2 suspendFunction2) {
        this(s, suspendFunction2);
        this.flagged = flagged;
    }
}

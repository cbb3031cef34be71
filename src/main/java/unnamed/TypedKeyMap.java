/*
 * Map view that accepts only TypedKey keys and TypedValue values. Lookups, containment checks and
 * removal with keys or values of other types return null, false or the default without reaching
 * the underlying map. getMapSnapshot rebuilds its cached PersistentMap only when the current root
 * has changed.
 */
package unnamed;

public final class TypedKeyMap extends AbstractTypedMap
{
    public PersistentMap cachedMap;
    
    @Override
    public final TypedMap toTypedMap() {
        return this.getMapSnapshot();
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        return o instanceof TypedKey && super.containsKey((TypedKey)o);
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        return o instanceof TypedValue && super.containsValue((TypedValue)o);
    }
    
    @Override
    public final PersistentMap getMapSnapshot() {
        // Roots are compared by reference. An unchanged root reuses the cached map; otherwise
        // store gets a new ByteStore and a fresh PersistentMap wraps the current root and
        // ownership.
        if (this.currentRoot != this.cachedMap.root) {
            this.store = new ByteStore((byte)18);
            this.cachedMap = new PersistentMap(this.currentRoot, this.ownership);
        }
        return this.cachedMap;
    }
    
    @Override
    public final Object get(final Object o) {
        if (!(o instanceof TypedKey)) {
            return null;
        }
        return super.get((TypedKey)o);
    }
    
    @Override
    public final Object getOrDefault(final Object o, final Object o2) {
        Object typedValue;
        if (!(o instanceof TypedKey)) {
            typedValue = o2;
        }
        else {
            // For a TypedKey, the default is cast to TypedValue, so a non-null default of another
            // type throws ClassCastException.
            typedValue = (TypedValue)super.getOrDefault((TypedKey)o, (TypedValue)o2);
        }
        return typedValue;
    }
    
    @Override
    public final Object remove(final Object o) {
        if (!(o instanceof TypedKey)) {
            return null;
        }
        return super.remove((TypedKey)o);
    }
    
    public TypedKeyMap(final TypedMap map) {
        super(map);
    }
}

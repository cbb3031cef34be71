/*
 * Gives every instance for the same string key the same ReentrantLock, taken from a static map
 * guarded by mapLock. When the flag is set, it also creates a ProcessFileLock for the key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyedLock {
    public static final Object mapLock;
    public static final LinkedHashMap locks;
    public final ReentrantLock lock;
    public final ProcessFileLock tracer;

    static {
        // A plain object serves as the map's lock (WorkSpecMigration's kind 20 holds no state).
        Object lockGuard = new Object();
        mapLock = lockGuard;
        locks = new LinkedHashMap();
    }

    public KeyedLock(String str, boolean z) {
        ReentrantLock lock;
        // The lookup and the insert both run under mapLock, so two threads asking for a new key
        // cannot create separate locks.
        synchronized (mapLock) {
            LinkedHashMap map = locks;
            Object obj = map.get(str);
            if (obj == null) {
                obj = new ReentrantLock();
                map.put(str, obj);
            }
            lock = (ReentrantLock) obj;
        }
        this.lock = lock;
        this.tracer = z ? new ProcessFileLock(str) : null;
    }
}

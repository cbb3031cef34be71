/*
 * Queues Runnables across linked Segment objects, with the current segment held in one volatile
 * field that is read and swapped only through Unsafe at CUR_OFFSET. offer, poll and close all act
 * on the current segment; when it cannot complete the call, they CAS the field forward to
 * segment.next() and retry. size reads only the current segment's packed state word.
 */
package unnamed;

import sun.misc.Unsafe;

public class LockFreeQueue {
    /**
     * The offset of _cur$volatile is computed once, and a failed field lookup is rethrown
     * unchanged from the static initializer.
     */
    public static final long CUR_OFFSET;
    private volatile Object _cur$volatile;

    static {
        try {
            CUR_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LockFreeQueue() {
        // The queue starts with one fresh Segment, so the first read of cur finds a segment.
        this._cur$volatile = new Segment(8, false);
    }

    public final void close() {
        Object obj;
        Unsafe unsafe2;
        long j;
        while (true) {
            Segment segment = (Segment) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            if (segment.close()) {
                return;
            }
            Segment next = segment.next();
            // If the CAS fails but cur still holds this segment, it is retried; if another thread
            // already moved cur, the loop exits and the outer loop rereads it.
            do {
                unsafe2 = UnsafeHolder.UNSAFE;
                j = CUR_OFFSET;
                if (unsafe2.compareAndSwapObject(this, j, segment, next)) {
                    break;
                }
                obj = unsafe2.getObjectVolatile(this, j);
            } while (obj == segment);
        }
    }

    public final boolean offer(Runnable runnable) {
        Object obj;
        Unsafe unsafe2;
        long j;
        while (true) {
            Segment segment = (Segment) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            int result = segment.add(runnable);
            // Add result codes: 0 means stored, 1 moves cur past this segment and retries, and 2
            // means rejected; any other value simply retries.
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                Segment next = segment.next();
                do {
                    unsafe2 = UnsafeHolder.UNSAFE;
                    j = CUR_OFFSET;
                    if (unsafe2.compareAndSwapObject(this, j, segment, next)) {
                        break;
                    }
                    obj = unsafe2.getObjectVolatile(this, j);
                } while (obj == segment);
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final Object poll() {
        Object obj;
        Unsafe unsafe2;
        long j;
        while (true) {
            Segment segment = (Segment) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
            Object item = segment.removeFirst();
            // Items are compared with the Segment.EMPTY sentinel rather than with null.
            if (item != Segment.EMPTY) {
                return item;
            }
            Segment next = segment.next();
            do {
                unsafe2 = UnsafeHolder.UNSAFE;
                j = CUR_OFFSET;
                if (unsafe2.compareAndSwapObject(this, j, segment, next)) {
                    break;
                }
                obj = unsafe2.getObjectVolatile(this, j);
            } while (obj == segment);
        }
    }

    public final int size() {
        Segment segment = (Segment) UnsafeHolder.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        segment.getClass();
        // Example: an upper counter of 2 and a lower counter of 1073741822 give (2 - 1073741822)
        // masked to 30 bits, which is 4, so the count stays right after the counter wraps.
        long longVolatile = UnsafeHolder.UNSAFE.getLongVolatile(segment, Segment.STATE_OFFSET);
        // upper 30-bit counter minus lower 30-bit counter, wrapped to 30 bits
        return (((int) ((longVolatile & 1152921503533105152L) >> 30)) - ((int) (longVolatile & 1073741823))) & 1073741823;
    }

    /**
     * The generic cast lets any Throwable, checked or not, escape without being declared; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

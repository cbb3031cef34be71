/*
 * Queues insert operations along with the int and object argument counts each declares, then runs
 * them in order. add appends an op and grows three backing arrays so that count ops, totalA ints
 * and totalB objects fit. run walks the ops with a Cursor that tracks the current index and the
 * running int and object offsets, and then reset empties the queue. An op that throws is reported
 * to the listener, when one is given, before the exception is rethrown.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentBuffer extends BaseCallback {
    /**
     * Number of queued ops; also the next free index in segments.
     */
    public int count;
    /**
     * Ints reserved by queued ops, summed from each op's firstArg.
     */
    public int totalA;
    /**
     * Objects reserved by queued ops, summed from each op's secondArg; reset nulls exactly this
     * many slots.
     */
    public int totalB;
    public BaseInsertOp[] segments = new BaseInsertOp[16];
    public int[] ints = new int[16];
    public Object[] objects = new Object[16];

    public final void run(final ArgsA args, final Writer writer, final Reader reader, final Listener listener) {
        if (this.count != 0) {
            final Cursor cursor = new Cursor(this);
            final SegmentBuffer buffer = (SegmentBuffer) cursor.buffer;
            while (true) {
                BaseInsertOp segmentHolder = buffer.segments[cursor.index];
                // The spec is built before execution so the failure handler can describe the op
                // that threw.
                final PositionHolder spec = segmentHolder.buildSpec(cursor);
                try {
                    segmentHolder.execute(cursor, args, writer, reader, listener);
                } catch (Throwable e) {
                    if (listener != null) {
                        c63.runOnFailure(e, new AlarmDeleteHandler(spec, writer, listener, (byte) 16));
                    }
                    throw e;
                }
                // After each op, the cursor's offsets move past that op's ints and objects so the
                // next op reads its own arguments; the loop stops once the index reaches count.
                int index = cursor.index;
                int segmentCount = buffer.count;
                if (index >= segmentCount) {
                    break;
                }
                BaseInsertOp segment = buffer.segments[index];
                cursor.offsetA += segment.firstArg;
                cursor.offsetB += segment.secondArg;
                int i = index + 1;
                cursor.index = i;
                if (i >= segmentCount) {
                    break;
                }
            }
        }
        // Empties the queue after a full pass, so a second run without new adds does nothing.
        reset();
    }

    public final void reset() {
        this.count = 0;
        this.totalA = 0;
        // Only object slots in use are nulled so queued references are released; the ints are
        // primitives and are simply overwritten by later adds.
        Arrays.fill(this.objects, 0, this.totalB, null);
        this.totalB = 0;
    }

    public final boolean isEmpty() {
        return this.count == 0;
    }

    // Backing arrays grow by their current size, but by at most 1024 slots at a time.
    public final void add(BaseInsertOp spec) {
        int a = spec.firstArg;
        int b = spec.secondArg;
        int pos2 = this.count;
        BaseInsertOp[] segmentsX = this.segments;
        int length = segmentsX.length;
        if (pos2 == length) {
            // Example: a full 16-slot array grows to 32, while one holding 2048 grows by 1024 to
            // 3072.
            int grownSegmentCount = (pos2 > 1024 ? 1024 : pos2) + pos2;
            BaseInsertOp[] grownSegments = new BaseInsertOp[grownSegmentCount];
            System.arraycopy(segmentsX, 0, grownSegments, 0, pos2);
            this.segments = grownSegments;
        }
        int pos3 = this.totalA;
        int targetSize = pos3 + a;
        int[] currentInts = this.ints;
        int intsLength = currentInts.length;
        if (targetSize > intsLength) {
            int intGrowth = intsLength > 1024 ? 1024 : intsLength;
            int grownIntCount = intsLength + intGrowth;
            // If one op needs more ints than the growth step adds, the array is sized to the exact
            // target: 16 slots with totalA 10 and a = 30 become 40 rather than 32.
            int[] grownInts = new int[grownIntCount >= targetSize ? grownIntCount : targetSize];
            ArrayUtils2.copyInto(0, 0, intsLength, currentInts, grownInts);
            this.ints = grownInts;
        }
        int pos4 = this.totalB;
        int targetSize2 = pos4 + b;
        Object[] currentObjects = this.objects;
        int objectsLength = currentObjects.length;
        if (targetSize2 > objectsLength) {
            int i = objectsLength > 1024 ? 1024 : objectsLength;
            int grownObjectCount = objectsLength + i;
            // The same sizing rule as for ints applies to the object slots.
            Object[] grownObjects = new Object[grownObjectCount >= targetSize2 ? grownObjectCount : targetSize2];
            System.arraycopy(currentObjects, 0, grownObjects, 0, objectsLength);
            this.objects = grownObjects;
        }
        BaseInsertOp[] segmentArray = this.segments;
        int i2 = this.count;
        this.count = i2 + 1;
        segmentArray[i2] = spec;
        // The totals advance only after every array has room, so they stay within the arrays'
        // lengths.
        this.totalA += spec.firstArg;
        this.totalB += b;
    }
}

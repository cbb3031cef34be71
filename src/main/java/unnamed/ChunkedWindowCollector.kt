package unnamed

/**
 * Sliding-window chunker. Each emission is a [List] of up to [size] consecutive elements
 * starting [step] elements after the previous window — `step == size` is a plain chunked()
 * (no overlap), `step < size` overlaps each window with the previous, `step > size` leaves
 * a gap of `step - size` skipped elements between windows. The final emission may be
 * partial (fewer than [size] elements).
 */
suspend fun SequenceScope<List<Any?>>.emitChunkedWindows(sourceIterator: Iterator<Any?>, size: Int, step: Int) {
    // Capped at 1024 so a huge size does not allocate its full buffer up front.
    val initialCapacity = if (size > 1024) 1024 else size
    val gap = step - size
    if (gap >= 0) {
        var buffer = ArrayList<Any?>(initialCapacity)
        var skip = 0
        while (sourceIterator.hasNext()) {
            val element = sourceIterator.next()
            if (skip > 0) {
                skip -= 1
                continue
            }
            buffer.add(element)
            if (buffer.size == size) {
                yield(buffer)
                // A fresh list each time, because the yielded one now belongs to the consumer.
                buffer = ArrayList(size)
                skip = gap
            }
        }
        if (buffer.isNotEmpty()) yield(buffer)
        return
    }
    var ringBuffer = RingBuffer<Any?>(0, arrayOfNulls<Any?>(initialCapacity))
    while (sourceIterator.hasNext()) {
        val capacity = ringBuffer.capacity; val elements = ringBuffer.elements; val value = sourceIterator.next()
        if (ringBuffer.size() == capacity) throw IllegalStateException("ring buffer is full")
        elements[(ringBuffer.head + ringBuffer.length++) % capacity] = value
        if (ringBuffer.size() != capacity) continue
        if (ringBuffer.length < size) {
            // Grow by half, but never beyond the window size.
            val newCapacity = (capacity shr 1) + 1 + capacity
            val limitedCapacity = if (newCapacity > size) size else newCapacity
            // With head at 0 the stored elements are already in order, so a plain copy is enough.
            val newBuffer = if (ringBuffer.head == 0) {
                elements.copyOf(limitedCapacity)
            } else {
                ringBuffer.toArray(arrayOfNulls<Any?>(limitedCapacity))
            }
            ringBuffer = RingBuffer(ringBuffer.length, newBuffer)
        } else {
            yield(ArrayList(ringBuffer))
            ringBuffer.dropFirst(step)
        }
    }
    // Example, size 3, step 1, input 1..4: [1,2,3] and [2,3,4] come from the loop above, then
    // [3,4] here and [4] below.
    while (ringBuffer.length > step) {
        yield(ArrayList(ringBuffer))
        ringBuffer.dropFirst(step)
    }
    if (!ringBuffer.isEmpty()) yield(ringBuffer)
}

package unnamed

/** What ThresholdFloatTask hands each frame's movement to ([consume]); its implementation is not in the tree. */
interface Sink {
    fun consume(delta: Float)
}

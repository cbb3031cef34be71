package unnamed

/**
 * A value [ValueTransition] animates between: [lerpTo] gives the value [fraction] of the way
 * toward [other], or null when this value cannot blend toward it (the transition then tries the
 * other end, else jumps to the nearer one).
 */
interface Interpolable {
    fun lerpTo(fraction: Float, other: Interpolable?): Interpolable?
}

package unnamed

/**
 * Body composition estimated from one weigh-in: lean mass and body water in kg, body fat in
 * percent of the weight.
 */
data class BodyComposition(val leanMass: Double, val water: Double, val fat: Double)

/** The ranges an input or a derived ratio must lie in for an estimate to be made. */
object BodyRanges {
    /** Impedance, ohms. */
    @JvmField val resistanceRange: ClosedFloatingPointRange<Double> = 150.0..1200.0

    /** Height, cm. */
    @JvmField val heightRange: ClosedFloatingPointRange<Double> = 90.0..230.0

    /** Weight, kg. */
    @JvmField val weightRange: ClosedFloatingPointRange<Double> = 10.0..250.0

    /** Age, years. */
    @JvmField val ageRange: IntRange = 6..99

    /** Lean mass over weight. */
    @JvmField val leanRange: ClosedFloatingPointRange<Double> = 0.3..0.95

    /** The body-water estimate over weight. */
    @JvmField val fatRange: ClosedFloatingPointRange<Double> = 0.2..0.8
}

package unnamed

/** The kinds of live sample the app streams (ValueMapper 5 maps each to OpenLink's ApiSampleType). */
enum class SampleType {
    HEART_RATE,
    STEPS,
}

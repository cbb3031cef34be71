package unnamed

/**
 * The Kotlin form of [GarminSessionHooks]'s constructor, with its defaults (every hook absent,
 * the setup wizard not pending) and named arguments; plain Kotlin functions are wrapped in the
 * hook interfaces the class holds.
 */
fun GarminSessionHooks(
    weatherProvider: (() -> WeatherSnapshot?)? = null,
    locationProvider: (() -> Any?)? = null,
    agpsSource: Function0<*>? = null,
    calendarProvider: Function2<*, *, *>? = null,
    onFindPhone: ((Int) -> Unit)? = null,
    onFindPhoneCancel: (() -> Unit)? = null,
    hostForeground: (() -> Boolean)? = null,
    setupWizardPending: Boolean = false,
    onSetupWizardCompleted: (() -> Unit)? = null,
    onHandshakeReady: (() -> Unit)? = null,
    music: MusicSource? = null,
): GarminSessionHooks = GarminSessionHooks(
    weatherProvider?.let { f -> { f() } },
    locationProvider?.let { f -> { f() } },
    agpsSource,
    calendarProvider,
    onFindPhone?.let { f -> ValueCallback { seconds -> f((seconds as Number).toInt()) } },
    onFindPhoneCancel?.let { f -> { f() } },
    hostForeground?.let { f -> { f() } },
    setupWizardPending,
    onSetupWizardCompleted?.let { f -> { f() } },
    onHandshakeReady?.let { f -> { f() } },
    music,
)

package unnamed

import kotlin.coroutines.Continuation

/**
 * AddScalesViewModel's combine step: the saved scale device, the scale listener's state, the
 * latest weigh-in and the screen's own form make the add-scale screen's state. The scale's card
 * is shown only while a scale is saved; whether the system can wake the app for it is the form's.
 */
class AddScalesStateMapper(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(scale: Any?, listening: Any?, latest: Any?, local: Any?): Any? {
        val form = local as FormState
        val card = (scale as AccountItem?)?.let {
            ScaleCardState(it.id, it.name ?: it.address, listening as ListeningState, form.deviceTracked, (latest as MeasurementRecord?)?.time)
        }
        return AddScalesUiState(
            card, form.permissions, form.showPermissionsGate, form.showAddFlow, form.step, form.busy,
            form.notFound, form.scanTarget, form.displayInput, form.bindKey, form.keyInvalid,
        )
    }
}

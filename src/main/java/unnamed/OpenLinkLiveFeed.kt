package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The readings behind an OpenLink live subscription (code 9): the device's integration (the
 * DeviceMetadataIndex entry under its variant) streams its live readings while collected
 * (DeviceSupplier.observe); each HealthSample goes through ValueMapper 5 into the API's sample and
 * on to the recorder, which sends it to the client holding the session. Null when the device is not
 * paired or no integration serves it.
 */
object OpenLinkLiveFeed {
    @JvmStatic
    fun launch(consumer: OpenLinkConsumer, deviceId: String, recorder: OpenLinkSessionService): Job? {
        val device = consumer.repository.devices().firstOrNull { it.id == deviceId } ?: return null
        val supplier = consumer.metadataIndex.suppliers[device.variant.code] ?: return null
        return consumer.scope.launch {
            val toApi = ValueMapper(FlowCollector { sample -> recorder.publishSamples(deviceId, listOf(sample as ApiHealthSample)) }, 5)
            supplier.observe(device).collect { value -> if (value is HealthSample) toApi.emit(value) }
        }
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class SyncViewModel(
    savedStateHandle: g83,
    val bleScaleService: BleScaleService,
    val bleScaleConnector: ScaleListenerController,
    val bodyCompositionService: BodyCompositionSync,
    healthConnectRepository: HealthConnectRepository,
    val availabilityCheck: AvailabilityCheck,
    val weightFormatter: WeightFormatter
) : ViewModel() {
    var measurement: MeasurementRecord? = null
    val deviceName: String =
        (mi0.K(savedStateHandle, ScaleDeviceLocalState::class) as ScaleDeviceLocalState).name
    val screenState: MutableStateFlow<SyncScreenState>
    val state: StateFlow<SyncUiState>

    init {
        // distinctUntilChanged drops repeated readings, so the transform runs only when a reading
        // changes.
        val connectionReadings = combine(
            bleScaleService.connectionState,
            ReadingFlow(bleScaleConnector.scanner.readings, 2).distinctUntilChanged(),
            ConnectionReadingTransform(this, null)
        )
        screenState = MutableStateFlow(
            SyncScreenState(false, false, emptyList(), emptyList(), null, false, false, false)
        )
        // mapLatest cancels work on an older data value when a newer one arrives.
        val latestData = healthConnectRepository.dataFlow.mapLatest(ViewModelFlowBlock(this, null, 16))
        // The upstream stays active for 5 seconds after the last subscriber leaves, so short gaps
        // do not restart it. The initial value is shown until the first combined emission.
        state = combine(
            connectionReadings,
            bleScaleConnector.measurements,
            latestData,
            healthConnectRepository.statusFlow,
            screenState,
            SyncStateCombiner(null)
        ).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            SyncUiState(
                null, null, null, false, FeatureMode.OFF, false, false, null, false, null,
                emptyList(), emptyList(), false, null, false, false, false
            )
        )
    }

    fun setup() {
        // Scanning and sync start only when the scale is already connected. Otherwise setup does
        // nothing.
        if (!bleScaleService.connectionState.value.isConnected()) return

        val connector = bleScaleConnector
        connector.startScan(true)
        // The sync runs in the connector's scope, not viewModelScope.
        connector.scope.launch {
            connector.syncBodyComposition()
        }
        viewModelScope.launch(block = ViewModelTaskBlock(this, null, 5))
    }

    suspend fun buildDisplayState(record: MeasurementRecord): ScaleWeighInDisplay? {
        // Without a weight nothing is displayed, so null is returned.
        val weightKg = record.details.weight ?: return null
        val useCase = bodyCompositionService.calculate(record)
        val details = record.details
        val weightNumber = weightFormatter.formatWeight(weightKg).asText()
        val weightRaw = details.rawValue
        return ScaleWeighInDisplay(
            weighInTime = record.timestamp,
            weightNumber = weightNumber,
            weightDisplay = weightRaw?.let { value ->
                val number = value.toInt().toLong().toString()
                val unit = weightFormatter.unitLabel.a() as String
                if (!unit.isBlank()) "$number $unit" else number
            },
            bodyFatDisplay = useCase?.let { v ->
                "${weightFormatter.formatNumber(v.fatPercent, 1)} %"
            },
            boneDisplay = useCase?.let { v ->
                weightFormatter.toWeightDisplay(v.bone).asText()
            },
            muscleDisplay = useCase?.let { v ->
                weightFormatter.toWeightDisplay(v.muscle).asText()
            },
            weightOnly = details.composition == null
        )
    }
}

package unnamed

import androidx.lifecycle.SavedStateHandle

/** DependencyProvider's kind 11: the watch data screen's view model under the graph's name. */
class WatchRecordViewModel(
    savedState: SavedStateHandle,
    records: WatchRecordRepository,
    devices: BleDeviceRepository,
) : WatchMetricsViewModel(savedState, records, devices)

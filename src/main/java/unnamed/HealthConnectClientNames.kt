package unnamed

// The Kotlin readers name the app's Health Connect wrapper HealthConnectClient2 or ApiClient2; the
// DI graph builds one object for both (case 15, read as either), the HealthConnectRepository.
typealias HealthConnectClient2 = HealthConnectRepository

typealias ApiClient2 = HealthConnectRepository

// RestingHeartRateReader reads through the same wrapper under the name RecordsClient.
typealias RecordsClient = HealthConnectRepository

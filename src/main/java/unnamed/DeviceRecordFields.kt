package unnamed

/** The integration serving the device (the pairing code's name for [AccountItem.variant]). */
val AccountItem.integrationType: DeviceVariant?
    get() = variant

/** The kind the device was paired as (the pairing code's name for [AccountItem.kind]). */
val AccountItem.bondMode: DeviceKind
    get() = kind

/**
 * The device's data types: [AccountItem.services] holds the constants when the device was just
 * made and their names once read back from the table; both are read here.
 */
val AccountItem.dataTypes: Set<DataType>
    get() = services.mapNotNullTo(LinkedHashSet()) { s ->
        s as? DataType ?: DataType.entries.firstOrNull { it.name == s.toString() }
    }

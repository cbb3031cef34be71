package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** lg3 is kotlinx.serialization's SerialDescriptor; d and a are its element and serial names. */
typealias lg3 = SerialDescriptor

internal fun SerialDescriptor.d(index: Int): String = getElementName(index)

internal fun SerialDescriptor.a(): String = serialName

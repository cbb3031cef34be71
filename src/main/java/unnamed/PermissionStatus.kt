package unnamed

/**
 * The runtime permissions a flow needs that are not granted yet, in request order; granted when
 * none is missing. The default (nothing missing) is a screen's state before its first check.
 */
data class PermissionStatus(@JvmField val missing: List<String> = emptyList()) {
    fun isGranted(): Boolean = missing.isEmpty()
}

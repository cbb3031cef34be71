package unnamed

/**
 * The add-scale screen's saved scale: the scale device while the tracker holds a saved scale
 * (its address), else null.
 */
object ScalesFilter : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(scan: Any?, device: Any?): Any? = device.takeIf { (scan as ScanState).address != null }
}

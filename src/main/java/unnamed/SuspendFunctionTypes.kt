package unnamed

// The suspending function types SuspendInvoker calls a combine transform through, under the names
// it uses (two, four and five values).
typealias CoroutineCollector = suspend (Any?, Any?) -> Any?
typealias SuspendFunction4 = suspend (Any?, Any?, Any?, Any?) -> Any?
typealias SuspendFunction5 = suspend (Any?, Any?, Any?, Any?, Any?) -> Any?

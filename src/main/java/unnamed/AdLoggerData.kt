package unnamed

/**
 * AdLogger's static overloads that take the run-time state of a unit: the message is prefixed with the unit id,
 * format and source. Kept apart from AdLogger.kt so that the façade builds before AdData does.
 */
private fun prefix(data: AdData): String = "[" + data.adUnitId + " " + data.adFormat.label + " " + data.adSourceId + "] "

/**
 * The output reads "[unit format source] message".
 */
fun AdLogger.Companion.debug(msg: String, data: AdData) = debug(prefix(data) + msg)

fun AdLogger.Companion.event(msg: String, data: AdData) = info(prefix(data) + msg)

fun AdLogger.Companion.trace(msg: String, data: AdData) = debug(prefix(data) + msg)

/**
 * name sits between the prefix and the message.
 */
fun AdLogger.Companion.logDetail(msg: String, data: AdData, name: String) = debug(prefix(data) + name + " " + msg)

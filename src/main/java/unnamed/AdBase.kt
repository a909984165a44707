package unnamed

/** Base of AdDispatcher. */
abstract class AdBase

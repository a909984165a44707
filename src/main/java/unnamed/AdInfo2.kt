package unnamed

/** What the placement listeners are told about an ad. */
interface AdInfo2 {
    /**
     * Listeners read these to know which format, unit and source an event concerns.
     */
    var adFormat: AdSlot
    var adUnitId: String
    var adSourceId: String
}

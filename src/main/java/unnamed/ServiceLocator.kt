package unnamed

/** Hands out the app's shared providers. */
object ServiceLocator {
    /**
     * Always returns the same shared object; no new provider is made per call.
     */
    fun getDeviceInfoProvider(): DeviceIdHelper = DeviceIdHelper
}

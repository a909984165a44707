package unnamed

import android.os.Bundle

/** What an adapter's initialise gets: the app's id/key for the network in extras, and the placement settings. */
class NetworkConfig(val extras: Bundle, val settings: AdResult.AdRequestConfig?)

/*
 * Declares six callbacks that each get a Bundle; handleError and handleResult also get an
 * AdError2.
 */
package unnamed

import android.os.Bundle

interface BundleCallback {
    fun onCancel(bundle: Bundle)

    fun onComplete(bundle: Bundle)

    fun handleError(bundle: Bundle, error: AdError2)

    fun onSkip(bundle: Bundle)

    fun onStart(bundle: Bundle)

    fun handleResult(bundle: Bundle, error: AdError2)
}

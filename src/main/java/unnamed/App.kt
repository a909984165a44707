package unnamed

import android.app.Application

/** The one start, named in AndroidManifest.xml: sets the SDK and the app's ad layer going. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}

package unnamed

/** Called when the user taps the skip button of a splash ad. */
interface SkipListener {
    fun onSkip()
}

package unnamed

/** The error type the placement listeners get: a code and a message. */
open class AdError3(val code: Int, val message: String) {

    fun errorMessage(): String = message

    /**
     * Code 5 with message "timeout" gives "5 timeout".
     */
    override fun toString(): String = "$code $message"
}

package unnamed

/** Sorts a Pangle error: before the ad has loaded it is a load error (0), after that a show error (1). */
object ErrorMapper {
    /**
     * For example, map(false, 3) gives ("3", 0), and map(true, 3) gives ("3", 1).
     */
    fun map(loaded: Boolean, code: Int): Pair<String, Int> = Pair(code.toString(), if (loaded) 1 else 0)
}

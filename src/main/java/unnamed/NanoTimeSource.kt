package unnamed

// -------------------- 纳秒单调钟 --------------------
object NanoTimeSource : Expirable() {
    override fun getExpiryTime(): Long = System.nanoTime()
}

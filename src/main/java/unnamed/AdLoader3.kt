package unnamed

import android.content.Context

/** Starts a placement's load again (also called RendererListener). */
interface AdLoader3 {
    /**
     * slotId is text here, unlike the Int slotId of AdLoader.
     */
    fun load(slotId: String, slot: AdSlot, ctx: Context, listener: AdListener3, entryType: Int)
}

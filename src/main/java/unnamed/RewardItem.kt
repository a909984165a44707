package unnamed

/** A reward given by a network: amount and name. */
data class RewardItem(val amount: Int, val name: String) : AdRewardEvent

package unnamed

/** The reward a rewarded ad gives (also called RewardResult). */
interface AdRewardEvent

package unnamed

/** Marks a holder of the ad core. */
interface Sourced

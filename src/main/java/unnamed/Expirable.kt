/*
 * Abstract base whose subclasses report an expiry time as a Long; no unit is set here.
 */
package unnamed

abstract class Expirable {
    abstract fun getExpiryTime(): Long
}

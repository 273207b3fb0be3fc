package pages;

/**
 * Handed to the ad SDK's start call by the reader; the reader waits on nothing from it.
 */
public final class InitializationListener {
}

package pelbetec;

/**
 * Passed to the constructor of an order observer that is made for an action of this package.
 */
final class ObserverAccess {
}

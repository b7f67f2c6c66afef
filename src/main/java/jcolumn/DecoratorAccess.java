package jcolumn;

/**
 * Marks the constructor that only the owning classes of this package call.
 */
final class DecoratorAccess {
	private DecoratorAccess() {
	}
}

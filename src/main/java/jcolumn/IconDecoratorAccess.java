package jcolumn;

/**
 * Marks the constructor that only the owning classes of this package call.
 */
final class IconDecoratorAccess {
	private IconDecoratorAccess() {
	}
}

package jfix;

/**
 * Selects the constructors of the security types that are built from inside this package.
 */
final class SecTypeMarker {
	private SecTypeMarker() {
	}
}

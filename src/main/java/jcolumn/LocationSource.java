package jcolumn;

/**
 * Marks the constructor of a tick dot that only its column calls; callers pass null.
 */
final class LocationSource {
	private LocationSource() {
	}
}

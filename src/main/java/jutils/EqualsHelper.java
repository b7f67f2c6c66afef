package jutils;

/**
 * The quick part of equals: TRUE for the same object, FALSE for null or another class, and null
 * when the fields must be compared.
 */
public final class EqualsHelper {

	private EqualsHelper() {
	}

	public static Boolean quickEquals(Object self, Object other) {
		if (self == other) {
			return Boolean.TRUE;
		}
		if (other == null || self.getClass() != other.getClass()) {
			return Boolean.FALSE;
		}
		return null;
	}
}

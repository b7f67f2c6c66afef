package jutils;

/**
 * The quick part of equals: TRUE for the same object, FALSE for null or another class, and null
 * when the fields must be compared.
 */
public final class EqualityHelper {

	private EqualityHelper() {
	}

	public static Boolean precheck(Object self, Object other) {
		return EqualsHelper.quickEquals(self, other);
	}
}

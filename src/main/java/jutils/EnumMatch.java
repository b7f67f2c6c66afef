package jutils;

/**
 * Matching of enum values.
 */
public final class EnumMatch {

	private EnumMatch() {
	}

	/** True when both values are constants of the enum and the same constant. */
	public static <E extends Enum<E>> boolean matches(Class<E> type, Object a, Object b) {
		return type.isInstance(a) && a == b;
	}
}

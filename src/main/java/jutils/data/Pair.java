/*
 * Immutable two-value holder with final equals and hashCode. Equality needs the exact same runtime
 * class and both components equal by ErrorLog.equal, and the hash combines both through
 * ErrorLog.hash. The public static flag is also read by Triple, Quad and NumericText in their
 * checks.
 */
package jutils.data;

import jutils.ErrorLog;

public abstract class Pair<A, B> {
	/**
	 * Global, mutable and unsynchronized; false by default as a static boolean.
	 */
	public static boolean flag;

	private final A first;

	protected final A getFirst() {
		return this.first;
	}

	private final B second;

	protected final B getSecond() {
		return this.second;
	}

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!Pair.flag) {
			if (obj == this) {
				return true;
			}
		}

		if (!Pair.flag) {
			if (obj == null) {
				return false;
			}
		}

		// replaced by obj itself only while the flag is clear
		Object other = obj.getClass();
		if (!Pair.flag) {
			// Exact class match, not instanceof, so two different subclasses holding equal values
			// are unequal.
			if (other != getClass()) {
				return false;
			}
			other = obj;
		}

		Pair pair = (Pair) other;
		// Components are compared in order, the second only if the first matched.
		boolean result = ErrorLog.equal(this.first, pair.first);
		if (!Pair.flag) {
			if (!result) {
				return false;
			}
			result = ErrorLog.equal(this.second, pair.second);
		}

		if (!Pair.flag) {
			if (!result) {
				return false;
			}
		}
		return result;
	}

	@Override
	public final int hashCode() {
		return ErrorLog.hash(new Object[] { this.first, this.second });
	}

	@Override
	public String toString() {
		// Prints as "[a,b]" from each component's toString, with "null" for a null component.
		return "[" + getFirst() + "," + getSecond() + "]";
	}

	public static <T> T first(Pair<T, ?> pair) {
		if (!Pair.flag) {
			// A null pair gives null instead of throwing.
			if (pair == null) {
				return null;
			}
		}

		return pair.getFirst();
	}

	public static <T> T second(Pair<?, T> pair) {
		if (!Pair.flag) {
			if (pair == null) {
				return null;
			}
		}

		return pair.getSecond();
	}
}

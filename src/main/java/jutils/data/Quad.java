/*
 * Immutable four-value holder built like Pair, reading Pair.flag the same way. Equality needs the
 * exact same runtime class, then compares components first to fourth and stops at the first
 * mismatch. The hash covers all four through ErrorLog.hash, and there is no toString of its own.
 */
package jutils.data;

import jutils.ErrorLog;

public abstract class Quad<A, B, C, D> {
	private final A first;

	protected final A getFirst() {
		return this.first;
	}

	private final B second;

	protected final B getSecond() {
		return this.second;
	}

	private final C third;

	protected final C getThird() {
		return this.third;
	}

	private final D fourth;

	protected final D getFourth() {
		return this.fourth;
	}

	public Quad(A first, B second, C third, D fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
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
			// Same class only, so instances of two different Quad subclasses never compare equal.
			if (other != getClass()) {
				return false;
			}
			other = obj;
		}

		Quad quad = (Quad) other;
		// Each later comparison runs only if the earlier ones matched, so a mismatch in the first
		// component skips the rest.
		boolean result = ErrorLog.equal(this.first, quad.first);
		if (!Pair.flag) {
			if (!result) {
				return false;
			}
			result = ErrorLog.equal(this.second, quad.second);
		}

		if (!Pair.flag) {
			if (!result) {
				return false;
			}
			result = ErrorLog.equal(this.third, quad.third);
		}

		if (!Pair.flag) {
			if (!result) {
				return false;
			}
			result = ErrorLog.equal(this.fourth, quad.fourth);
		}

		if (Pair.flag) {
			return result;
		}
		// With the flag clear this returns result unchanged.
		if (result) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return ErrorLog.hash(this.first, this.second, this.third, this.fourth);
	}
}

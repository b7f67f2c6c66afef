/*
 * Concrete Pair whose public getters make both values readable outside the package.
 */
package jutils.data;

public class SimplePair<A, B> extends Pair<A, B> {
	public A firstValue() {
		return getFirst();
	}

	public B secondValue() {
		return getSecond();
	}

	public SimplePair(A first, B second) {
		super(first, second);
	}
}

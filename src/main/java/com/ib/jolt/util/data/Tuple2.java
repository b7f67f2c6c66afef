/*
 * Immutable pair with value-based equality, hashing and a text form, all built from its two
 * fields.
 */
package com.ib.jolt.util.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

@DontObfuscate
public class Tuple2<A, B>
{
	private final A first;
	private final B second;
	
	
	
	public final A a()
	{
		return first;
	}
	
	
	public final B b()
	{
		return second;
	}
	
	
	
	public Tuple2( A a, B b)
	{
		this.first = a;
		this.second = b;
	}
	
	
	
	@Override public final boolean equals( Object obj)
	{
		if (obj == this) {
			return true; }
		
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// Tuple2, even with the same fields.
		if (obj == null || getClass() != obj.getClass()) {
			return false; }
				
		Tuple2<?, ?> other = (Tuple2<?, ?>) obj;
		return Objects.equals( first, other.first) && Objects.equals( second, other.second);
	}
	
	
	
	@Override public final int hashCode()
	{
		return Objects.hash( first, second);
	}



	@Override public String toString()
	{
		// Example: a=1, b="x" prints (1, x).
		return "(" + first + ", " + second + ")";
	}
}

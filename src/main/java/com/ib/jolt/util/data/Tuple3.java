/*
 * Immutable triple whose equals and hashCode both use all three fields, so equal triples hash
 * alike.
 */
package com.ib.jolt.util.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

@DontObfuscate
public class Tuple3<A, B, C>
{
	private final A first;
	private final B second;
	private final C third;
	
	
	
	public final A a()
	{
		return first;
	}
	
	
	public final B b()
	{
		return second;
	}
	
	
	public final C c()
	{
		return third;
	}
	
	
	
	public Tuple3( A a, B b, C c)
	{
		this.first = a;
		this.second = b;
		this.third = c;
	}
	
	
	
	@Override public final boolean equals( Object obj)
	{
		if (obj == this) {
			return true; }
		
		// An exact class match is required, so instances of different subclasses never compare
		// equal, even with matching fields.
		if (obj == null || getClass() != obj.getClass()) {
			return false; }
				
		Tuple3<?, ?, ?> other = (Tuple3<?, ?, ?>) obj;
		return (Objects.equals( first, other.first) && 
				Objects.equals( second, other.second) && 
				Objects.equals( this.third, other.third));
	}
	
	
	
	@Override public final int hashCode()
	{
		return Objects.hash( first, second, third);
	}



	@Override public String toString()
	{
		// Fields print in order inside parentheses: 1, 2, 3 gives (1, 2, 3).
		return "(" + first + ", " + second + ", " + third + ")";
	}
}

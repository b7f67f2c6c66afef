/*
 * Immutable four-field value holder with field-wise equality, a matching hash and a parenthesised
 * text form.
 */
package com.ib.jolt.util.data;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

@DontObfuscate
public class Tuple4<A, B, C, D>
{
	/**
	 * The fields are final, but the constructor stores the given objects directly, so mutable
	 * contents can still change.
	 */
	private final A first;
	private final B second;
	private final C third;
	private final D fourth;
	
	
	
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
	
	
	public final D d()
	{
		return fourth;
	}
	
	
	
	public Tuple4( A a, B b, C c, D d)
	{
		this.first = a;
		this.second = b;
		this.third = c;
		this.fourth = d;
	}
	
	
	
	@Override public final boolean equals( Object obj)
	{
		if (obj == this) {
			return true; }
		
		// An exact class match is required, so a subclass of Tuple4 never equals a base instance.
		if (obj == null || getClass() != obj.getClass()) {
			return false; }
				
		Tuple4<?, ?, ?, ?> other = (Tuple4<?, ?, ?, ?>) obj;
		// Comparison stops at the first unequal field, checking first through fourth in order.
		return (Objects.equals( first, other.first) && 
				Objects.equals( second, other.second) && 
				Objects.equals( this.third, other.third) &&
				Objects.equals( fourth, other.fourth));
	}
	
	
	
	@Override public final int hashCode()
	{
		return Objects.hash( first, second, third, fourth);
	}



	@Override public String toString()
	{
		return "(" + first + ", " + second + ", " + third + ", " + fourth + ")";
	}
}

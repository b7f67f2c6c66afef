package com.ib.jolt.util;

/**
 * Tests a value.
 */
@DontObfuscate
public interface Predicate<T>
{
	boolean apply( T input);
}

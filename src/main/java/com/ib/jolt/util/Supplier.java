package com.ib.jolt.util;

/**
 * Gives a value on demand.
 */
@DontObfuscate
public interface Supplier<T>
{
	T get();
}

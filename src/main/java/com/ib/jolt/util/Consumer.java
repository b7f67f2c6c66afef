package com.ib.jolt.util;

/**
 * Receives values one at a time.
 */
@DontObfuscate
public interface Consumer<T>
{
	void consume( T value);
}

package com.ib.jolt.util;

/**
 * A settable reference to one value.
 */
@DontObfuscate
public interface Holder<T>
{
	T get();
	
	
	void set( T value);
}

package com.ib.jolt.util;

/**
 * Maps a value of one type to a value of another.
 */
@DontObfuscate
public interface Function<F, T>
{
	T apply( F input);
}

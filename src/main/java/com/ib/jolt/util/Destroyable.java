package com.ib.jolt.util;

/**
 * Something that holds resources (subscriptions, listeners, threads) until it is destroyed.
 */
@DontObfuscate
public interface Destroyable
{
	void destroy();
}

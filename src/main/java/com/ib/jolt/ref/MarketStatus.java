package com.ib.jolt.ref;

import com.ib.jolt.util.DontObfuscate;

/**
 * Whether the market that data comes from is trading.
 */
@DontObfuscate
public enum MarketStatus
{
	UNKNOWN, OPEN, CLOSED
}

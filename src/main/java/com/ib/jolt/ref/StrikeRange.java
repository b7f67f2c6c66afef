package com.ib.jolt.ref;

import com.ib.jolt.util.DontObfuscate;

/**
 * The strikes, from lowest to highest, that something is valid for.
 */
@DontObfuscate
public interface StrikeRange
{
	double getMinStrike();
	
	
	double getMaxStrike();
}

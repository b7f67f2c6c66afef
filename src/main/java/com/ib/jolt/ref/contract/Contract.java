package com.ib.jolt.ref.contract;

import com.ib.jolt.util.DontObfuscate;

/**
 * Contract reference data types.
 */
@DontObfuscate
public final class Contract
{
	private Contract()
	{
	}
	
	
	
	/** The kind of instrument a contract trades. */
	@DontObfuscate
	public enum AssetType
	{
		STOCK, OPTION, FUTURE, FUTURE_OPTION, WARRANT, BOND, CASH, INDEX, FUND, COMBO, UNKNOWN
	}
}

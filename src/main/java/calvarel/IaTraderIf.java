package calvarel;

import com.ib.jolt.util.DontObfuscate;

/**
 * Trading from investment analytics.
 */
@DontObfuscate
public interface IaTraderIf
{
	/** Why a hedge order could not be made. */
	@DontObfuscate
	enum HedgeOrderErrorCode
	{
		UNKNOWN
	}
}

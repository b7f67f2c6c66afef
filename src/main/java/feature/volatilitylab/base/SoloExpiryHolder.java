package feature.volatilitylab.base;

/**
 * A volatility lab content that shows one expiry.
 */
public interface SoloExpiryHolder
{
	SoloExpirySetting getSoloExpiry();
}

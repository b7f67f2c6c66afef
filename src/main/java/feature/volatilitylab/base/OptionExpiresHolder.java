package feature.volatilitylab.base;

/**
 * A volatility lab content that shows several expiries.
 */
public interface OptionExpiresHolder
{
	OptionExpiresSetting getOptionExpires();
}

package norrivio.attribs;

import feature.selector.FeatureKey;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.FixCrossType;

/**
 * The rules for cross orders: when they are offered and which cross types can be sent.
 */
public final class CrossType {

	/** The feature that enables cross orders. */
	public static final FeatureKey FEATURE = FeatureKey.CROSS_ORDERS;

	private CrossType()
	{
	}

	public static boolean isEnabled()
	{
		return FEATURE.isEnabled();
	}

	/** Whether crossing needs the cross permission; a demo session crosses without it. */
	public static boolean requiresPermission()
	{
		return !AppContext.getInstance().isDemo();
	}

	/** Facilitation fills from the broker's side, which needs broker solicitation. */
	public static boolean isFacilitationAvailable()
	{
		return isEnabled() && AppContext.getInstance().isBrokerSolicitationEnabled();
	}

	public static boolean isSupported( FixCrossType type)
	{
		return type == FixCrossType.SOLICITATION || (type == FixCrossType.FACILITATION && isFacilitationAvailable());
	}

	/** The name of the cross: the kind of contract that is crossed. */
	public static String getName( MarketDataContract contract)
	{
		return contract.getInstrumentDetails().getDisplayName();
	}

}

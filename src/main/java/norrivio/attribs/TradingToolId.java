package norrivio.attribs;

import feature.selector.FeatureKey;

import jibtypes.AttributeCategory;

import norrivio.StringAttribute;

import trader.common.tag.ActionTag;

/**
 * The id of the trading tool that made the order: the id of its feature.
 */
public class TradingToolId extends StringAttribute {

	private static final long serialVersionUID = 1L;

	public TradingToolId()
	{
		super( -1, AttributeCategory.GENERAL, null, -1, "", new ActionTag( "TRADING_TOOL_ID"));
	}

	/** Whether the id is that of the option trader. */
	public static boolean isOptionTraderId( String toolId)
	{
		return FeatureKey.OPTION_TRADER.id().equals( toolId);
	}

}

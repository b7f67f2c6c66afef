package norrivio.attribs.blotter;

import feature.selector.FeatureKey;

import jclient.Quote;

import jfix.FixCrossType;

import jibtypes.AttributeCategory;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * How an order of the order management system is crossed: by solicitation or facilitation.
 */
public class OmsCrossType extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final OmsCrossType INSTANCE = new OmsCrossType();

	public OmsCrossType()
	{
		super( FixCrossType.values(), null, 6131, AttributeCategory.GENERAL, FeatureKey.CROSS_ORDERS, -1, "",
			new ActionTag( "CROSS_TYPE"));
	}

	@Override
	public String getValueString( Quote quote)
	{
		Object value = value();
		return value instanceof FixCrossType ? ((FixCrossType) value).getFixValue() : null;
	}

	@Override
	protected Object parse( String text)
	{
		for (FixCrossType type : FixCrossType.values())
		{
			if (type.getFixValue().equals( text))
				return type;
		}
		return null;
	}

	/** Whether the order has a cross type. */
	public static boolean isCross( Quote quote)
	{
		return INSTANCE.get( quote) != null;
	}

}

package norrivio.attribs.internal;

import jclient.Quote;

import jmarketrules.PriceRule;

import norrivio.Attribute;

import trader.common.tag.ActionTag;

/**
 * An attribute that the client keeps for itself: it is never sent with the order.
 */
public abstract class LocalAttribute extends Attribute<Object> {

	private static final long serialVersionUID = 1L;

	protected LocalAttribute( int tag, ActionTag label)
	{
		super( tag, null, label);
	}

	/** The text shown for the value. */
	public String valueText( PriceRule rule, Quote forQuote)
	{
		Object value = currentValue();
		return value == null ? "" : value.toString();
	}

	@Override
	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		return valueText( priceRule, quote);
	}

	@Override
	public void encode( Quote quote, StringBuffer dest)
	{
	}

}

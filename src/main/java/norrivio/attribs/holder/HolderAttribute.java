package norrivio.attribs.holder;

import jclient.AppContext;
import jclient.Quote;

import jibtypes.AttributeContext;

import jmarketrules.PriceRule;

import norrivio.Attribute;
import norrivio.Attributes;

import trader.common.tag.ActionTag;

/**
 * An attribute that holds one of the order's own settings while it is edited: update takes the
 * order's value into the holder and apply gives the holder's value back to the order.
 */
public abstract class HolderAttribute extends Attribute<Object> {

	private static final long serialVersionUID = 1L;

	private final Class<?> m_valueClass;

	protected HolderAttribute( Class<?> valueClass, int tag, ActionTag label)
	{
		super( tag, null, label);
		m_valueClass = valueClass;
	}

	protected static AppContext appContext()
	{
		return AppContext.getInstance();
	}

	public Class<? extends Object> valueClass()
	{
		return m_valueClass;
	}

	/** Takes the order's value into the holder. */
	public void update( Quote quote)
	{
		setValue( quote.getAttributes().get( getClass()));
	}

	/** Gives the holder's value to the order. */
	public void apply( Quote quote)
	{
		if (value() == null)
			quote.getAttributes().remove( this);
		else
			quote.getAttributes().add( copy());
	}

	/** Whether the holder may set its value on the order: the order can be changed. */
	protected boolean isOrderAllowed( Quote order)
	{
		return isEnabled() && !order.isReadOnly();
	}

	public boolean isEnabled( Quote quote, Attributes holder, AttributeContext context)
	{
		return isEnabled();
	}

	public boolean isEditable( Quote quote, Attributes holder, AttributeContext context)
	{
		return isEnabled( quote, holder, context) && !quote.isReadOnly();
	}

	/** The text of the order's value. */
	public String displayText( PriceRule rule, Quote quote)
	{
		update( quote);
		Object value = value();
		return value == null ? "" : value.toString();
	}

	@Override
	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		return displayText( priceRule, quote);
	}

}

package norrivio;

import feature.selector.FeatureKey;

import jclient.Quote;

import jfix.TwsEnum;

import jibtypes.AttributeCategory;

import trader.common.PopupException;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * An attribute whose value is one of a fixed set: enumeration constants, or TRUE and FALSE for
 * an attribute that is on or off. An order without the attribute has the default value.
 */
public class EnumAttribute extends Attribute<Object> {

	private static final long serialVersionUID = 1L;

	/** The values of an attribute that is on or off. */
	protected static final Boolean[] BOOLEANS = { Boolean.TRUE, Boolean.FALSE };

	private final Object[] m_values;
	private final Object m_default;

	//---------------------------------------------------------------------------

	/**
	 * @param columnId the blotter column that shows the attribute, -1 for none
	 * @param helpId the help topic of the attribute
	 */
	public EnumAttribute( Object[] values, Object defaultValue, int tag, AttributeCategory category,
		FeatureKey feature, int columnId, String helpId, ActionTag label)
	{
		super( tag, feature, label);
		m_values = values;
		m_default = defaultValue;
	}

	/** An attribute that is on (TRUE) or off (FALSE), unset by default. */
	protected EnumAttribute( int tag, FeatureKey feature, ActionTag label)
	{
		this( BOOLEANS, null, tag, AttributeCategory.GENERAL, feature, -1, "", label);
	}

	//---------------------------------------------------------------------------

	/** Whether users may change the attribute at all. */
	public boolean isEditable()
	{
		return true;
	}

	/** Whether users may change the attribute of the order. */
	public boolean isEditable( Quote quote)
	{
		return quote != null && isEditable() && isEnabled() && !quote.isReadOnly();
	}

	/** Whether the attribute can be set on the order now. */
	public boolean canSet( Quote quote)
	{
		return isEditable( quote) && isAvailable( quote, quote.getAttributes(), null);
	}

	/** The value of the attribute on the order, or the default when the order has none. */
	public Object get( Quote quote)
	{
		Object value = quote.getAttributes().get( getClass());
		return value != null ? value : m_default;
	}

	/** Sets the value on the order; null or a value outside the set removes the attribute. */
	public void set( Quote quote, Object value)
	{
		if (!isAllowed( value))
			quote.getAttributes().remove( this);
		else
			quote.getAttributes().put( getClass(), value);
	}

	private boolean isAllowed( Object value)
	{
		for (Object allowed : m_values)
		{
			if (allowed.equals( value))
				return true;
		}
		return false;
	}

	//---------------------------------------------------------------------------

	@Override
	protected void check( Object value, Quote quote)
		throws PopupException
	{
		if (!isAllowed( value))
			throw( new PopupException( TimeTagLabels.INVALID_VALUE.format( new String[] { String.valueOf( value)})));
	}

	@Override
	public String getValueString( Quote quote)
	{
		Object value = value();

		if (value instanceof Boolean)
			return ((Boolean) value).booleanValue() ? "Y" : "N";

		if (value instanceof TwsEnum)
			return ((TwsEnum) value).toKey();

		return value == null ? null : value.toString();
	}

	@Override
	protected Object parse( String text)
	{
		for (Object value : m_values)
		{
			String sent = value instanceof Boolean ? (((Boolean) value).booleanValue() ? "Y" : "N")
				: value instanceof TwsEnum ? ((TwsEnum) value).toKey() : value.toString();

			if (sent.equals( text))
				return value;
		}
		return null;
	}

}

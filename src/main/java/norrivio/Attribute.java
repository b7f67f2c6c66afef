package norrivio;

import java.io.Serializable;

import feature.selector.FeatureKey;

import jclient.AppContext;
import jclient.Quote;

import jfix.FixMessageBase;
import jfix.InstrumentDetails;
import jfix.TextCodec;

import jibtypes.ExerciseContext;
import jibtypes.OrderContext;

import jmarketrules.PriceRule;

import trader.common.PopupException;
import trader.common.tag.ActionTag;

/**
 * An order attribute: a value that an order carries besides its contract, side, size and price.
 * The shared INSTANCE of each attribute class describes the attribute (the FIX tag it is sent
 * under, the feature that enables it and its label); the copies kept in an order's
 * {@link Attributes} hold the values.
 */
public abstract class Attribute<K> implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	/** The FIX tag the value is sent under; negative for an attribute that is not sent. */
	protected final int tag;

	private final FeatureKey m_feature;
	private final ActionTag m_label;
	private K m_value;

	//---------------------------------------------------------------------------

	protected Attribute( int tag, FeatureKey feature, ActionTag label)
	{
		this.tag = tag;
		m_feature = feature;
		m_label = label != null ? label : new ActionTag( getClass().getSimpleName());
	}

	//---------------------------------------------------------------------------

	protected static AppContext client()
	{
		return AppContext.getInstance();
	}

	/** The key the attribute is known by, the same for all copies of one attribute class. */
	public String key()
	{
		return getClass().getName();
	}

	public String getName()
	{
		return m_label.getKey();
	}

	public ActionTag getLabel()
	{
		return m_label;
	}

	/** Whether the feature the attribute belongs to is switched on. */
	public boolean isEnabled()
	{
		return m_feature == null || m_feature.isEnabled();
	}

	/** Whether the attribute can be given to orders of the instrument type. */
	public boolean appliesTo( InstrumentDetails instrumentDetails)
	{
		return isEnabled();
	}

	/** Whether settings may add the attribute to the order request as their default. */
	public boolean appliesTo( jclient.OrderFields orderFields)
	{
		return isEnabled();
	}

	//---------------------------------------------------------------------------

	public K value()
	{
		return m_value;
	}

	public void setValue( K value)
	{
		m_value = value;
	}

	/** The value that the attribute shows and that an order's attributes return for it. */
	public K currentValue()
	{
		return value();
	}

	//---------------------------------------------------------------------------

	/** Whether the attribute can be set on the order at all. */
	public boolean isAvailable( Quote quote, Attributes attribs, OrderContext orderState)
	{
		return isEnabled();
	}

	/** Whether the attribute takes part in the order as it stands. */
	public boolean matches( Quote quote, Attributes attribs, OrderContext orderState)
	{
		return isAvailable( quote, attribs, orderState);
	}

	/** Whether the attribute is shown for the order. */
	public boolean isDisplayed( Quote quote, Attributes attribs, OrderContext orderState)
	{
		return isAvailable( quote, attribs, orderState);
	}

	/** Whether the attribute applies to an exercise request. */
	public boolean isApplicable( Quote quote, Attributes attributes, ExerciseContext exerciseContext)
	{
		return isEnabled();
	}

	//---------------------------------------------------------------------------

	/** The text shown for the value, formatted by the price rule of the order's contract. */
	public String getText( PriceRule priceRule, Quote quote)
	{
		return getDisplayText( priceRule, quote);
	}

	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		K value = currentValue();
		return value == null ? "" : value.toString();
	}

	/** The value as it is sent. */
	public String getValueString( Quote quote)
	{
		K value = value();
		return value == null ? null : value.toString();
	}

	//---------------------------------------------------------------------------

	/** Checks a value before it is stored; throws the message to show when it is refused. */
	protected void check( K value, Quote quote)
		throws PopupException
	{
	}

	/**
	 * Stores the value in the attributes, or removes the attribute for a null value.
	 */
	public void store( K value, Quote quote, Attributes attribs, OrderContext orderState)
		throws PopupException
	{
		if (value == null)
		{
			attribs.remove( this);
			return;
		}

		check( value, quote);

		Attribute<K> attrib = copy();
		attrib.setValue( value);
		attribs.add( attrib);
	}

	/** Takes the value of an attribute of the same kind. */
	@SuppressWarnings("unchecked")
	public void copyFrom( Attribute src, PriceRule priceRule, Quote quote)
	{
		if (src != null && src.getClass() == getClass())
			setValue( (K) src.value());
	}

	/** A copy of this attribute with the same value. */
	@SuppressWarnings("unchecked")
	public Attribute<K> copy()
	{
		try
		{
			return (Attribute<K>) clone();
		}
		catch( CloneNotSupportedException ex)
		{
			throw new IllegalStateException( ex);
		}
	}

	//---------------------------------------------------------------------------

	/** Writes tag=value to the message when the attribute is sent and has a value. */
	public void encode( Quote quote, StringBuffer dest)
	{
		if (tag >= 0)
			FixMessageBase.appendField( dest, tag, getValueString( quote));
	}

	/** Reads the value from the text of its field and adds a copy holding it to dest. */
	public void decode( TextCodec codec, Attributes dest, String text)
		throws AttributeException
	{
		K value = parse( text);

		if (value == null)
			return;

		Attribute<K> attrib = copy();
		attrib.setValue( value);
		dest.add( attrib);
	}

	/** The value written as text; null when the text holds none. */
	protected K parse( String text)
		throws AttributeException
	{
		return null;
	}

	@Override
	public String toString()
	{
		return getName() + "=" + value();
	}

}

/*
 * Double attribute for the peg-to-bench change amount. It keeps the magnitude in the superclass
 * value and the sign in m_decrease. Every override branches on the static benchMode, which the
 * sibling reference attributes also read. When benchMode is 0, availability, matching and display
 * also need quote.supportsPegToBench(), and the sign is rebuilt from the flag for encoding and
 * value strings. setValue() and decode() split a signed input into magnitude and flag.
 */
package norrivio.pegtobench;

import feature.selector.FeatureKey;

import norrivio.Attribute;
import norrivio.Attributes;
import norrivio.DoubleAttribute;
import norrivio.AttributeException;

import jclient.Quote;

import jfix.TextCodec;
import jfix.FixMessageBase;

import jibtypes.OrderContext;
import jibtypes.OrderState;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

/**
 * Amount by which the pegged price changes. The amount is kept as an absolute
 * value, with the sign held in a separate decrease flag.
 */

public class PeggedChangeAmount
	extends DoubleAttribute
{
	/**
	 * True when the signed amount was negative (mode 0). It is set by setValue(), decode() and
	 * copyFrom(), and read back by encode() and getValueString().
	 */
	private boolean m_decrease;

	public boolean getDecrease() {
		return m_decrease;
	}

	public void setDecrease(boolean decrease) {
		m_decrease = decrease;
	}

	/**
	 * Static, so it is shared by every instance and by the other peg-to-bench attributes.
	 * ReferenceChangeAmount.validate() can increment it at run time.
	 */
	public static int benchMode = 0;

	//-----------------------------------------------------------------------------

	public static final PeggedChangeAmount INSTANCE = new PeggedChangeAmount();

	//-----------------------------------------------------------------------------

	public PeggedChangeAmount()
	{
		super( 6938, "PEGBENCH", FeatureKey.PEG_TO_BENCH, -1, "", TimeTagLabels.PEGGED_CHANGE_AMOUNT);
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isAvailable( Quote quote, Attributes attribs, OrderContext orderState)
	{
		boolean superResult =super.isAvailable( quote, attribs, orderState);

		// When benchMode is not 0, the superclass answer stands. When it is 0, both the superclass
		// and quote.supportsPegToBench() must agree. matches() and isDisplayed() apply the same
		// gating.
		if ((benchMode != 0) )
			return superResult;

		if (!superResult)
			return false;

		return quote.supportsPegToBench();
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean matches( Quote quote, Attributes attribs, OrderContext orderState)
	{
		boolean superResult =super.matches( quote, attribs, orderState);

		if ((benchMode != 0) )
			return superResult;

		if (!superResult)
			return false;

		return quote.supportsPegToBench();
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isDisplayed( Quote quote, Attributes attribs, OrderContext orderState)
	{
		boolean superResult =super.isDisplayed( quote, attribs, orderState);

		if ((benchMode != 0) )
			return superResult;

		if (!superResult)
			return false;

		return quote.supportsPegToBench();
	}

	//-----------------------------------------------------------------------------

	@Override
	protected void validate( double value, Quote quote, OrderState orderState)
		throws PopupException
	{
		if (benchMode != 0){
			// The only double greater than Double.MAX_VALUE is positive infinity, so in this mode
			// only that value passes.
			if (value > Double.MAX_VALUE)
				return;
		}
		else {
			// accepts positive values and NaN
			if (value != Double.MAX_VALUE && !(value <= 0))
			return;
		}

		throw( new PopupException( TimeTagLabels.INVALID_AMOUNT));
	}

	//---------------------------------------------------------------------------

	@Override
	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		// Shows only the magnitude, so a decrease of 2.5 displays as "2.5". It shows an empty
		// string when ErrorLog.hasValue() is false.
		return(
			ErrorLog.hasValue( getValue())
			?	numberFormat.format( Math.abs( getValue()))
			:	"");
	}

	//---------------------------------------------------------------------------

	@Override
	public String getValueString( Quote quote)
	{
		// In mode 0 the sign is restored: stored 2.5 with m_decrease true gives "-2.5".
		return( Double.toString( benchMode != 0
			?	getValue() : (m_decrease ?	-getValue() : getValue())));
	}

	//-----------------------------------------------------------------------------

	@Override
	public void setValue( double value)
	{
		// Example in mode 0: -0.25 sets m_decrease true and stores 0.25. In other modes any
		// nonzero value sets the flag.
		m_decrease = (benchMode == 0) ? (value < 0) : (value != 0);

		value = Math.abs( value);

		super.setValue( value);
		// ReferenceChangeAmount.validate() checks this counter before it increments benchMode.
		if (benchMode != 0)
			ExceptionCauses.count++;
	}

	//-----------------------------------------------------------------------------

	@Override
	public void decode( TextCodec codec, Attributes dest, String source)
		throws AttributeException
	{
		double temp = TextCodec.parseDouble( source);
		// benchMode is read once, so every branch below uses the same mode.
		int mode = benchMode;

		if (mode == 0 && isUnset( temp))
			return;

		try
		{
			DoubleAttribute attrib= (mode != 0)
				?	this: (DoubleAttribute) getClass().newInstance();
			// The flag must be assigned after setValue(), because setValue() recomputes m_decrease
			// from the already absolute value. Example: "-3" stores 3 with the flag true. In mode
			// 0 the new instance comes from the no-argument constructor through reflection; other
			// modes write into this object.
			attrib.setValue( Math.abs( temp));
			((PeggedChangeAmount)attrib).m_decrease = (mode == 0)
				?	(temp < 0) :  (temp != 0);
			dest.add( attrib);
		}
		catch( Exception ex)
		{
			// Reflection failures and any other exception are wrapped in an AttributeException.
			throw( new AttributeException( ex));
		}
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean equals( Object other)
	{
		if( !(other instanceof PeggedChangeAmount))
			return( false);

		PeggedChangeAmount that =
			(PeggedChangeAmount) other;

		// In mode 0 two amounts are equal only when both magnitude and decrease flag match.
		return( (benchMode != 0) ?
			( that.getValue() != getValue())
			: (that.getValue() == getValue() && that.getDecrease() == getDecrease()));
	}

	//-----------------------------------------------------------------------------

	@Override
	public void encode( Quote quote, StringBuffer dest)
	{
		// In mode 0 invalid values are not written, and valid ones are negated when m_decrease is
		// set. In other modes the field is always written, with valid values negated.
		boolean valid = ErrorLog.isValid( getValue());

		if ((benchMode != 0) )
		{
			FixMessageBase.appendField( dest, tag, valid
				?	-getValue()
				:	getValue());
		}
		else {
			if( valid)
				FixMessageBase.appendField( dest, tag, m_decrease ? -getValue() : getValue());
		}
	}

	//-------------------------------------------------------------------------

	@Override
	public void copyFrom( Attribute src, PriceRule priceRule, Quote quote)
	{
		if ((benchMode == 0) ){
			if( !(src instanceof PeggedChangeAmount))
				return;
			super.copyFrom( src, priceRule, quote);
		}

		// In modes other than 0, src must be a PeggedChangeAmount, or this cast throws
		// ClassCastException.
		m_decrease = ((PeggedChangeAmount)src).m_decrease;
	}

}

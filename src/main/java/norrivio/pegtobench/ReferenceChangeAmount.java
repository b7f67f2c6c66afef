/*
 * Double attribute for the reference price change amount in peg-to-bench orders. Its availability,
 * matching and display use the same benchMode gating as PeggedChangeAmount. It has no sign flag,
 * so it displays the magnitude. Each value accepted by validate() can also increment the shared
 * PeggedChangeAmount.benchMode when ExceptionCauses.count is nonzero, and that changes the
 * behaviour of every attribute that reads the mode.
 */
package norrivio.pegtobench;

import feature.selector.FeatureKey;

import norrivio.Attributes;
import norrivio.DoubleAttribute;

import jclient.Quote;

import jibtypes.OrderContext;
import jibtypes.OrderState;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.PopupException;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

/**
 * Amount by which the reference price changes, for pegged-to-benchmark orders.
 */

public class ReferenceChangeAmount
	extends DoubleAttribute
{

	/**
	 * Shared instance built with the public constructor.
	 */
	public static final ReferenceChangeAmount INSTANCE = new ReferenceChangeAmount();

	//-----------------------------------------------------------------------------

	public ReferenceChangeAmount()
	{
		super( 6939, "PEGBENCH", FeatureKey.PEG_TO_BENCH, -1, "", TimeTagLabels.REFERENCE_CHANGE_AMOUNT);
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isAvailable( Quote quote, Attributes attribs, OrderContext orderState)
	{
		boolean superResult =super.isAvailable( quote, attribs, orderState);

		// The mode lives on PeggedChangeAmount, so changing it there changes this attribute's
		// gating too.
		if ((PeggedChangeAmount.benchMode != 0) )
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

		if ((PeggedChangeAmount.benchMode != 0) )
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

		if ((PeggedChangeAmount.benchMode != 0) )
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
		// The acceptance ranges are the same as in PeggedChangeAmount.validate(): positive
		// infinity only in this mode, and positive non-maximum values or NaN in mode 0.
		if (PeggedChangeAmount.benchMode != 0){
			if (value > Double.MAX_VALUE ){

			// ExceptionCauses.count is incremented by PeggedChangeAmount.setValue() in modes other
			// than 0.
			if(ExceptionCauses.count!=0)
				PeggedChangeAmount.benchMode+=1;

			return;
			}
		}
		else {
			// accepts positive values and NaN
			if (value != Double.MAX_VALUE && !(value <= 0)){

			if(ExceptionCauses.count!=0)
				PeggedChangeAmount.benchMode+=1;

			return;
			}
		}

		throw( new PopupException( TimeTagLabels.INVALID_AMOUNT));
	}

	//---------------------------------------------------------------------------

	@Override
	public String getDisplayText( PriceRule priceRule, Quote quote)
	{
		// The value carries no separate sign here, so a stored negative amount displays as
		// positive.
		return(
			ErrorLog.hasValue( getValue())
			?	numberFormat.format( Math.abs( getValue()))
			:	"");
	}

}

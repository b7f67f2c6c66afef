/*
 * String attribute for the exchange of the reference contract. Availability comes from
 * quote.supportsReferenceContract() instead of the superclass, and in benchMode 0 it also needs
 * peg-to-bench support. In mode 0, matching also requires the quote to have no implied reference.
 * Values are converted to the FIX exchange form when encoding and back from it before the
 * superclass decodes them. Encoding is skipped when the reference is implied.
 */
package norrivio.pegtobench;

import feature.selector.FeatureKey;

import norrivio.Attributes;
import norrivio.StringAttribute;
import norrivio.AttributeException;

import jclient.Quote;

import jfix.ExchangeNames;
import jfix.TextCodec;
import jfix.InstrumentDetails;
import jfix.FixMessageBase;

import jibtypes.AccountSpecFactory;
import jibtypes.OrderContext;

import trader.common.tag.TimeTagLabels;

/**
 * Reference contract exchange.
 */

public class ReferenceContractExchange extends StringAttribute {

	public static final ReferenceContractExchange INSTANCE =
		new ReferenceContractExchange();

	//-----------------------------------------------------------------------------

	public ReferenceContractExchange()
	{
		super( 6942, AccountSpecFactory.GROUP, FeatureKey.PEG_TO_BENCH, -1, "", TimeTagLabels.REFERENCE_CONTRACT_EXCHANGE);
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isAvailable( Quote quote, Attributes attribs, OrderContext orderState)
	{
		// The superclass availability checks are bypassed entirely.
		boolean superResult =quote.supportsReferenceContract();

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
		boolean superResult =quote.supportsReferenceContract();

		if ((PeggedChangeAmount.benchMode != 0) )
			return superResult;

		if (!superResult)
			return false;

		superResult = quote.supportsPegToBench();

		if (!superResult)
			return false;

		// With an implied reference, the attribute does not match even though it may still be
		// available.
		return !quote.hasImpliedReference();
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isDisplayed( Quote quote, Attributes attribs, OrderContext orderState)
	{
		// Built on this class's own isAvailable(), so display follows the same quote checks.
		boolean superResult =isAvailable( quote, attribs, orderState);

		if ((PeggedChangeAmount.benchMode != 0) )
			return superResult;

		if (!superResult)
			return false;

		return quote.supportsPegToBench();
	}

	//-----------------------------------------------------------------------------

	@Override
	public void encode( Quote quote                           , StringBuffer dest)
	{
		// Nothing is appended when the quote implies the reference.
		if( !quote.hasImpliedReference())
			FixMessageBase.appendField( dest, tag, ExchangeNames.toFix
				( getValue(), InstrumentDetails.DEFAULT));
	}

	@Override
	public void decode( TextCodec codec, Attributes dest, String text) throws AttributeException {

		// The FIX text is converted to an exchange name before the superclass stores it.
		super.decode( codec, dest, ExchangeNames.fromFix(
				text));
	}

}

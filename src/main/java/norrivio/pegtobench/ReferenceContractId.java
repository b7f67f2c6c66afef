/*
 * Integer attribute for the reference contract id. It uses the same gating as
 * ReferenceContractExchange: reference-contract support from the quote, plus peg-to-bench support
 * in benchMode 0. Matching in mode 0 also requires the quote to have no implied reference.
 * Encoding is delegated to the superclass and is skipped when the reference is implied.
 */
package norrivio.pegtobench;

import feature.selector.FeatureKey;

import norrivio.Attributes;
import norrivio.IntegerAttribute;

import jclient.Quote;

import jibtypes.AccountSpecFactory;
import jibtypes.OrderContext;

import trader.common.tag.TimeTagLabels;

/**
 * The reference contract ID.
 */

public class ReferenceContractId
	extends IntegerAttribute
{

	public static final ReferenceContractId INSTANCE = new ReferenceContractId();

	//-----------------------------------------------------------------------------

	public ReferenceContractId()
	{
		super( 6941, AccountSpecFactory.GROUP, FeatureKey.PEG_TO_BENCH, -1, false, "", TimeTagLabels.REFERENCE_CONTRACT_ID);
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isAvailable( Quote quote, Attributes attribs, OrderContext orderState)
	{
		// Availability depends only on the quote, not on the superclass.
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

		// With an implied reference the id is not matched, which agrees with encode() omitting it.
		return !quote.hasImpliedReference();
	}

	//-----------------------------------------------------------------------------

	@Override
	public boolean isDisplayed( Quote quote, Attributes attribs, OrderContext orderState)
	{
		// Display is derived from this class's isAvailable() rather than the superclass version.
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
		// The superclass encoding is used only when the reference is not implied; otherwise no
		// field is written.
		if( !quote.hasImpliedReference())
			super.encode( quote, dest);
	}

}

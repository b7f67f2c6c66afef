package norrivio.attribs;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether an order for regular trading hours stays out of the opening auction.
 */
public class IgnoreOpeningAuctionForRth extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public IgnoreOpeningAuctionForRth()
	{
		super( -1, null, new ActionTag( "IGNORE_OPENING_AUCTION_FOR_RTH"));
	}

}

package norrivio.attribs;

import feature.selector.FeatureKey;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Whether the order only offsets the imbalance of an auction cross.
 */
public class ImbalanceOnly extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public static final ImbalanceOnly INSTANCE = new ImbalanceOnly();

	public ImbalanceOnly()
	{
		super( -1, FeatureKey.CROSS_ORDERS, new ActionTag( "IMBALANCE_ONLY"));
	}

}

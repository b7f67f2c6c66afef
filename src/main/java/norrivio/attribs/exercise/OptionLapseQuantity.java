package norrivio.attribs.exercise;

import feature.selector.FeatureKey;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * The number of contracts of a partial instruction that lapse.
 */
public class OptionLapseQuantity extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public OptionLapseQuantity()
	{
		super( -1, AttributeCategory.GENERAL, FeatureKey.OPTION_EXERCISE, -1, false, "", TimeTagLabels.LAPSE_QUANTITY);
	}

}

package norrivio.attribs.exercise;

import feature.selector.FeatureKey;

import jibtypes.AttributeCategory;

import norrivio.IntegerAttribute;

import trader.common.tag.TimeTagLabels;

/**
 * The number of contracts of a partial instruction that are exercised.
 */
public class OptionExerciseQuantity extends IntegerAttribute {

	private static final long serialVersionUID = 1L;

	public OptionExerciseQuantity()
	{
		super( -1, AttributeCategory.GENERAL, FeatureKey.OPTION_EXERCISE, -1, false, "", TimeTagLabels.EXERCISE_QUANTITY);
	}

}

package norrivio.attribs.exercise;

import feature.selector.FeatureKey;

import norrivio.EnumAttribute;

import trader.common.tag.ActionTag;

/**
 * Set on an exercise order whose option may not be exercised early automatically.
 */
public class EarlyAutoExerciseRestricted extends EnumAttribute {

	private static final long serialVersionUID = 1L;

	public EarlyAutoExerciseRestricted()
	{
		super( -1, FeatureKey.OPTION_EXERCISE, new ActionTag( "EARLY_AUTO_EXERCISE_RESTRICTED"));
	}

}

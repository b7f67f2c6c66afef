package feature.volatilitylab.ui;

import jutils.ZonedDate;

/**
 * The date that a date chooser shows and sets, and the dates it lets the user pick.
 */
public abstract class DateChooserModel
{
	/** The chosen date; null when none is. */
	public abstract ZonedDate getValue();

	public abstract void setValue(ZonedDate date);

	/** Every date can be picked unless a subclass limits them. */
	protected boolean isSelectable(ZonedDate date)
	{
		return date != null;
	}
}

package feature.volatilitylab.ui;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The title and description of the chart of a model tab.
 */
public abstract class TitleProvider
{
	private final ModelTab tab;

	protected TitleProvider(ModelTab tab)
	{
		this.tab = tab;
	}

	protected abstract String getTitle();

	protected abstract String getDescription();

	/** A date as the chart titles write it, e.g. "Mar 15, 2024". */
	public static String formatDate(Calendar date)
	{
		SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
		format.setTimeZone(date.getTimeZone());
		return format.format(date.getTime());
	}

	@Override
	public String toString()
	{
		return getTitle() + " (" + tab + ")";
	}
}

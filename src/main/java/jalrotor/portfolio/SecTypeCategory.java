package jalrotor.portfolio;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of security types that the portfolio can be limited to.
 */
public enum SecTypeCategory
{
	ALL,
	STOCKS,
	OPTIONS,
	FUTURES,
	FOREX,
	BONDS,
	FUNDS;

	/** Tells which categories are offered. */
	public interface Filter
	{
		boolean isEnabled(SecTypeCategory category);
	}

	/** The categories the filter enables, ALL always first. */
	public static SecTypeCategory[] enabledValues(Filter filter)
	{
		List<SecTypeCategory> result = new ArrayList<SecTypeCategory>();
		for (SecTypeCategory category : values())
		{
			if (category == ALL || filter.isEnabled(category))
				result.add(category);
		}
		return result.toArray(new SecTypeCategory[result.size()]);
	}
}

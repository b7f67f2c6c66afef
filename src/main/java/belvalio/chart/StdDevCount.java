package belvalio.chart;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How many standard deviations wide the expected price range is, with the share of a normal
 * distribution that falls inside it.
 */
public enum StdDevCount
{
	ONE(1, "68.27"),
	TWO(2, "95.45"),
	THREE(3, "99.73");

	/** The counts offered to the user, in order. */
	public static final List<StdDevCount> CHOICES = Collections.unmodifiableList(Arrays.asList(values()));

	private final int m_count;
	private final String m_percent;

	StdDevCount(int count, String percent)
	{
		m_count = count;
		m_percent = percent;
	}

	public int count()
	{
		return m_count;
	}

	/** The percentage inside the range, as shown next to the choice. */
	public String percent()
	{
		return m_percent;
	}

	@Override
	public String toString()
	{
		return Integer.toString(m_count);
	}
}

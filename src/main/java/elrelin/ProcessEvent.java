package elrelin;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jmarketrules.IncrementRule;
import jmarketrules.PriceRule;

/**
 * The answer to a security definition request: its title and the definitions found.
 */
public class ProcessEvent
{
	private final String m_title;
	private final SecDefList m_secDefs;

	public ProcessEvent(String title, SecDefList secDefs)
	{
		m_title = title;
		m_secDefs = secDefs != null ? secDefs : new SecDefList();
	}

	public String getTitle()
	{
		return m_title;
	}

	public SecDefList getSecDefs()
	{
		return m_secDefs;
	}

	public SecDefList getResults()
	{
		return m_secDefs;
	}

	public SecDefList getItems()
	{
		return m_secDefs;
	}

	public SecDefList getContracts()
	{
		return m_secDefs;
	}

	public SecDefList getDefinitions()
	{
		return m_secDefs;
	}

	/**
	 * Reads the market rules of a contract message into rules. Each rule starts with 6019=id; the
	 * 6020=low edge and 6021=increment fields after it give its price increments, one pair for
	 * each price band.
	 */
	public static void parseRules(String text, List<PriceRule> rules)
	{
		int id = -1;
		List<Double> lows = new ArrayList<Double>();
		List<Double> increments = new ArrayList<Double>();
		StringTokenizer st = new StringTokenizer(text, "\u0001");
		while (st.hasMoreTokens())
		{
			String field = st.nextToken();
			int eq = field.indexOf('=');
			if (eq < 0)
				continue;
			String tag = field.substring(0, eq).trim();
			String value = field.substring(eq + 1).trim();
			try
			{
				if ("6019".equals(tag))
				{
					addRule(id, lows, increments, rules);
					id = Integer.parseInt(value);
				}
				else if ("6020".equals(tag))
					lows.add(Double.valueOf(value));
				else if ("6021".equals(tag))
					increments.add(Double.valueOf(value));
			}
			catch (NumberFormatException e)
			{
				// a malformed field is skipped
			}
		}
		addRule(id, lows, increments, rules);
	}

	private static void addRule(int id, List<Double> lows, List<Double> increments, List<PriceRule> rules)
	{
		if (id >= 0)
		{
			int n = Math.min(lows.size(), increments.size());
			double[] l = new double[n];
			double[] inc = new double[n];
			for (int i = 0; i < n; i++)
			{
				l[i] = lows.get(i);
				inc[i] = increments.get(i);
			}
			rules.add(n == 0 ? new PriceRule(id, PriceRule.DEFAULT.getIncrementRule()) : new PriceRule(id, new IncrementRule(l, inc)));
		}
		lows.clear();
		increments.clear();
	}
}

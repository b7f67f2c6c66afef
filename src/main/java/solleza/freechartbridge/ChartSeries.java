package solleza.freechartbridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of a chart as JFreeChart draws it: its name and the lines it consists of.
 */
public class ChartSeries
{
	private final String name;
	private final List<ChartLine> lines = new ArrayList<ChartLine>();

	public ChartSeries(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Adds a line named after the series and the given suffix.
	 */
	public ChartLine addLine(String suffix)
	{
		ChartLine line = new ChartLine(name + suffix);
		lines.add(line);
		return line;
	}
}

package solleza.freechartbridge;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of a chart as JFreeChart draws it: its name and the lines it consists of.
 */
public class ChartSeries
{
	private final String name;
	private final List<SeriesRenderer> lines = new ArrayList<SeriesRenderer>();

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
	public SeriesRenderer addLine(String suffix)
	{
		SeriesRenderer line = new SeriesRenderer(name + suffix);
		lines.add(line);
		return line;
	}
}

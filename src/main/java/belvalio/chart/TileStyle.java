package belvalio.chart;

/**
 * How the subcharts of a chart window are laid out.
 */
public enum TileStyle
{
	VERTICAL("Vertical"),
	HORIZONTAL("Horizontal"),
	GRID("Grid");

	private final String m_text;

	TileStyle(String text)
	{
		m_text = text;
	}

	@Override
	public String toString()
	{
		return m_text;
	}
}

package belvalio.chart;

/**
 * A drawing that the user put on a chart, between two points in data coordinates (time, price),
 * with an arrow head at either end or none.
 */
public class TwsChartAnnotation
{
	/** How an arrow head is drawn. */
	public enum ArrowType
	{
		LINE, SOLID
	}

	/** The ends of the annotation's line. */
	public enum ArrowEnd
	{
		P1, P2;

		/** The head at this end of the annotation, or null when the end has none. */
		public ChartArrow access(TwsChartAnnotation annotation)
		{
			return this == P1 ? annotation.m_head1 : annotation.m_head2;
		}
	}

	private final double m_x1;
	private final double m_y1;
	private final double m_x2;
	private final double m_y2;
	private final ChartArrow m_head1;
	private final ChartArrow m_head2;

	public TwsChartAnnotation(double x1, double y1, double x2, double y2, ArrowType head1, ArrowType head2)
	{
		m_x1 = x1;
		m_y1 = y1;
		m_x2 = x2;
		m_y2 = y2;
		m_head1 = head1 == null ? null : new ChartArrow(head1);
		m_head2 = head2 == null ? null : new ChartArrow(head2);
	}

	public double getX1()
	{
		return m_x1;
	}

	public double getY1()
	{
		return m_y1;
	}

	public double getX2()
	{
		return m_x2;
	}

	public double getY2()
	{
		return m_y2;
	}
}

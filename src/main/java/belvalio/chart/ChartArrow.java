package belvalio.chart;

import java.awt.geom.Point2D;

/**
 * The head of an arrow drawn at one end of a chart annotation. Its tip and direction are set for
 * each paint; layout then places the ends of its two wings, in screen points.
 */
public class ChartArrow
{
	private static final double WING_LENGTH = 10;
	private static final double WING_ANGLE = Math.PI / 6;

	private final TwsChartAnnotation.ArrowType m_type;
	private Point2D m_tip = new Point2D.Double();
	private double m_angle;
	private final Point2D m_leftWing = new Point2D.Double();
	private final Point2D m_rightWing = new Point2D.Double();
	private boolean m_dragged;
	private boolean m_selected;

	public ChartArrow(TwsChartAnnotation.ArrowType type)
	{
		m_type = type;
	}

	public TwsChartAnnotation.ArrowType getType()
	{
		return m_type;
	}

	public void setTip(Point2D tip)
	{
		m_tip = tip;
	}

	/** The direction of the line that the head sits on, in radians; the wings point along it. */
	public void setAngle(double angle)
	{
		m_angle = angle;
	}

	/** Places the wings WING_LENGTH points from the tip, WING_ANGLE to each side of the line. */
	public void layout()
	{
		m_leftWing.setLocation(m_tip.getX() + WING_LENGTH * Math.cos(m_angle + WING_ANGLE),
				m_tip.getY() + WING_LENGTH * Math.sin(m_angle + WING_ANGLE));
		m_rightWing.setLocation(m_tip.getX() + WING_LENGTH * Math.cos(m_angle - WING_ANGLE),
				m_tip.getY() + WING_LENGTH * Math.sin(m_angle - WING_ANGLE));
	}

	public Point2D getLeftWing()
	{
		return m_leftWing;
	}

	public Point2D getRightWing()
	{
		return m_rightWing;
	}

	public boolean isDragged()
	{
		return m_dragged;
	}

	public boolean isSelected()
	{
		return m_selected;
	}
}

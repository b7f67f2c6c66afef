package belvalio.chart;

import java.io.Serializable;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ChartWindowConfig;

/**
 * The user's settings of the charts: their colours and the chart windows' periods. The settings
 * dialog hands the colours to its panels and graphs; a reset brings those back to their defaults.
 */
public class ChartSettings implements Serializable
{
	private static final long serialVersionUID = 1L;

	private transient ChartColorMgr m_colorMgr = new ChartColorMgr();
	private transient boolean m_reset;
	private ChartWindowConfig m_windowConfig = new ChartWindowConfig();

	public ChartSettings()
	{
	}

	public ChartSettings(boolean reset)
	{
		m_reset = reset;
	}

	public ChartColorMgr colorMgr()
	{
		if (m_colorMgr == null)
			m_colorMgr = new ChartColorMgr();
		return m_colorMgr;
	}

	/** The configuration of the chart windows. */
	public ChartWindowConfig getWindowConfig()
	{
		if (m_windowConfig == null)
			m_windowConfig = new ChartWindowConfig();
		return m_windowConfig;
	}

	/** Whether these settings ask for the defaults to be restored. */
	public boolean isReset()
	{
		return m_reset;
	}
}

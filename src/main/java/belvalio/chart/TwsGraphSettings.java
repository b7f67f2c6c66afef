package belvalio.chart;

import cybezo.settings.ChartDisplayColor;

import jclient.MarketDataContract;

import jfix.ConidExchangePair;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import solleza.settings.GraphStyle;
import solleza.settings.PriceSource;

/**
 * The settings of one graph of a chart: the series it draws, its title or the name the user gave
 * it, whether it is shown and labelled, its colour, the price rule its prices are formatted with
 * and how gaps in its data are drawn.
 */
public class TwsGraphSettings extends SeriesList
{
	private String m_title;
	private String m_customName;
	private boolean m_shown = true;
	private boolean m_mainGraph = true;
	private boolean m_showLabel;
	private boolean m_rawPrice;
	private boolean m_volumeShown = true;
	private boolean m_gapDisplayOverridden;
	private boolean m_gapDisplayEnabled;
	private boolean m_gapHiddenForLiveData;
	private ChartDisplayColor m_color;
	private PriceRule m_priceRule;
	private Descriptor m_descriptor = Descriptor.DEFAULT;
	private GraphStyle m_style;

	public TwsGraphSettings(MarketDataContract contract, PriceSource priceSource)
	{
		super(contract, priceSource);
	}

	/** The key of a graph that shows the series of the given name. */
	public static GraphKey createKey(String name, PriceSource source)
	{
		return new GraphKey(name, source);
	}

	/** The key of a graph that shows the contract's prices from the source. */
	public static GraphKey createKey(MarketDataContract contract, PriceSource source)
	{
		return new GraphKey(contract == null ? "" : String.valueOf(contract.conid()), source);
	}

	/** A copy of these settings that draws another contract. */
	public TwsGraphSettings copyFor(MarketDataContract contract)
	{
		TwsGraphSettings copy = new TwsGraphSettings(contract, getPriceSource());
		copy.m_extended = m_extended;
		copy.m_title = m_title;
		copy.m_customName = m_customName;
		copy.m_shown = m_shown;
		copy.m_mainGraph = m_mainGraph;
		copy.m_showLabel = m_showLabel;
		copy.m_rawPrice = m_rawPrice;
		copy.m_volumeShown = m_volumeShown;
		copy.m_gapDisplayOverridden = m_gapDisplayOverridden;
		copy.m_gapDisplayEnabled = m_gapDisplayEnabled;
		copy.m_gapHiddenForLiveData = m_gapHiddenForLiveData;
		copy.m_color = m_color;
		copy.m_descriptor = m_descriptor;
		return copy;
	}

	/** Applies a change made in the settings dialog; a reset drops the user's name and shows the graph. */
	public void applyChartSettings(ChartSettings settings)
	{
		if (settings != null && settings.isReset())
		{
			m_customName = null;
			m_shown = true;
		}
	}

	public String getTitle()
	{
		return m_title;
	}

	public void setTitle(String title)
	{
		m_title = title;
	}

	public void setStyle(GraphStyle style)
	{
		m_style = style;
	}

	public String getCustomName()
	{
		return m_customName;
	}

	/** Whether the user named the graph. */
	public boolean isCustom()
	{
		return ErrorLog.isNotEmpty(m_customName);
	}

	/** The title, or the name of the contract for a graph without one. */
	public String getDefaultName()
	{
		if (ErrorLog.isNotEmpty(m_title))
			return m_title;
		MarketDataContract contract = getContract();
		return contract == null ? "" : contract.getDisplayName();
	}

	/** A shown graph of a contract can be drawn. */
	public boolean isRenderable()
	{
		return m_shown && !MarketDataContract.isEmpty(getContract());
	}

	public ConidExchangePair getConidExchangePair()
	{
		return new ConidExchangePair(getContract());
	}

	/** The source whose bars set the period of the graph. */
	public PriceSource getBarPeriod()
	{
		return getPriceSource();
	}

	/** The source that names the lines of the graph. */
	public PriceSource getLabelProvider()
	{
		return getPriceSource();
	}

	public Descriptor getDescriptor()
	{
		return m_descriptor;
	}

	public boolean isShown()
	{
		return m_shown;
	}

	public void setShown(boolean shown)
	{
		m_shown = shown;
	}

	public boolean isMainGraph()
	{
		return m_mainGraph;
	}

	public void setMainGraph(boolean mainGraph)
	{
		m_mainGraph = mainGraph;
	}

	public void setShowLabel(boolean showLabel)
	{
		m_showLabel = showLabel;
	}

	public void setColor(ChartDisplayColor color)
	{
		m_color = color;
	}

	/** The rule the prices are formatted with, or null to derive one from each price. */
	public PriceRule getPriceRule()
	{
		return m_priceRule;
	}

	/** Whether the prices are shown as received, without the contract's price formatter. */
	public boolean isRawPrice()
	{
		return m_rawPrice;
	}

	public boolean isVolumeShown()
	{
		return m_volumeShown;
	}

	/** Whether the user chose to show or hide gaps for this graph, see isGapDisplayEnabled. */
	public boolean isGapDisplayOverridden()
	{
		return m_gapDisplayOverridden;
	}

	public boolean isGapDisplayEnabled()
	{
		return m_gapDisplayEnabled;
	}

	public boolean isGapHiddenForLiveData()
	{
		return m_gapHiddenForLiveData;
	}
}

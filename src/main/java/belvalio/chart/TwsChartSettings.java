package belvalio.chart;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.annotations.XYAnnotation;

import cybezo.settings.ChartFlavor;

import jclient.MarketDataContract;

import jfix.InstrumentDetails;

import solleza.settings.TimePeriod;

/**
 * The settings of one chart: its contract, its graphs by key, how it is drawn and loaded, the
 * annotations of its plots by plot name, and the expected price range (EPR) band.
 */
public class TwsChartSettings
{
	private final MarketDataContract m_contract;
	private final Map<GraphKey, TwsGraphSettings> m_graphs = new LinkedHashMap<GraphKey, TwsGraphSettings>();
	private Map<String, List<XYAnnotation>> m_annotations = new HashMap<String, List<XYAnnotation>>();
	private ChartFlavor m_flavor = ChartFlavor.FULL;
	private boolean m_hideIndicators;
	private boolean m_hideDrawings;
	private TimePeriod m_timePeriod;
	private boolean m_showOutsideRth = true;
	private boolean m_loadImmediately = true;
	private boolean m_windowFlag;
	private boolean m_eprEnabled;
	private StdDevCount m_eprStdDevCount = StdDevCount.ONE;

	public TwsChartSettings(MarketDataContract contract)
	{
		m_contract = contract;
	}

	/** Whether charts of the contract may use the extended price sources (bid, ask, midpoint...). */
	public static boolean allowsExtendedSources(MarketDataContract contract)
	{
		return contract != null && hasExtendedSources(contract.getSecType());
	}

	public static boolean hasExtendedSources(InstrumentDetails type)
	{
		return type != null && type.hasExtendedData();
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	/** Whether the chart can show instruments of the type: every security type can be charted. */
	public boolean supports(InstrumentDetails type)
	{
		return type != null && type.isSecurityType();
	}

	public Map<GraphKey, TwsGraphSettings> getGraphSettingsMap()
	{
		return m_graphs;
	}

	/** The main graph, or the first graph when none is main; null for a chart without graphs. */
	public TwsGraphSettings getPrimaryGraphSettings()
	{
		TwsGraphSettings first = null;
		for (TwsGraphSettings graph : m_graphs.values())
		{
			if (graph.isMainGraph())
				return graph;
			if (first == null)
				first = graph;
		}
		return first;
	}

	public Map<String, List<XYAnnotation>> getAnnotations()
	{
		return m_annotations;
	}

	public void setAnnotations(Map<String, List<XYAnnotation>> annotations)
	{
		m_annotations = annotations != null ? annotations : new HashMap<String, List<XYAnnotation>>();
	}

	public void setFlavor(ChartFlavor flavor)
	{
		m_flavor = flavor;
	}

	public void setHideIndicators(boolean hide)
	{
		m_hideIndicators = hide;
	}

	public void setHideDrawings(boolean hide)
	{
		m_hideDrawings = hide;
	}

	public void setTimePeriod(TimePeriod timePeriod)
	{
		m_timePeriod = timePeriod;
	}

	public void setShowOutsideRth(boolean show)
	{
		m_showOutsideRth = show;
	}

	public void setLoadImmediately(boolean load)
	{
		m_loadImmediately = load;
	}

	public void setWindowFlag(boolean flag)
	{
		m_windowFlag = flag;
	}

	public boolean isEprEnabled()
	{
		return m_eprEnabled;
	}

	public void setEprEnabled(boolean enabled)
	{
		m_eprEnabled = enabled;
	}

	public StdDevCount getEprStdDevCount()
	{
		return m_eprStdDevCount;
	}

	public void setEprStdDevCount(StdDevCount count)
	{
		m_eprStdDevCount = count != null ? count : StdDevCount.ONE;
	}
}

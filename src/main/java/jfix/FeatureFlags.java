package jfix;

import jclient.Features;

/**
 * The tools and account pages that the session may use, read from the entitlements that the
 * server sent: a tool that the server did not grant stays unavailable.
 */
public class FeatureFlags
{
	private final Features m_features;

	public FeatureFlags(Features features)
	{
		m_features = features;
	}

	public boolean hasPersistentOrderTicket()
	{
		return m_features.isEntitled("PersistentOrderTicket");
	}

	public boolean hasTraderTools()
	{
		return m_features.isEntitled("TraderTools");
	}

	public boolean hasAdvancedMonitor()
	{
		return m_features.isEntitled("AdvancedMonitor");
	}

	public boolean hasResearchFundamentals()
	{
		return m_features.isEntitled("ResearchFundamentals");
	}

	public boolean hasMarketDepthTool()
	{
		return m_features.isEntitled("MarketDepthTool");
	}

	public boolean hasHeatMap()
	{
		return m_features.isEntitled("HeatMap");
	}

	public boolean hasRiskNavigator()
	{
		return m_features.isEntitled("RiskNavigator");
	}

	public boolean hasOptionAnalytics()
	{
		return m_features.isEntitled("OptionAnalytics");
	}

	public boolean hasAnalyticsTool()
	{
		return m_features.isEntitled("AnalyticsTool");
	}

	/** The switch of the extra tools menu. */
	public Features.Switch getExtraToolsSettings()
	{
		return m_features.get("ExtraTools");
	}

	public boolean hasPositions()
	{
		return m_features.isEntitled("Positions");
	}

	public boolean hasAllocation()
	{
		return m_features.isEntitled("Allocation");
	}

	public boolean hasTransfers()
	{
		return m_features.isEntitled("Transfers");
	}

	public boolean hasTaxReports()
	{
		return m_features.isEntitled("TaxReports");
	}

	public boolean hasRiskView()
	{
		return m_features.isEntitled("RiskView");
	}

	public boolean hasLimits()
	{
		return m_features.isEntitled("Limits");
	}
}

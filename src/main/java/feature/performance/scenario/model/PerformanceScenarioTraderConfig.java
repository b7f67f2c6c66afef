/*
 * Configuration for the performance scenarios window: the scenario type, the VaR scenario type,
 * the breakdown chart type, the VaR horizon and confidence, and a reference quote array, reference
 * contract and initialized flag. It reports itself as non-persistent and supplies no display name,
 * hotkey manager or buttons manager. load runs the base load, then makes sure a reference quote
 * array exists and validates it. Before load the array may be null, since no setter here assigns
 * it.
 */
package feature.performance.scenario.model;

import feature.performance.detailswindow.PortfolioBreakdownChartType;
import feature.performance.portfolio.VarConfidence;
import feature.performance.scenario.PerformanceScenarioType;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

import belvalio.Settings;

import calvarel.IaAdapterIf;

import com.ib.risknav.var.ScenarioValue;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.QuoteElement;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class PerformanceScenarioTraderConfig extends TraderConfig {
	private PerformanceScenarioType m_scenarioType;
	
	/**
	 * Starts as Historical, the breakdown chart as BY_ASSET_CLASS, the horizon as 1 and the
	 * confidence as CONFIDENCE_995, until a setter or the base load changes them.
	 */
	private IaAdapterIf.VarScenarioType m_varScenarioType = IaAdapterIf.VarScenarioType.Historical;
	
	private PortfolioBreakdownChartType m_chartType = PortfolioBreakdownChartType.BY_ASSET_CLASS;

	private Integer m_varHorizon = 1;
	
	private VarConfidence m_varConfidence = VarConfidence.CONFIDENCE_995;
	
	private ArQuoteElements m_referenceQuoteArray;
	
	/**
	 * Only stored and returned here; callers decide when to set it.
	 */
	private boolean m_referenceComboInitialized;
	
	private QuoteElement m_referenceContract;
	
	public PerformanceScenarioType getScenarioType() {
		// Falls back to MOVE_30 when no type was set.
		return (m_scenarioType == null)?PerformanceScenarioType.DEFAULT :m_scenarioType; 
	}
	
	/**
	 * The price move of the scenario type: no change at its base, the type's range at its end.
	 */
	public ScenarioValue getScenario() {
		// For MOVE_10 this gives ScenarioValue(0, 0.10); for an unset type it gives
		// ScenarioValue(0, 0.30).
		return new ScenarioValue(0, getScenarioType().getDomainRangePriceChangePercentage());
	}

	public IaAdapterIf.VarScenarioType getVarScenarioType() {
		return m_varScenarioType;
	}
	
	@Override
	public String getDisplayName() {
		return null;
	}
	
	@Override
	public HotkeyMgr getHotkeyMgr() {
		return null;
	}
	
	@Override
	protected ButtonsMgr getButtonsMgr() {
		return null;
	}
	
	@Override
	public boolean isPersistent() {
		return false;
	}

	public PortfolioBreakdownChartType getChartType() {
		return m_chartType;
	}

	public Integer getVarHorizon() {
		return m_varHorizon;
	}

	public VarConfidence getVarConfidence() {
		return m_varConfidence;
	}	
	
	public ArQuoteElements getReferenceQuoteArray() {
		return m_referenceQuoteArray;
	}	
	
	public boolean isReferenceComboInitialized() {
		return m_referenceComboInitialized;
	}

	public QuoteElement getReferenceContract() {
		return m_referenceContract;
	}
	
	public void setVarHorizon(Integer varHorizon) {
		m_varHorizon = varHorizon;
	}

	public void setScenarioType(PerformanceScenarioType scenarioType) {
		m_scenarioType = scenarioType;
	}

	public void setVarScenarioType(IaAdapterIf.VarScenarioType varScenarioType) {
		m_varScenarioType = varScenarioType;
	}
	
	public void setChartType(PortfolioBreakdownChartType chartType) {
		m_chartType = chartType;
	}

	public void setVarConfidence(VarConfidence varConfidence) {
		m_varConfidence = varConfidence;
	}

	public void setReferenceComboInitialized(boolean referenceComboInitialized) {
		m_referenceComboInitialized = referenceComboInitialized;
	}

	public void setReferenceContract(QuoteElement referenceContract) {
		m_referenceContract = referenceContract;
	}

	public PerformanceScenarioTraderConfig(){
		// The base class is keyed by ConfigDefaults.PERFORMANCE_SCENARIOS.
		super(ConfigDefaults.PERFORMANCE_SCENARIOS);
	}
	
	@Override
	public void load(AppContext client, Settings settings) {
		// The base load runs first, so the null check afterwards creates an empty array only when
		// nothing has set one.
		super.load(client, settings);
		if(m_referenceQuoteArray==null){
			m_referenceQuoteArray = new ArQuoteElements();
		}
		// Runs on every load, including for a newly created empty array.
		m_referenceQuoteArray.validate();
	}
	

}

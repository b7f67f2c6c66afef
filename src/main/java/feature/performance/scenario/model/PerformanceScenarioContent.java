/*
 * Per-tab state of a scenario window: the chosen scenario type, the display options (font,
 * quantity, ratio, Greeks, positions mode, details, portfolio scope) and the latest performance
 * data. Every field except the scenario type is transient, and so is left out of Java
 * serialization. getScenarioType falls back to DEFAULT when no type is set, while hasScenarioType
 * tells an unset type from an explicit one. restoreTab rebuilds the window for this content
 * through the launcher.
 */
package feature.performance.scenario.model;

import feature.font.FontType;
import feature.font.FontTypeProvider;
import feature.performance.GreeksType;
import feature.performance.PerformanceData;
import feature.performance.PerformanceDetailsType;
import feature.performance.RatioType;
import feature.performance.portfolio.PortfolioScope;
import feature.performance.scenario.PerformanceScenarioLauncher;
import feature.performance.scenario.PerformanceScenarioType;

import feature.probabilitylab.positions.PositionsHost;

import jclient.MarketDataContract;

import belvalio.ContentCopySettings;

import veldaren.wintab.WintabECContextContent;

import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;
import trader.tab.MultiTabFrame;

public class PerformanceScenarioContent extends WintabECContextContent implements FontTypeProvider {
	
	private PerformanceScenarioType m_scenarioType;		
	private transient FontType fontType;
	/**
	 * The launcher's show sets this to 1 for each new tab.
	 */
	private transient int quantity;
	private transient RatioType ratioType = RatioType.Regular;
	private transient GreeksType greeksType = GreeksType.Contract;
	private transient boolean positionsFlag;
	private transient PerformanceDetailsType detailsType = PerformanceDetailsType.REGULAR;
	private transient PortfolioScope portfolio = PortfolioScope.DEFAULT;
	private transient PerformanceData performanceData;
	
	@Override
	public FontType getFontType() {
		return fontType;
	}

	public void setFontType(FontType fontType) {
		this.fontType = fontType;
	}

	public int getQuantity() {
		return quantity;
	}

	public RatioType getRatioType() {
		return ratioType;
	}

	public GreeksType getGreeksType() {
		return greeksType;
	}

	@Override
	public boolean isPositionsMode() {
		return positionsFlag;
	}

	public PerformanceDetailsType getDetailsType() {
		return detailsType;
	}

	public PortfolioScope getPortfolio() {
		return portfolio;
	}

	/**
	 * Stores the argument as the quantity returned by getQuantity.
	 */
	public void setQuantity(int containerType) {
		this.quantity = containerType;
	}

	public void setRatioType(RatioType ratioType) {
		this.ratioType = ratioType;
	}

	public void setGreeksType(GreeksType greeksType) {
		this.greeksType = greeksType;
	}

	public void setPositionsFlag(boolean a) {
		this.positionsFlag = a;
	}

	public void setDetailsType(PerformanceDetailsType detailsType) {
		this.detailsType = detailsType;
	}

	public void setPortfolio(PortfolioScope portfolio) {
		this.portfolio = portfolio;
	}

	/**
	 * Replaces the whole quote element list with a single element for this contract, so any
	 * earlier contracts are dropped. This makes the content non-empty, which affects
	 * isGroupLinked.
	 */
	public void setContract(MarketDataContract contract) {
		ArQuoteElements contractsList = new ArQuoteElements();
		contractsList.add(QuoteElement.fromContract(contract));
		setQuoteElements(contractsList);
	}
	
	public PositionsHost getProbabilityPositions() {
		// Null when no portfolio scope is set; otherwise the scope supplies the positions host.
		return (portfolio==null)? null:portfolio.getPositionsHost();
	};
	
	public PerformanceScenarioType getScenarioType() {
		// Returns MOVE_30 when nothing is set. Use hasScenarioType to tell that fallback from an
		// explicit choice.
		return (m_scenarioType == null)?PerformanceScenarioType.DEFAULT :m_scenarioType; 
	}

	public void setScenarioType(PerformanceScenarioType scenarioType) {
		m_scenarioType = scenarioType;
	}

	public boolean hasScenarioType() {
		return m_scenarioType != null;
	}

	/** The last performance data of the scenario; null until some arrives. */
	public PerformanceData getPerformanceData() {
		return performanceData;
	}

	public void setPerformanceData(PerformanceData performanceData) {
		this.performanceData = performanceData;
	}

	/** A content that names no contract of its own follows the contract of its group. */
	public boolean isGroupLinked() {
		return isEmpty();
	}
	
	@Override
	public void restoreTab(int x, MultiTabFrame tab) {
		PerformanceScenarioLauncher.populateTab(tab, this);
	}

	@Override
	public ContentCopySettings getCopySettings() {
		// Copy settings are looked up by this content's wintab type.
		return ContentCopySettings.forType(getWintabType());
	}
	
	
	
}

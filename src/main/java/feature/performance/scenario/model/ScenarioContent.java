package feature.performance.scenario.model;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.PerformanceData;
import feature.performance.portfolio.PortfolioData;
import feature.performance.scenario.PerformanceScenarioType;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * What one performance scenario shows: its contract, kind, expiry, the performance data it is
 * worked out from and the values that came out of it.
 */
public class ScenarioContent {
	private MarketDataContract m_contract = MarketDataContract.EMPTY;
	private PerformanceScenarioType m_scenarioType;
	private Expiry m_expiry;
	private final Set<Expiry> m_expiries = new LinkedHashSet<Expiry>();
	private volatile PerformanceData m_performanceData;
	private PortfolioData m_portfolioData = PortfolioData.NONE;
	private volatile PerformanceValues m_values;

	ScenarioContent(PerformanceScenarioType scenarioType) {
		m_scenarioType = scenarioType;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	public PerformanceScenarioType getScenarioType() {
		return m_scenarioType;
	}

	/** The chosen expiry; null while none is chosen. */
	public Expiry getExpiry() {
		return m_expiry;
	}

	/** The expiries offered for the scenario, in the order they were added; never null. */
	public Set<Expiry> getExpiries() {
		return Collections.unmodifiableSet(m_expiries);
	}

	/** The performance data of the contract; null until it arrives. */
	public PerformanceData getPerformanceData() {
		return m_performanceData;
	}

	public PortfolioData getPortfolioData() {
		return m_portfolioData;
	}

	/** The values of the last load; null before the first one. */
	public PerformanceValues getValues() {
		return m_values;
	}

	void setContract(MarketDataContract contract) {
		m_contract = contract == null ? MarketDataContract.EMPTY : contract;
	}

	void setScenarioType(PerformanceScenarioType scenarioType) {
		m_scenarioType = scenarioType;
	}

	void setExpiry(Expiry expiry) {
		m_expiry = expiry;
	}

	void setExpiries(Set<Expiry> expiries) {
		m_expiries.clear();
		m_expiries.addAll(expiries);
	}

	void setPerformanceData(PerformanceData performanceData) {
		m_performanceData = performanceData;
	}

	void setPortfolioData(PortfolioData portfolioData) {
		m_portfolioData = portfolioData == null ? PortfolioData.NONE : portfolioData;
	}

	void setValues(PerformanceValues values) {
		m_values = values;
	}
}

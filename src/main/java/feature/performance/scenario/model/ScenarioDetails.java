package feature.performance.scenario.model;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.PerformanceData;
import feature.performance.portfolio.PortfolioData;
import feature.performance.portfolio.PortfolioEntry;
import feature.performance.scenario.PerformanceScenarioType;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.MarketDataContract;

import veldaren.wintab.TabContractSelection;
import veldaren.wintab.WintabCallback;
import veldaren.wintab.WintabTabable;

/**
 * The state of one performance scenario. Each change is told to the callbacks as a
 * ScenarioStateEvent of the matching type; a change of contract is also told to the tab parts
 * that follow the selection.
 */
public class ScenarioDetails implements TabContractSelection {
	private final ScenarioContent m_content;
	private final List<WintabCallback> m_callbacks = new CopyOnWriteArrayList<WintabCallback>();
	private final Set<WintabTabable> m_listeners = new CopyOnWriteArraySet<WintabTabable>();

	ScenarioDetails(PerformanceScenarioType scenarioType) {
		m_content = new ScenarioContent(scenarioType);
	}

	public ScenarioContent getContent() {
		return m_content;
	}

	public PerformanceScenarioType getScenarioType() {
		return m_content.getScenarioType();
	}

	public MarketDataContract getContract() {
		return m_content.getContract();
	}

	public void addListener(WintabCallback callback) {
		m_callbacks.add(callback);
	}

	@Override
	public MarketDataContract getSpread() {
		return getContract();
	}

	@Override
	public boolean isValidContract(MarketDataContract contract) {
		return getContract().sameAs(contract);
	}

	/**
	 * Makes the contract the scenario's one; choosing the current contract again changes nothing.
	 */
	@Override
	public void selectContract(MarketDataContract contract) {
		if (contract == null || isValidContract(contract)) {
			return;
		}
		m_content.setContract(contract);
		ScenarioStateEvent event = new ScenarioStateEvent(PerformanceScenarioEvent.Type.CONTRACT);
		for (WintabTabable listener : m_listeners) {
			listener.modelChanged(event);
		}
		fire(event);
	}

	@Override
	public void addListener(WintabTabable listener) {
		m_listeners.add(listener);
	}

	@Override
	public void removeListener(WintabTabable listener) {
		m_listeners.remove(listener);
	}

	/** The contract selected in another performance view becomes the scenario's contract. */
	public void setSelection(MarketDataContract selection) {
		selectContract(selection);
	}

	/**
	 * The expiries of the selected range, its first and its last, are offered for the scenario.
	 */
	public void setRange(Expiry first, Expiry last) {
		Set<Expiry> expiries = new LinkedHashSet<Expiry>();
		if (first != null) {
			expiries.add(first);
		}
		if (last != null) {
			expiries.add(last);
		}
		m_content.setExpiries(expiries);
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.EXPIRY));
	}

	public void setExpiry(Expiry expiry) {
		m_content.setExpiry(expiry);
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.EXPIRY));
	}

	public void setScenarioType(PerformanceScenarioType scenarioType) {
		m_content.setScenarioType(scenarioType);
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.SCENARIO));
	}

	public void setPerformanceData(PerformanceData performanceData) {
		m_content.setPerformanceData(performanceData);
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.DATA));
	}

	/**
	 * Keeps the portfolio data. An entry of the portfolio replaces the entry of the performance
	 * data, whose price scan stays.
	 */
	public void setPortfolioData(PortfolioData portfolioData) {
		m_content.setPortfolioData(portfolioData);
		if (portfolioData instanceof PortfolioEntry) {
			PerformanceData old = m_content.getPerformanceData();
			m_content.setPerformanceData(new PerformanceData((PortfolioEntry) portfolioData, old == null ? null : old.getAggregatedScan()));
		}
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.DATA));
	}

	/** Works the scenario out again from the data it has. */
	public void refresh() {
		fire(new ScenarioStateEvent(PerformanceScenarioEvent.Type.DATA));
	}

	private void fire(ScenarioStateEvent event) {
		for (WintabCallback callback : m_callbacks) {
			callback.onModelEvent(event);
		}
	}
}

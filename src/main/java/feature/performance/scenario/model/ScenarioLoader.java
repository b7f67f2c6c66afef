package feature.performance.scenario.model;

import com.ib.jolt.ref.time.Expiry;

import feature.performance.RatioType;
import feature.performance.scenario.PerformanceScenarioType;

import feature.probabilitylab.positions.PositionsHost;

import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Works the scenario of the chosen contract out, away from the UI thread, and tells the window
 * of each result.
 */
class ScenarioLoader {
	private final ScenarioModel m_model;
	private MarketDataContract m_savedContract;

	ScenarioLoader(ScenarioModel model) {
		m_model = model;
	}

	/**
	 * A change of the scenario loads it again for the contract of the content. Without a
	 * contract the values are cleared and the window is told at once.
	 */
	void handleStateChange(PerformanceScenarioEvent.Type type, ScenarioContent content) {
		MarketDataContract contract = content.getContract();
		if (MarketDataContract.isEmpty(contract)) {
			content.setValues(null);
			fireEvent(type);
			return;
		}
		ErrorLog.runAsync(new ScenarioLoadTask(this, contract));
	}

	/** Tells the window that the scenario changed. */
	void fireEvent(PerformanceScenarioEvent.Type type) {
		m_model.getWindow().handleEvent(type, ScenarioModel.getDetails(m_model));
	}

	/**
	 * Loads the scenario of the contract with the settings of the tab and the kind and expiry of
	 * the scenario.
	 */
	private void loadScenario(MarketDataContract target) {
		PerformanceScenarioContent settings = m_model.getOrMakeContent();
		ScenarioContent content = ScenarioModel.getDetails(m_model).getContent();
		new ContractLoadTask(this, target, 0, settings.getRatioType(), content.getScenarioType(), content.getExpiry(), settings.getProbabilityPositions()).run();
	}

	/**
	 * Works the values of the contract out from the performance data that the scenario has. A
	 * load for a contract that is no longer the scenario's one is dropped.
	 */
	private void loadContract(MarketDataContract target, int index, RatioType ratioType, PerformanceScenarioType scenarioType, Expiry expiry, PositionsHost positions) {
		ScenarioContent content = ScenarioModel.getDetails(m_model).getContent();
		if (!target.sameAs(content.getContract())) {
			return;
		}
		content.setValues(new PerformanceScenarioValues(scenarioType, target, content.getPerformanceData()));
		// The first contract is kept in the tab's content, so that a restored tab shows it again.
		if (index == 0 && !target.sameAs(m_savedContract)) {
			m_savedContract = target;
			m_model.getOrMakeContent().setContract(target);
		}
	}

	static void loadScenario(ScenarioLoader loader, MarketDataContract target) {
		loader.loadScenario(target);
	}

	static void loadContract(ScenarioLoader loader, MarketDataContract target, Integer index, RatioType ratioType, PerformanceScenarioType scenarioType, Expiry expiry, PositionsHost positions) {
		loader.loadContract(target, index.intValue(), ratioType, scenarioType, expiry, positions);
	}
}

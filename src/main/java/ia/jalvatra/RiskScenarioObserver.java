package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;

import jalvatra.api.RiskMeasureITF;
import jalvatra.api.RiskScenarioITF;

import riskrtp.RiskTransporter;
import riskrtp.RiskTransporterObserver;

/**
 * Observes the risk transporter for its factory: keeps the scenarios it announced and hands each
 * download of risk measures to the factory. Until the count arrives it is 0; a negative count
 * means the transporter failed.
 */
class RiskScenarioObserver implements RiskTransporterObserver {
    final RiskMetricsFactory factory;
    private volatile int scenarioCount;
    private volatile int[] scenarioIds;
    private volatile RiskScenarioITF[] scenarios;
    private volatile int dayScenarioId;

    RiskScenarioObserver(RiskMetricsFactory factory) {
        this.factory = factory;
    }

    /** The number of scenarios the transporter will send, or a negative number on failure. */
    @Override
    public void onScenarioCount(int count) {
        scenarioCount = count;
    }

    /** The scenarios, their ids in the same order, and the id of the scenario of today. */
    @Override
    public void onScenariosDownloaded(RiskScenarioITF[] downloaded, int[] ids, int dayId) {
        scenarios = downloaded.clone();
        dayScenarioId = dayId;
        scenarioIds = ids.clone();
        scenarioCount = ids.length;
    }

    @Override
    public void onRiskMetricsDownloaded(Map<ContractID, RiskMeasureITF[]> downloaded) {
        factory.onRiskMetricsDownloaded(downloaded);
    }

    int scenarioCount() {
        return scenarioCount;
    }

    /** Null until the scenarios are downloaded. */
    int[] scenarioIds() {
        return scenarioIds;
    }

    int scenarioIdAt(int index) {
        return scenarioIds[index];
    }

    int dayScenarioId() {
        return dayScenarioId;
    }

    RiskScenarioITF findScenario(int index) {
        RiskScenarioITF[] all = scenarios;
        return all == null || index < 0 || index >= all.length ? null : all[index];
    }

    /** Forgets the scenarios, so the next download asks the transporter for them again. */
    void clear(RiskTransporter transporter) {
        scenarioIds = null;
        scenarios = null;
        scenarioCount = 0;
    }
}

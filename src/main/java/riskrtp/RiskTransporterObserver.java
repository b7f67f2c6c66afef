package riskrtp;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

import jalvatra.api.RiskMeasureITF;
import jalvatra.api.RiskScenarioITF;

/**
 * Receives the answers of the risk transporter: the number of scenarios (negative on failure),
 * the scenarios themselves, and each download of risk measures.
 */
public interface RiskTransporterObserver {
    void onScenarioCount(int count);

    void onScenariosDownloaded(RiskScenarioITF[] scenarios, int[] ids, int dayId);

    void onRiskMetricsDownloaded(Map<ContractID, RiskMeasureITF[]> downloaded);
}

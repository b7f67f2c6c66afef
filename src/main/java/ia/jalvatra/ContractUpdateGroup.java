package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jalvatra.api.RiskMeasureITF;

/**
 * Turns one download of risk measures into metrics per contract, the n-th measure of a contract
 * belonging to the n-th scenario, completes them against their underlyings and stores them.
 */
class ContractUpdateGroup implements Runnable {
    final RiskMetricsFactory factory;
    final Map<ContractID, RiskMeasureITF[]> downloaded;

    ContractUpdateGroup(RiskMetricsFactory factory, Map<ContractID, RiskMeasureITF[]> downloaded) {
        this.factory = factory;
        this.downloaded = downloaded;
    }

    @Override
    public void run() {
        List<ContractRiskMetrics> metricsList = new ArrayList<>(downloaded.size());
        for (Map.Entry<ContractID, RiskMeasureITF[]> e : downloaded.entrySet()) {
            ContractRiskMetrics metrics = new ContractRiskMetrics(e.getKey());
            RiskMeasureITF[] measures = e.getValue();
            for (int i = 0; i < measures.length; i++)
                metrics.setRiskMetrics(factory.getScenarioIdAt(i), measures[i]);
            metricsList.add(metrics);
        }
        factory.storeMetrics(RiskMetricsFactory.resolveScenarioMetricsOf(factory, metricsList));
    }
}

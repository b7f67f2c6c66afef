package ia.jalvatra;

import com.ib.jolt.ref.contract.ContractID;

import java.util.Map;
import java.util.TreeMap;

import jalvatra.api.RiskMeasureITF;

/**
 * The risk measures of one contract, one per scenario id.
 */
public class ContractRiskMetrics {
    private final ContractID contractId;
    private final Map<Integer, RiskMeasureITF> byScenario = new TreeMap<>();

    public ContractRiskMetrics(ContractID contractId) {
        this.contractId = contractId;
    }

    public ContractID getContractId() {
        return contractId;
    }

    public void setRiskMetrics(int scenarioId, RiskMeasureITF measure) {
        byScenario.put(scenarioId, measure);
    }

    /** Null for a scenario without a measure. */
    public RiskMeasureITF getRiskMetrics(int scenarioId) {
        return byScenario.get(scenarioId);
    }

    /** The scenario ids in ascending order. */
    public int[] getAllScenarioIDs() {
        int[] ids = new int[byScenario.size()];
        int i = 0;
        for (Integer id : byScenario.keySet())
            ids[i++] = id;
        return ids;
    }

    @Override
    public String toString() {
        return contractId + " " + byScenario.keySet();
    }
}

package riskrtp;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.jolt.ref.contract.ContractID;

import jalvatra.api.RiskMeasureITF;
import jalvatra.api.RiskScenarioITF;

/**
 * The client side of the risk metrics feed: which contracts the client wants metrics of, and
 * whether it wants the risk scenarios. The connection sends what is wanted and hands the answers
 * to the metrics factory.
 */
public class RiskTransporter {
    private final Set<ContractID> m_required = new LinkedHashSet<ContractID>();
    private boolean m_scenariosRequested;
    private final List<RiskTransporterObserver> m_observers = new CopyOnWriteArrayList<RiskTransporterObserver>();

    public void addRiskTransporterObserver(RiskTransporterObserver observer) {
        m_observers.add(observer);
    }

    /** The connection's answer: how many scenarios will come, negative when the feed failed. */
    public void scenarioCountReceived(int count) {
        for (RiskTransporterObserver observer : m_observers) {
            observer.onScenarioCount(count);
        }
    }

    /** The connection's answer to {@link #downloadRiskScenarios()}. */
    public void scenariosReceived(RiskScenarioITF[] scenarios, int[] ids, int dayId) {
        for (RiskTransporterObserver observer : m_observers) {
            observer.onScenariosDownloaded(scenarios, ids, dayId);
        }
    }

    /** The connection's answer to {@link #downloadRiskMetrics(ContractID[])}. */
    public void riskMetricsReceived(Map<ContractID, RiskMeasureITF[]> downloaded) {
        for (RiskTransporterObserver observer : m_observers) {
            observer.onRiskMetricsDownloaded(downloaded);
        }
    }

    /** Asks for the risk metrics of the contracts. */
    public synchronized void downloadRiskMetrics(ContractID[] contracts) {
        m_required.addAll(Arrays.asList(contracts));
    }

    /** Says the metrics of the contracts are no longer needed. */
    public synchronized void notRequiredRiskMetrics(ContractID[] contracts) {
        m_required.removeAll(Arrays.asList(contracts));
    }

    /** Asks for the risk scenarios. */
    public synchronized void downloadRiskScenarios() {
        m_scenariosRequested = true;
    }

    /** The contracts whose metrics are wanted, in the order they were first asked for. */
    public synchronized Set<ContractID> getRequired() {
        return Collections.unmodifiableSet(new LinkedHashSet<ContractID>(m_required));
    }

    public synchronized boolean isScenariosRequested() {
        return m_scenariosRequested;
    }
}

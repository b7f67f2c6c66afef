package riskrtp;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.jolt.ref.contract.ContractID;


/**
 * The client side of the risk metrics feed: which contracts the client wants metrics of, and
 * whether it wants the risk scenarios.
 */
public class RiskTransporter {
    private final Set<ContractID> m_required = new LinkedHashSet<ContractID>();
    private boolean m_scenariosRequested;
    private final List<RiskTransporterObserver> m_observers = new CopyOnWriteArrayList<RiskTransporterObserver>();

    public void addRiskTransporterObserver(RiskTransporterObserver observer) {
        m_observers.add(observer);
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
}

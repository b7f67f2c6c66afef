package ia.jalvatra;

import elradex.Scenario;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.MarketDataContract;
import jclient.MarketUpdate;
import jclient.record.RecordListener;
import jclient.record.RecordListenerAdapter;

/**
 * A contract of the risk engine with the scenarios it is valued under. While started, its record
 * is subscribed and every change revalues the active scenarios.
 */
class RiskContract {
    private final MarketDataContract contract;
    private final UpdateGate gate = new UpdateGate();
    private final List<ScenarioHolder> holders = new CopyOnWriteArrayList<>();
    private volatile double value = Double.MAX_VALUE;
    private final RecordListener listener = new RecordListenerAdapter() {
        @Override
        public void onChange(MarketUpdate update) {
            revalue();
        }
    };

    RiskContract(MarketDataContract contract) {
        this.contract = contract;
    }

    /** Adds the scenario, active at once. */
    ScenarioHolder addScenario(Scenario scenario) {
        ScenarioHolder holder = new ScenarioHolder(this, scenario);
        holder.activate();
        holders.add(holder);
        return holder;
    }

    /** Subscribes the record and sends the current events, each only once. */
    void start() {
        new ContractUpdateTask(this, gate, contract).run();
        gate.markDone();
    }

    void stop() {
        contract.getRecord().unsubscribe(listener);
        gate.reset();
    }

    /** The sum of the active scenarios' values, or Double.MAX_VALUE before the first change. */
    double getValue() {
        return value;
    }

    private void revalue() {
        double sum = 0;
        for (ScenarioHolder holder : holders) {
            if (holder.isActive())
                sum += holder.getValue();
        }
        value = sum;
    }

    static RecordListener getListener(RiskContract contract) {
        return contract.listener;
    }

    @Override
    public String toString() {
        return "risk contract " + contract;
    }
}

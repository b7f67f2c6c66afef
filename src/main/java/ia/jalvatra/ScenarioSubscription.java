package ia.jalvatra;

import java.util.Set;
import java.util.TreeSet;

import jalvatra.api.CustomScenarioITF;

/**
 * The subscription of one custom scenario for a set of accounts. It is open from subscribe until
 * its timeout passes; each update recomputes its profit and loss totals.
 */
class ScenarioSubscription {
    private final RiskDataFeeder feeder;
    private final CustomScenarioITF scenario;
    private final String name;
    private final Set<String> accountIds;
    private final boolean replay;
    private final long timeout;
    private final ScenarioTotals totals = new ScenarioTotals(this, null);
    private volatile long deadline = Long.MIN_VALUE;

    ScenarioSubscription(RiskDataFeeder feeder, CustomScenarioITF scenario, String name, Set<String> accountIds,
            boolean replay, long timeout) {
        this.feeder = feeder;
        this.scenario = scenario;
        this.name = name;
        this.accountIds = new TreeSet<>(accountIds);
        this.replay = replay;
        this.timeout = timeout;
    }

    /** Subscribes the accounts and opens the scenario until its timeout. */
    void subscribe() {
        for (String id : accountIds)
            feeder.subscribe(id);
        deadline = System.currentTimeMillis() + timeout;
        if (replay)
            update();
    }

    boolean isOpen() {
        return System.currentTimeMillis() < deadline;
    }

    String getDescription() {
        return name + " #" + scenario.getScenarioId() + " " + accountIds;
    }

    /** The profit and loss of the scenario over the contracts the feeder holds metrics for. */
    void update() {
        totals.unrealized = feeder.scenarioPnl(scenario.getScenarioId());
    }

    double getTotal() {
        return totals.getTotal();
    }

    @Override
    public String toString() {
        return getDescription();
    }
}

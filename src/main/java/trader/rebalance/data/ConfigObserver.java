package trader.rebalance.data;

import java.util.Observable;
import java.util.Observer;

/**
 * Applies the rebalance configuration to the window again whenever it changes.
 */
class ConfigObserver implements Observer {

    final RebalanceActions owner;

    ConfigObserver(RebalanceActions owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable source, Object arg) {
        RebalanceActions.notifyConfigurationChanged(owner);
    }
}

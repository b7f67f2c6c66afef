package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.Callback;

/**
 * Runs when a currency pair lookup of a resolver found nothing. After the second failed lookup
 * the waiting callbacks get null.
 */
class DataRequest implements Runnable {

    final ContractResolver owner;
    final String symbol;

    DataRequest(ContractResolver owner, String symbol) {
        this.owner = owner;
        this.symbol = symbol;
    }

    @Override
    public void run() {
        if (ContractResolver.incrementAttempts(owner) == 2 && ContractResolver.getContract(owner) == null) {
            notifyListeners(owner, null);
        }
    }

    /**
     * Hands the contract to every waiting callback once and empties the list.
     */
    @SuppressWarnings("unchecked")
    static void notifyListeners(ContractResolver resolver, jclient.MarketDataContract contract) {
        List<Callback<jclient.MarketDataContract>> waiting = new ArrayList<Callback<jclient.MarketDataContract>>(ContractResolver.getListeners(resolver));
        ContractResolver.getListeners(resolver).clear();
        for (Callback<jclient.MarketDataContract> callback : waiting) {
            callback.execute(contract);
        }
    }
}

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
    static void notifyListeners(ContractResolver resolver, jclient.Contract2 contract) {
        List<Callback<jclient.Contract2>> waiting = new ArrayList<Callback<jclient.Contract2>>(ContractResolver.getListeners(resolver));
        ContractResolver.getListeners(resolver).clear();
        for (Callback<jclient.Contract2> callback : waiting) {
            callback.execute(contract);
        }
    }
}

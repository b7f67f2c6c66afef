/*
 * Resolves a currency symbol to a market-data contract by looking up its pair with the account's
 * base currency, in both orders. Lookup results go to the client dispatcher as a LookupResultTask,
 * and data requests go there as a DataRequest. Listeners are handed over through a
 * PendingCallbackRunner posted to the client. The static helpers let other classes in the package
 * read the attempt counter, the contract and the listener list, set the contract, and start a data
 * request for a pair.
 */
package portfolio.model;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.LookupOptions;
import jclient.LookupSource;

class ContractResolver implements elrelin.ContractLookupListener {

    private final String symbol;
    private final List<jalrotor.models.Callback<MarketDataContract>> listeners = new ArrayList<jalrotor.models.Callback<MarketDataContract>>();
    private int attempts;
    private MarketDataContract contract;

    public MarketDataContract getContract() {
        return this.contract;
    }

    static AppContext getClient() {
        return AppContext.getInstance();
    }

    static trader.account.AccountInfo getAccountInfo() {
        return ContractResolver.getClient().getAccountInfo();
    }

    public ContractResolver(String symbol) {
        this.symbol = symbol;
        String baseCurrency = ContractResolver.getAccountInfo().getBaseCurrency();
        // Example: symbol CHF with base currency USD starts lookups for both CHF.USD and USD.CHF.
        this.subscribe(symbol + "." + baseCurrency);
        this.subscribe(baseCurrency + "." + symbol);
    }

    @Override
    public Window getOwnerWindow() {
        // The lookup is given no owner window.
        return null;
    }

    public void addListener(jalrotor.models.Callback<MarketDataContract> listener) {
        // The listener is not put in the list here; it is wrapped in a PendingCallbackRunner that
        // is posted to the client.
        ContractResolver.getClient().post(new PendingCallbackRunner(this, listener));
    }

    private void subscribe(String pair) {
        // Each lookup carries a DeferredInvocation for the same pair, along with this object as
        // the lookup listener.
        jclient.selectmenu.SelectMenuHost.lookup(pair, null, this, new DeferredInvocation(this, pair));
    }

    private void requestData(final String pair) {
        ContractResolver.getClient().getDispatcher().dispatch(new DataRequest(this, pair));
    }

    @Override
    public void onLookupResult(LookupSource source, elrelin.SecDefList results, LookupOptions options) {
        ContractResolver.getClient().getDispatcher().dispatch(new LookupResultTask(this, results));
    }

    static int getAttempts(ContractResolver resolver) {
        return resolver.attempts;
    }

    static MarketDataContract getContract(ContractResolver resolver) {
        return resolver.contract;
    }

    static List getListeners(ContractResolver resolver) {
        return resolver.listeners;
    }

    static void resolve(ContractResolver resolver, String pair) {
        resolver.requestData(pair);
    }

    /**
     * Returns the count after the increment, so the first call yields 1.
     */
    static int incrementAttempts(ContractResolver resolver) {
        return ++resolver.attempts;
    }

    static MarketDataContract setContract(ContractResolver resolver, MarketDataContract contract) {
        resolver.contract = contract;
        return contract;
    }

}

package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.PriceCallback;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jfix.AccountUpdate;
import jfix.InstrumentItem;

import jutils.ErrorLog;

import trader.cm.BalanceListener;

/**
 * The market data that the investments of accounts into a model are priced with. For each
 * investment it requests the prices of the contracts that its executor plans to trade, and once all
 * of them are in it publishes the planned instruments to its listener. A change of an account's net
 * liquidation prices the account's investment again.
 */
class PortfolioMarketData {

    private static final int PRICE_TIMEOUT = 5000;
    private static final String NET_LIQUIDATION = "NetLiquidation";

    private final ResultPublisher m_publisher = new ResultPublisher(this, null);
    private final Map<AccountSpec, Pricing> m_pricings = new HashMap<AccountSpec, Pricing>();
    private final Map<AccountSpec, String> m_netLiquidation = new HashMap<AccountSpec, String>();
    private final BalanceListener m_balanceListener = new BalanceListener() {
        @Override
        public void onChange() {
            checkAccounts();
        }
    };

    PortfolioMarketData() {
        AppContext.getInstance().getAccountModel().addListener(m_balanceListener);
    }

    /** Stops watching the accounts; the listener hears null once the pending publications ran. */
    void dispose() {
        AppContext.getInstance().getAccountModel().removeListener(m_balanceListener);
        synchronized (m_pricings) {
            m_pricings.clear();
            m_netLiquidation.clear();
        }
        SwingUtilities.invokeLater(new CallbackRunner(m_publisher));
    }

    void setListener(Callback<List<InstrumentItem>> listener) {
        m_publisher.setListener(listener);
    }

    /** Hands the instruments published last to the listener again. */
    void refreshData() {
        m_publisher.republish();
    }

    /**
     * Prices the investment: the prices of the contracts that the executor plans to trade are
     * requested, and once all of them are in the planned instruments are published.
     */
    void price(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
        synchronized (m_pricings) {
            m_pricings.put(investment.getAccount(), new Pricing(source, investment, executor));
        }
        requestMarketData(source, investment, executor);
    }

    private void requestMarketData(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
        Set<MarketDataContract> contracts = new HashSet<MarketDataContract>();
        for (OrderPlan plan : executor.getPlans()) {
            if (plan.getContract() != null) {
                contracts.add(plan.getContract());
            }
        }
        log("Requesting market data for " + contracts.size() + " contracts of " + investment);
        if (contracts.isEmpty()) {
            onMarketDataComplete(source, investment, executor);
            return;
        }
        Set<MarketDataContract> pending = Collections.synchronizedSet(new HashSet<MarketDataContract>(contracts));
        for (MarketDataContract contract : contracts) {
            requestPrice(pending, contract, source, investment, executor);
        }
    }

    private void requestPrice(final Set<MarketDataContract> pending, final MarketDataContract contract, final MarketDataSource source,
            final Investment investment, final ModelInvestmentExecutor executor) {
        PriceSnapshot snapshot = contract.getMarketData().forPreference(KeepAlivePreference.AS_IS);
        snapshot.requestPrice(PriceType.DEFAULT, PRICE_TIMEOUT, new PriceCallback(snapshot) {
            @Override
            public void onPrice(double price, QuoteRecord record) {
                source.setPrice(contract, price);
                complete();
            }

            @Override
            public void onNoPrice(boolean invalidPrice) {
                log("No price for " + contract.getSymbol() + (invalidPrice ? " (invalid)" : ""));
                complete();
            }

            private void complete() {
                AppContext.getInstance().post(new MarketDataCompletionTask(PortfolioMarketData.this, pending, contract,
                        source, investment, executor));
            }
        });
    }

    void onMarketDataComplete(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
        AppContext.getInstance().post(new DeferredSnapshotTask(this, source, investment, executor));
    }

    /** Publishes the instruments that the executor plans, with their signed quantities. */
    private void processSnapshot(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
        if (executor.isCancelled()) {
            log("Investment cancelled " + investment);
            return;
        }
        List<InstrumentItem> items = new ArrayList<InstrumentItem>();
        for (OrderPlan plan : executor.getPlans()) {
            if (plan.getContract() == null) {
                continue;
            }
            int quantity = plan.getSide() == '2' ? -plan.getQuantity() : plan.getQuantity();
            items.add(new InstrumentItem(plan.getContract().getConid(), quantity));
        }
        log("Priced " + investment + " with " + source.getPrices());
        m_publisher.publish(items);
    }

    /** Prices the investment again, unless it was cancelled meanwhile. */
    void applyUpdate(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
        if (executor.isCancelled()) {
            return;
        }
        requestMarketData(source, investment, executor);
    }

    /** Reads the net liquidation of each priced account and reports the ones that changed. */
    private void checkAccounts() {
        List<AccountSpec> accounts;
        synchronized (m_pricings) {
            accounts = new ArrayList<AccountSpec>(m_pricings.keySet());
        }
        for (AccountSpec account : accounts) {
            String value = String.valueOf(AppContext.getInstance().getAccountModel().forSpec(account).valueForKey(NET_LIQUIDATION));
            String last;
            synchronized (m_pricings) {
                last = m_netLiquidation.put(account, value);
            }
            if (last != null && !last.equals(value)) {
                new AccountRequestCallback(this, account).execute(new AccountUpdate(account, NET_LIQUIDATION, value, 0));
            }
        }
    }

    void log(String message) {
        ErrorLog.log("PortfolioMarketData " + message);
    }

    /** A change of the account's net liquidation prices its investment again on the task queue. */
    static void handleAccountData(PortfolioMarketData data, AccountSpec account, AccountUpdate update) {
        if (!NET_LIQUIDATION.equals(update.getFieldName())) {
            return;
        }
        Pricing pricing;
        synchronized (data.m_pricings) {
            pricing = data.m_pricings.get(account);
        }
        if (pricing != null) {
            data.log("NetLiquidation of " + account + " is now " + update.getValue());
            AppContext.getInstance().post(new DeferredUpdate(data, pricing.source, pricing.investment, pricing.executor));
        }
    }

    static void accessProcessSnapshot(PortfolioMarketData data, MarketDataSource source, Investment investment,
            ModelInvestmentExecutor executor) {
        data.processSnapshot(source, investment, executor);
    }

    /** The prices, investment and executor of one account. */
    private static final class Pricing {
        final MarketDataSource source;
        final Investment investment;
        final ModelInvestmentExecutor executor;

        Pricing(MarketDataSource source, Investment investment, ModelInvestmentExecutor executor) {
            this.source = source;
            this.investment = investment;
            this.executor = executor;
        }
    }
}

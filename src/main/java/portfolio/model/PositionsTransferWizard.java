/*
 * Wizard that moves the positions of selected accounts into the named model. loadAccounts, reached
 * through loadAccountsOf, builds one ModelTransferPlan per selected account and subscribes to each
 * account's data. It waits for that data, gathering positions per contract into AccountRates and
 * entries per key into AccountModel. It then waits again while each contract's prices load, and
 * drops models with too few entries. transfer hands every plan the gathered mark prices, then
 * either submits at once or subscribes to the message bus. The step, close and refresh helpers
 * share this state through the static accessors and are disposed on close.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.awt.Dimension;
import java.awt.Window;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.SubscriptionKey;

import ji18n.Language;

import jtable.basic.TextRenderer;

import feature.configure.AccountSelection;
import feature.wizard.AbstractWizardController;
import feature.wizard.Refreshable;
import feature.wizard.WizardState;

import jfix.InstrumentDetails;
import jfix.RateSource;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import trader.common.HelpPage;
import trader.common.PopupException;

import portfolio.AccountEntry;
import portfolio.Position;

public class PositionsTransferWizard extends AbstractWizardController {
    private static final TextRenderer TEXT_RENDERER = new TextRenderer();
    private final String modelName;
    /**
     * One AccountRates per contract, gathering that contract's positions across all loaded
     * accounts.
     */
    private Map<MarketDataContract, AccountRates> markPrices = new HashMap<MarketDataContract, AccountRates>();
    private final StepHelper stepHelper = new StepHelper(this);
    private final CloseHelper closeHelper = new CloseHelper(this);
    private final RefreshHelper refreshHelper = new RefreshHelper(this);
    /**
     * One AccountModel per entry key, filled with the matching entries from each account.
     */
    private Map<String, AccountModel> accountModels = new HashMap<String, AccountModel>();
    /**
     * One transfer plan per selected account key.
     */
    private Map<String, ModelTransferPlan> accountLoaders = new HashMap<String, ModelTransferPlan>();

    @Override
    protected WizardState createState() {
        // The step helper doubles as the wizard's state.
        return stepHelper;
    }

    protected Dimension defaultSize() {
        return new Dimension(600, 300);
    }

    @Override
    public String getTitle() {
        return Language.format("Model_Positions_Transfer", AccountSpec.toDisplayName(this.modelName));
    }

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    public PositionsTransferWizard(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public void transfer(Refreshable refreshable) throws PopupException {
        // Every plan receives the same contract-to-rates map before the submission.
        for (ModelTransferPlan loader : accountLoaders.values()) {
            ModelTransferPlan.accessSendPositions(loader, markPrices);
        }
        // submit right away when connected, otherwise load the accounts once the subscription reports back
        if (getSession().getConnectionStatus().isReady()) {
            getSession().getModelServices().getTransferService().submit(new TransferCallback(this, null), new ErrorCallback(this));
        } else {
            subscribe();
        }
    }

    private void subscribe() {
        // Each call registers a new SubscribeCallback.
        AppContext.getInstance().getMessageBus().addListener(new SubscribeCallback(this));
    }

    @Override
    public void onClose() {
        stepHelper.dispose();
        closeHelper.dispose();
        refreshHelper.dispose();
    }

    @Override
    public HelpPage getHelpPage() {
        return null;
    }

    @Override
    public boolean onShow(Window wnd, Refreshable refreshable) {
        return true;
    }

    @Override
    public boolean canFinish() {
        return true;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    private void loadAccounts(List<AccountSelection> accounts) {
        // The maps are replaced rather than cleared, so a repeated load starts from empty data.
        this.markPrices = new HashMap<MarketDataContract, AccountRates>();
        accountModels = new HashMap<String, AccountModel>();
        // Plans go into a local map, which replaces the field in one assignment once it is filled.
        final Map<String, ModelTransferPlan> accountLoaders = new HashMap<String, ModelTransferPlan>();
        for (AccountSelection selection : accounts){
            accountLoaders.put(selection.getKey(), new ModelTransferPlan(selection.getKey(), modelName));
        }
        this.accountLoaders = accountLoaders;
        // The plans are stored before this check, so an empty selection leaves an empty plan map
        // and no data.
        if(accounts.isEmpty()) {
            ErrorLog.alert("No accounts have been selected");
            return;
        }
        // Order matters: account data must fill markPrices before loadMarkPrices counts and
        // queries its contracts.
        loadAccountData(accounts);
        loadMarkPrices();
        // Drops each model with fewer entries than the step helper's account count; e.g. with a
        // count of 3, a model holding 2 entries is removed.
        final int accountCount = stepHelper.countAccounts().size();
        Iterator<Map.Entry<String, AccountModel>> it = accountModels.entrySet().iterator();
        while(it.hasNext()) {
            if(it.next().getValue().getEntryCount() < accountCount) {
                it.remove();
            }
        }
    }

    private void loadAccountData(List<AccountSelection> accounts) {
        SynchronousQueue<AccountData> q1 = new SynchronousQueue<AccountData>();
        // The same listener, counter and queue serve every subscription; the counter starts at the
        // number of accounts.
        AtomicInteger count = new AtomicInteger(accounts.size());
        AccountLoadListener cb = new AccountLoadListener(this, count, q1);
        for (AccountSelection snfo : accounts) {
            getSession().getAccountDataService().subscribe(new SubscriptionKey(snfo.getKey(), "Core"), cb);
        }
        // wait for the listener to report that all accounts are loaded; its report is lost when the
        // last account comes before this thread waits, so the count is read again meanwhile
        if (count.get() > 0) {
            try {
                // Each poll waits at most 100 ms, so the loop ends on a report or, within 100 ms,
                // once the counter reaches zero.
                while (q1.poll(100, TimeUnit.MILLISECONDS) == null && count.get() > 0) {
                }
            } catch (InterruptedException e) {
                // go on with what has been loaded
            }
        }
        ErrorLog.debug("all account data loaded for model transfer: model=%s", new Object[] { modelName });
    }

    private void loadMarkPrices() {
        SynchronousQueue<Object> q2 = new SynchronousQueue<Object>();
        // The counter starts at the number of contracts; with none, there is no wait.
        AtomicInteger count = new AtomicInteger(markPrices.size());
        for (Map.Entry<MarketDataContract, AccountRates> fx : markPrices.entrySet()) {
            fx.getValue().requestPrices(new MarkPriceLoadListener(this, count, q2));
        }
        // wait once for the listener to report that all prices are loaded
        if (count.get() > 0) {
            try {
                q2.take();
            } catch (InterruptedException e) {
                // go on with what has been loaded
            }
        }
        ErrorLog.debug("all Mark Prices loaded for model transfer: model=%s", new Object[] { modelName });
    }

    private void addPosition(Position item) {
        final MarketDataContract key = item.getContract();
        // Positions without a contract, of an unsupported type, or with zero quantity get no mark
        // price entry.
        if(key == null) return;
        if(key.getType() == InstrumentDetails.UNSUPPORTED) return;
        if(item.getQuantity() == 0) return;
        AccountRates fx = markPrices.get(key);
        // The first position of a contract creates its AccountRates; later positions add to it.
        if(fx == null) {
            fx = new AccountRates(this, key);
            markPrices.put(key, fx);
        }
        fx.addPosition(item);
    }

    private void handleAccountData(AccountData data) {
        for (Object p : data.getPositions()) {
            addPosition((Position) p);
        }
        for (Object entry : data.getEntries()) {
            AccountEntry item = (AccountEntry) entry;
            // Entries keyed BASE and entries without positions are skipped. The rest are grouped
            // by key, so a key found in several accounts adds several entries to one model.
            if("BASE".equals(item.getKey())) continue;
            if(!item.hasPositions()) continue;
            AccountModel acc = accountModels.get(item.getKey());
            if(acc == null) {
                acc = new AccountModel(this, item.getKey());
                accountModels.put(item.getKey(), acc);
            }
            acc.addEntry(item);
        }
        ErrorLog.trace(" handled account %s", new Object[] { data.getName() });
    }

    /**
     * Rounds by the default price rule and never returns less than 0.01: an amount that rounds to
     * 0 gives 0.01, and an amount that ErrorLog.isValid rejects also gives 0.01.
     */
    public static double atLeastMinimum(double amount) {
        if(ErrorLog.isValid(amount)) {
            return Math.max(0.01, PriceRule.DEFAULT.round(amount));
        }
        return 0.01;
    }

    /**
     * Returns the rate for the key from the cache, fetching and caching it when absent.
     */
    private static double lookupRate(Map<String, Double> m, String key) {
        Double price = m.get(key);
        if(price == null) {
            price = RateSource.getInstance().getRate(key);
            m.put(key, price);
        }
        return price;
    }

    // accessors used by the helper classes of this wizard

    static void requestSubscription(PositionsTransferWizard wizard) {
        wizard.subscribe();
    }

    static Map getAccountLoaders(PositionsTransferWizard wizard) {
        return wizard.accountLoaders;
    }

    static void handleAccountDataOf(PositionsTransferWizard wizard, AccountData data) {
        wizard.handleAccountData(data);
    }

    static AppContext appContext() {
        return getSession();
    }

    static CloseHelper getCloseHelper(PositionsTransferWizard wizard) {
        return wizard.closeHelper;
    }

    static void loadAccountsOf(PositionsTransferWizard wizard, List accounts) {
        wizard.loadAccounts(accounts);
    }

    static RefreshHelper getRefreshHelper(PositionsTransferWizard wizard) {
        return wizard.refreshHelper;
    }

    static StepHelper getStepHelper(PositionsTransferWizard wizard) {
        return wizard.stepHelper;
    }

    static Map getMarkPrices(PositionsTransferWizard wizard) {
        return wizard.markPrices;
    }

    static Map getAccountModels(PositionsTransferWizard wizard) {
        return wizard.accountModels;
    }

    static TextRenderer getTextRenderer() {
        return TEXT_RENDERER;
    }

    static double lookupCachedRate(Map map, String key) {
        return lookupRate(map, key);
    }

    static String getModelName(PositionsTransferWizard wizard) {
        return wizard.modelName;
    }
}

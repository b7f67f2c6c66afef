package portfolio.model;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.AccountBalance;

import jclient.AccountAmountMap;
import jclient.AccountsNlv;
import jclient.AppContext;
import jclient.ClientServices;
import jclient.MarketDataContract;
import jclient.ContractDirectory;

import jfa.models.Model;

import jfix.BalanceList;

import jutils.ErrorLog;
import jutils.async.ResultCallback;

import portfolio.PortfolioPosition;

import talrenex.PositionCalculator;

import trader.cm.CurrencyConverter;

/**
 * Loads and values the portfolio of one model: the contracts it holds, their mark prices and
 * deliverable values, and the targets built from them. Its tasks run on the session's task queue.
 */
class ModelManager {

    private static final AtomicInteger ID_COUNTER = new AtomicInteger();

    private final int m_id = ID_COUNTER.incrementAndGet();
    private final AccountSpec m_model;
    private final MarketDataSource m_prices;
    private final Map<Integer, MarketDataContract> m_contracts = new HashMap<Integer, MarketDataContract>();
    private final Map<Integer, Double> m_dlvPerContract = new HashMap<Integer, Double>();

    ModelManager(AccountSpec model, MarketDataSource prices) {
        m_model = model;
        m_prices = prices;
    }

    int getId() {
        return m_id;
    }

    /** The id that the orders of the model carry. */
    int getModelId() {
        return m_id;
    }

    AppContext getSession() {
        return getAppContext();
    }

    static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    static void log(String format, Object... args) {
        ErrorLog.log(args.length == 0 ? format : String.format(format, args));
    }

    /** The services of the session that the model's data is requested from. */
    static ClientServices services() {
        return getAppContext().getPortfolioServices();
    }

    static CurrencyConverter getRates() {
        return getAppContext().getCurrencyConverter();
    }

    static AccountSpec accessModel(ModelManager manager) {
        return manager.m_model;
    }

    /** Runs the task on the session's task queue; a failure is logged with the model. */
    void execute(Runnable task) {
        getSession().post(new ErrorLoggingTask(this, task));
    }

    /** The callback answers on the session's task queue instead of the thread that answered. */
    static <T> Callback<T> accessWrapCallback(final ModelManager manager, final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void execute(final T value) {
                manager.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(value);
                    }
                });
            }
        };
    }

    void showMessage(String message) {
        log("Model-%s %s", m_id, message);
    }

    void submit(ModelInvestmentExecutor executor) {
        executor.submit();
    }

    /** Called once every order of the model was created. */
    void onOrdersCreated() {
        showMessage("all orders created");
    }

    /** Called once every order of the model was created and shown in its order table. */
    void onAllOrdersCreated() {
        onOrdersCreated();
    }

    static void registerContract(ModelManager manager, MarketDataContract contract) {
        synchronized (manager.m_contracts) {
            manager.m_contracts.put(contract.getConid(), contract);
        }
    }

    MarketDataContract getContract(Integer conid) {
        synchronized (m_contracts) {
            return m_contracts.get(conid);
        }
    }

    static Map<Integer, Double> getDlvPerContract(ModelManager manager) {
        return manager.m_dlvPerContract;
    }

    /** The mark price of the contract, or Double.MAX_VALUE while it is not known. */
    double getMarkPrice(MarketDataContract contract) {
        return m_prices.getPrice(contract);
    }

    double getPrice(MarketDataContract contract) {
        return getMarkPrice(contract);
    }

    /** The value of one contract: the mark price times the multiplier. */
    double getMarketValue(MarketDataContract contract) {
        double mark = getMarkPrice(contract);
        return ErrorLog.isValid(mark) && mark != Double.MAX_VALUE ? mark * contract.getMultiplier() : Double.NaN;
    }

    /** The NLV answer is current when every account of it has a valid value. */
    static boolean isNlvCurrent(AccountsNlv nlv) {
        if (nlv == null || nlv.isEmpty()) {
            return false;
        }
        for (Double value : nlv.values()) {
            if (value == null || !ErrorLog.isValid(value)) {
                return false;
            }
        }
        return true;
    }

    static Set<AccountSpec> getAccounts(AccountsNlv nlv) {
        return nlv.keySet();
    }

    /**
     * A model held by more than one account is valued from a global snapshot; a model of one
     * account is built from its own target data.
     */
    static boolean requiresSnapshot(AccountsNlv nlv) {
        return getAccounts(nlv).size() > 1;
    }

    void addCash(PositionItem target, CashAmounts cash) {
        for (Map.Entry<String, Double> e : cash.entrySet()) {
            if (e.getValue() != null) {
                target.addCash(e.getKey(), e.getValue());
            }
        }
    }

    void addTradables(PositionItem target, Tradables tradables) {
        addCash(target, tradables);
    }

    /** Drops the positions and cash amounts that net to zero. */
    void completeTarget(PositionItem target) {
        target.getPositions().values().removeIf(quantity -> quantity == null || quantity == 0);
        target.getCash().values().removeIf(amount -> amount == null || amount == 0);
    }

    /** The core model is never deleted, so a full divestment keeps it. */
    boolean isModelRetained() {
        return m_model.isCore();
    }

    /**
     * Answers the positions and cash of the account as the session holds them once its balances
     * are known; the answer comes on the task queue.
     */
    void requestAccountData(final AccountSpec account, Callback<PositionItem> callback) {
        final Callback<PositionItem> answer = accessWrapCallback(this, callback);
        getSession().getServices().getAccountDataProcessor().requestAccountData(account, new ResultCallback<PositionCalculator>() {
            @Override
            public void onResult(PositionCalculator positions) {
                AccountSnapshot snapshot = new AccountSnapshot(account, "Account" + m_id, true);
                for (Integer conid : positions.getConids()) {
                    int quantity = (int) Math.round(positions.quantity(conid));
                    if (quantity != 0) {
                        snapshot.getPositions().put(conid, quantity);
                    }
                }
                BalanceList balances = getSession().getAccountModel().getBalances(account.getAccountId());
                if (balances != null) {
                    for (AccountBalance balance : balances) {
                        if (!"BASE".equals(balance.getCurrency())) {
                            snapshot.getCash().put(balance.getCurrency(), balance.getAmount());
                        }
                    }
                }
                answer.execute(new PositionItem(snapshot));
            }
        });
    }

    /** Registers the contracts of the data's positions that the session knows, so that they can be valued. */
    void prepareData(PositionItem data) {
        ContractDirectory contracts = getAppContext().getContracts();
        for (Integer conid : data.getPositions().keySet()) {
            if (getContract(conid) == null) {
                MarketDataContract contract = contracts.find(conid);
                if (contract != null) {
                    registerContract(this, contract);
                }
            }
        }
    }

    /**
     * Loads the portfolio of the model in the account, valued with the account's net liquidation;
     * the callback hears it on the task queue.
     */
    static void accessLoadModel(ModelManager manager, AccountSpec spec, Callback<PortfolioModel> callback) {
        AccountsNlv nlv = new AccountsNlv();
        nlv.put(spec, getAppContext().getAccountModel().forSpec(spec).valueForKey("NetLiquidation"));
        accessBuildFromTargetData(manager, spec, nlv, callback);
    }

    /**
     * Builds the portfolio of the model in the account from the account's own positions and cash,
     * valued with the given net liquidation values; the callback hears it on the task queue.
     */
    static void accessBuildFromTargetData(final ModelManager manager, final AccountSpec spec, final AccountsNlv nlv,
            final Callback callback) {
        manager.requestAccountData(spec, new Callback<PositionItem>() {
            @Override
            public void execute(PositionItem positions) {
                callback.execute(buildModel(manager, spec, nlv, positions));
            }
        });
    }

    /**
     * The portfolio of the model in the account: the positions and cash, the net liquidation
     * values, the model's targets and the currency pair of each cash currency that the session
     * knows.
     */
    static PortfolioModel buildModel(ModelManager manager, AccountSpec spec, AccountsNlv nlv, PositionItem positions) {
        AppContext app = getAppContext();
        CashAmounts cash = new CashAmounts();
        cash.putAll(positions.getCash());
        AccountCashMap cashes = new AccountCashMap();
        cashes.put(spec, cash);
        PortfolioModel portfolio = new PortfolioModel(nlv, positions, cashes, app.getAllocations().getModels().find(spec.getModelId()));
        portfolio.setCurrencyPairs(findCurrencyPairs(positions.getCash().keySet()));
        portfolio.setRestricted(new ModelSnapshotMap());
        log("Model-%s loaded %s", manager.m_id, spec);
        return portfolio;
    }

    /** The FX contract of each currency other than the base currency that the session knows. */
    private static CurrencyPairMap findCurrencyPairs(Set<String> currencies) {
        String base = getAppContext().getAccountInfo().getBaseCurrency();
        CurrencyPairMap pairs = new CurrencyPairMap();
        for (String currency : currencies) {
            MarketDataContract pair = getAppContext().getContracts().lookup(currency);
            if (!currency.equals(base) && !MarketDataContract.isEmpty(pair) && base.equals(pair.getCurrency())) {
                pairs.put(currency, pair);
            }
        }
        return pairs;
    }

    /**
     * The option ratios of the positions: for each option whose underlying is held too, the
     * options held per share of the underlying.
     */
    private static ResultMap computeRatios(PositionItem positions) {
        ResultMap ratios = new ResultMap();
        for (Map.Entry<Integer, Integer> position : positions.getPositions().entrySet()) {
            MarketDataContract option = MarketDataContract.forConid(position.getKey());
            if (!option.isOption() || option.getUnderlying() == null) {
                continue;
            }
            Integer underlying = positions.getPositions().get(option.getUnderlying().getConid());
            if (underlying != null && underlying != 0) {
                ratios.put(position.getKey(), (double) position.getValue() * option.getMultiplier() / underlying);
            }
        }
        return ratios;
    }

    /**
     * Loads the ideal model of the model in the account: the portfolio, its option ratios and then
     * the ideal model held in it; the callback hears the ideal model.
     */
    static void loadPosition(final ModelManager manager, AccountSpec spec, final Callback<PortfolioIdealModel> callback) {
        accessLoadModel(manager, spec, new Callback<PortfolioModel>() {
            @Override
            public void execute(PortfolioModel portfolio) {
                new OptionRatiosCallback(manager, portfolio, callback).execute(computeRatios(PortfolioModel.positionsOf(portfolio)));
            }
        });
    }

    /**
     * The ideal model of the portfolio: the model's cash in the portfolio's currencies, converted
     * with the portfolio's currency pairs; the load goes on with it.
     */
    static void loadIdealModel(ModelManager manager, PortfolioModel portfolio, Callback callback) {
        PositionItem positions = PortfolioModel.positionsOf(portfolio);
        PortfolioIdealModel idealModel = new PortfolioIdealModel(new IdealModel(positions.getAccountCode().getModelId()), portfolio);
        CurrencyContracts fx = new CurrencyContracts();
        if (portfolio.getCurrencyPairs() != null) {
            fx.putAll(portfolio.getCurrencyPairs());
        }
        PortfolioIdealModel.setFx(idealModel, fx);
        onFxReceived(manager, idealModel, callback);
    }

    /**
     * Bootstraps the model from the account's data: the contracts of its positions are registered
     * so that they can be valued; the listener hears how it ended.
     */
    static void handleBootstrapData(ModelManager manager, AccountData data, Callback listener) {
        if (data == null) {
            log("Model-%s no account data to bootstrap from", manager.m_id);
            listener.execute(IdealModelsManager.BootstrapResult.CalculationError);
            return;
        }
        for (PortfolioPosition position : data.getPositions()) {
            registerContract(manager, position.getContract());
        }
        log("Model-%s bootstrapped from %s with %s positions", manager.m_id, data.getName(), data.getPositions().size());
        listener.execute(IdealModelsManager.BootstrapResult.OK);
    }

    /**
     * The global model is finished once the deliverables of its ideal model are resolved; the
     * callback hears the ideal model.
     */
    static void finishGlobal(ModelManager manager, AccountAmountMap amounts, IdealModel idealModel, Model model, Callback callback) {
        log("Model-%s global model %s finished for %s accounts: %s", manager.m_id, model, amounts.size(), idealModel);
        callback.execute(idealModel);
    }

    /** The FX contracts are stored on the ideal model; the load goes on with it. */
    static void onFxReceived(ModelManager manager, PortfolioIdealModel idealModel, Callback callback) {
        log("Model-%s FX stored for %s", manager.m_id, PortfolioIdealModel.getModel(idealModel).getName());
        callback.execute(idealModel);
    }
}

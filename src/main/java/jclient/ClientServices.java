package jclient;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

import cybezo.OrderLookup;
import elrelin.ProcessHandler;
import feature.ad.AdTracker;
import feature.dividends.DividendPayment;
import feature.dividends.DividendsCallback;
import feature.dividends.DividendsResponse;
import elradex.Decimals;
import feature.combo.position.ComboContext;
import feature.derivatives.DerivativeDispatcher;
import feature.evrule.EvRule;
import feature.evrule.EventRuleSet;
import feature.rss.NewsServices;
import feature.rss.NewsTagServices;
import feature.rss.newswire.NewsProvider;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewsSources;
import feature.rss.newswire.Newswire;
import feature.rss.newswire.NewswireService;
import feature.rss.newswire.SourceRegistry;
import feature.selector.FeatureKey;
import jclient.record.KeepAlivePreference;
import jfix.InstrumentRef;
import jfix.AccountPositionMap;
import jalrotor.def.AccountSpec;
import jalrotor.position.AccountPosition;
import talrenex.PositionCalculator;
import jutils.ErrorLog;
import solleza.update.GapFillManager;
import trader.common.data.ContractLoadCallback;
import trader.constrained.TickerConstraints;
import java.awt.BorderLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import cybezo.IndicativeContractCache;
import jfix.InstrumentDetails;
import jfix.SecDefRequest;
import jutils.ValueCallback;
import veldaren.ComponentWrapper;
import elrelin.batch.BatchHandler;
import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The services of the client: the named components registered by the features (looked up by
 * name), the dividends and virtual positions kept per contract, and the user messages.
 */
public class ClientServices {
    /** Makes the charts of the windows. */
    public static final Charts charts = new Charts();

    /** How long a quote request waits for the bid and ask, in milliseconds. */
    private static final int QUOTE_TIMEOUT = 5000;

    private final Map<String, Object> m_components = new ConcurrentHashMap<String, Object>();
    private final PriceFormats m_formats = new PriceFormats();
    private final HistogramHandler m_histogramHandler = new HistogramHandler();
    private final Map<Integer, List<?>> m_dividends = new ConcurrentHashMap<Integer, List<?>>();
    private final Map<Integer, Double> m_virtualPositions = new ConcurrentHashMap<Integer, Double>();
    private final NewswireService m_newsService = new NewswireService();
    private final Newswire m_newswire = new Newswire();
    private final NewsServices m_newsServices = new NewsServices(NewsTagServices.DEFAULT);
    private final ContentStore m_contentStore = new ContentStore();
    private final TitleEvents m_titleEvents = new TitleEvents();
    private final TransferService m_transferService = new TransferService();
    private final IdealModels m_idealModels = new IdealModels();
    private final portfolio.model.SnapshotService m_snapshotService = new portfolio.model.SnapshotService();
    private feature.company.fundamentals.FundamentalsDataManager m_fundamentalsData;
    private final AccountDataProcessor m_accountDataProcessor = new AccountDataProcessor();
    private final IndicativeContractCache m_contractResolver = new IndicativeContractCache();
    private final AdTracker m_adTracker = new AdTracker();
    private final SpecAdjuster m_specAdjuster = new SpecAdjuster();
    private final ValueConverter m_valueConverter = new ValueConverter();
    private final Map<Integer, Decimals> m_positionData = new ConcurrentHashMap<Integer, Decimals>();
    private final List<EvRule> m_eventRules = new CopyOnWriteArrayList<EvRule>();
    private final BondFactors m_bondFactors = new BondFactors();
    private final PriceEstimator m_estimator = new PriceEstimator(m_bondFactors);
    private final DataViews m_dataViews = new DataViews();
    private final AdjustmentService m_adjustmentService = new AdjustmentService();
    private final ScheduleMgr m_scheduleMgr = new ScheduleMgr();
    private GapFillManager m_gapFillManager;
    private volatile boolean m_loadFilterAtLogin;
    private volatile boolean m_pending;
    private volatile boolean m_directExercise;
    private volatile boolean m_batchMode;

    {
        // the session's loader of option chains and other derivatives, looked up by the tools
        register("LightWeightDerivativeRequestManager", new DerivativeDispatcher());
    }

    {
        // the user's browser, which the settings' links open pages in
        register("WebBrowserMgr", new jclient.action.WebBrowserMgr());
    }

    {
        // the session's FYI notifications, which the FYI views look up
        register("FYIMgr", feature.fyi.FyiManager.create());
    }

    /** Reads the data of the accounts once. */
    public AccountDataProcessor getAccountDataProcessor() {
        return m_accountDataProcessor;
    }

    /** Clears the transfers between the models of the accounts. */
    public TransferService getTransferService() {
        return m_transferService;
    }

    /** Answers the position snapshots of the accounts and their ideal models. */
    public portfolio.model.SnapshotService getSnapshotService() {
        return m_snapshotService;
    }

    /** The ideal models of the session. */
    public IdealModels getIdealModels() {
        return m_idealModels;
    }

    public DataViews getDataViews() {
        return m_dataViews;
    }

    /** Registers a component under its name; a later registration replaces it. */
    /** Hands the scanner's histograms to the listeners that asked for them. */
    public HistogramHandler getHistogramHandler() {
        return m_histogramHandler;
    }

    /** The formats of the prices that the FX cells show. */
    public PriceFormats getFormats() {
        return m_formats;
    }

    public void register(String name, Object component) {
        m_components.put(name, component);
    }

    /** Registers the handler of security definition answers under its name. */
    public void register(ProcessHandler handler) {
        register(handler.getName(), handler);
    }

    /** Hands a selection made on an exercise suggestion to the registered components that follow selections. */
    public void handleSelection(pelbetec.selection.Selection selection) {
        for (Object component : m_components.values()) {
            if (component instanceof pelbetec.selection.SelectionListener) {
                ((pelbetec.selection.SelectionListener) component).onSelectionChanged(selection);
            }
        }
    }

    /** Removes the component registered under the name; returns it, or null when there was none. */
    public Object unregister(String name) {
        return name == null ? null : m_components.remove(name);
    }

    /** The account that the models of the session are held under: the session's own account. */
    public String getCoreAccount() {
        return AppContext.getInstance().getCurrentAccount();
    }

    /** Asks the server for the contract of the request; the handler takes the answer. */
    public void lookup(jfix.ContractRequest request, SecDefHandler handler) {
        AppContext.getInstance().requestSecDefs(request.toSecDefRequest(), "Contract", handler);
    }

    /** The routes that orders for the contract on the exchange may take: see {@link #getRoutes(String, InstrumentDetails, boolean)}, SMART included. */
    public List<String> getRoutes(String exchange, InstrumentDetails type, int conid) {
        return getRoutes(exchange, type, true);
    }

    /**
     * The routes that orders of the type on the exchange may take: the default routing list, with
     * SMART first when asked for, then the exchange itself (for cash, its dealing venue) when the
     * list lacks it. The list is the caller's to change.
     */
    public List<String> getRoutes(String exchange, InstrumentDetails type, boolean withSmart) {
        List<String> routes = new ArrayList<String>(withSmart ? jfix.ExchangeNames.getRoutingListAll() : jfix.ExchangeNames.getRoutingList());
        String own = jfix.ExchangeNames.resolveExchange(jfix.ExchangeNames.normalizeExchange(exchange), type);
        if (own != null && own.length() > 0 && !routes.contains(own) && (withSmart || !jfix.ExchangeNames.isSmart(own))) {
            routes.add(own);
        }
        return routes;
    }

    /** The component registered under the name, or null when there is none. */
    public Object lookup(String name) {
        return name == null ? null : m_components.get(name);
    }

    public Object get(String name) {
        return lookup(name);
    }

    /**
     * Shows the tool that a feature registered under the name, for the contract and exchange: a
     * registered callback hears the contract and exchange. The callback hears whether a tool took
     * the request.
     */
    @SuppressWarnings("unchecked")
    public void showTool(int conid, String exchange, String name, jalrotor.models.Callback<Boolean> callback) {
        Object tool = lookup(name);
        boolean shown = tool instanceof jalrotor.models.Callback;
        if (shown) {
            ((jalrotor.models.Callback<ConidExchangePair>) tool).execute(new ConidExchangePair(conid, exchange));
        }
        callback.execute(shown);
    }

    /**
     * A new instance of the class registered under the name; a registered object that is not a
     * class is returned as it is.
     */
    public Object create(String name) throws ReflectiveOperationException {
        Object registered = lookup(name);
        if (registered == null) {
            throw new ClassNotFoundException(name);
        }
        return registered instanceof Class ? ((Class<?>) registered).getDeclaredConstructor().newInstance() : registered;
    }

    public Object getService(String name) {
        return lookup(name);
    }

    // ---- dividends and positions ------------------------------------------------------------

    /** Keeps the dividend payments of a contract. */
    public void put(int conid, List<?> payments) {
        m_dividends.put(conid, payments);
    }

    /**
     * The schedule projected from the dividend payments kept for the contract's underlying, or for
     * the contract itself when it has none; null while none are kept.
     */
    public feature.dividends.DerivedSchedule getDerivedSchedule(MarketDataContract contract) {
        MarketDataContract source = contract.getUnderlying() != null ? contract.getUnderlying() : contract;
        List<?> kept = m_dividends.get(source.conid());
        if (kept == null)
            return null;
        List<DividendPayment> payments = new ArrayList<DividendPayment>();
        for (Object payment : kept) {
            if (payment instanceof DividendPayment)
                payments.add((DividendPayment) payment);
        }
        return new feature.dividends.DerivedSchedule(payments, false);
    }

    /** The service that answers dividend requests. */
    public ClientServices getDividendsService() {
        return this;
    }

    /**
     * Answers the callback with the dividend payments kept for the contract, none when none are
     * known; the symbol, currency and type name the instrument in the request.
     */
    public void requestDividends(int conid, String symbol, String currency, InstrumentDetails secType, DividendsCallback callback) {
        List<?> kept = m_dividends.get(conid);
        List<DividendPayment> payments = new ArrayList<DividendPayment>();
        if (kept != null) {
            for (Object payment : kept) {
                if (payment instanceof DividendPayment)
                    payments.add((DividendPayment) payment);
            }
        }
        callback.onDividends(new DividendsResponse(payments));
    }

    /**
     * Answers the listener for the contract: with the schedule of the dividend payments kept for it,
     * or plainly when none are kept. The price, currency and expiry name the position in the request.
     */
    public void requestDividends(com.ib.jolt.ref.contract.ContractID id, double price, String currency, String expiry,
            feature.dividends.DividendListener listener) {
        List<?> kept = m_dividends.get(id.getConid());
        if (kept == null) {
            listener.onReply();
            return;
        }
        List<DividendPayment> payments = new ArrayList<DividendPayment>();
        for (Object payment : kept) {
            if (payment instanceof DividendPayment)
                payments.add((DividendPayment) payment);
        }
        listener.onReplyDetail(new feature.dividends.DividendDetails(id.getConid(),
                new feature.dividends.DerivedSchedule(payments, false)));
    }

    /** The dividend payments kept for the contract, empty when none are known. */
    public List<?> getDividends(ContractKey key) {
        List<?> l = key == null ? null : m_dividends.get(key.getConid());
        return l != null ? l : Collections.emptyList();
    }

    /** The quantity of the contract in the virtual positions, 0 when there is none. */
    public double getQuantity(Contract contract) {
        Double q = contract == null ? null : m_virtualPositions.get(contract.getConid());
        return q != null ? q.doubleValue() : 0;
    }

    public void setQuantity(Contract contract, double quantity) {
        m_virtualPositions.put(contract.getConid(), quantity);
    }

    // ---- portfolio and models ---------------------------------------------------------------

    /** Whether the positions filter is loaded at login. */
    public void setLoadFilterAtLogin(boolean load) {
        m_loadFilterAtLogin = load;
    }

    /** True while a model request of the session is outstanding. */
    public boolean isPending() {
        return m_pending;
    }

    public void setPending(boolean pending) {
        m_pending = pending;
    }

    /** Whether an exercise goes out at once, without an instruction. */
    public boolean isDirectExercise() {
        return m_directExercise;
    }

    /** Whether exercise instructions may be sent: with the option exercise feature on. */
    public boolean isInstructionAllowed() {
        return AppContext.getInstance().getFeatureSelector().isEnabled(FeatureKey.OPTION_EXERCISE);
    }

    /** Whether exercises are submitted in a batch, on the calling thread. */
    public boolean isBatchMode() {
        return m_batchMode;
    }

    // ---- news ---------------------------------------------------------------------------------

    /** The news providers of the session. */
    public NewswireService getNewsService() {
        return m_newsService;
    }

    public NewsSources getSources() {
        return m_newsService.getSources();
    }

    /** The providers of the session that the news windows offer. */
    public SourceRegistry getRegistry() {
        List<NewsSource> sources = new ArrayList<NewsSource>();
        for (NewsProvider e : m_newsService.getSources()) {
            if (e instanceof NewsSource) {
                sources.add((NewsSource) e);
            }
        }
        return new SourceRegistry(sources);
    }

    private NewsSourceService m_newsSourceService;

    /** The service that loads the news providers of the session, made at its first use. */
    public synchronized NewsSourceService getNewsSourceService() {
        if (m_newsSourceService == null) {
            m_newsSourceService = new NewsSourceService(AppContext.getInstance(), m_newsService, m_newswire);
        }
        return m_newsSourceService;
    }

    public Newswire getNewswire() {
        return m_newswire;
    }

    /** The news tag services of the session. */
    public NewsServices getNewsServices() {
        return m_newsServices;
    }

    // ---- security definitions ---------------------------------------------------------------

    /** Asks the server for the instruments of the reference; the definitions go to the callback. */
    public void request(InstrumentRef ref, ProcessCallback callback) {
        if (ref instanceof Leg) {
            AppContext.getInstance().send((Leg) ref, callback);
        } else {
            ErrorLog.error("No security definition request for " + ref);
        }
    }

    /** Asks the server for the contracts that the query describes; the callback takes the answer. */
    public void request(jfix.ContractQuery query, ContractCallback callback) {
        SecDefRequest fix = SecDefRequest.create(query.getSymbol(), query.getKind(), query.getExchange(), query.getId());
        fix.setLocalSymbol(query.getLocalSymbol());
        AppContext.getInstance().requestSecDefs(fix, query.getTitle(), callback);
    }

    /** The service that answers quote requests. */
    public ClientServices getQuoteService() {
        return this;
    }

    /** Asks for the contract's quote; the callback runs once its bid and ask are there. */
    public void request(MarketDataContract contract, Runnable callback) {
        contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS).requestPrice(PriceType.BIDASK_MIDPOINT, QUOTE_TIMEOUT, callback);
    }

    // ---- lookups and stores -----------------------------------------------------------------

    /** Opens a ticker in a tab of the option trader. */
    public TickerConstraints getTickerConstraints() {
        return (ticker, request) -> AppContext.getInstance().getOptionTraderManager().openTickerInTab(ticker, request);
    }

    /** The exchanges of the contracts that the session knows, each with one of its contracts. */
    public Map<String, MarketDataContract> getExchangeMap() {
        Map<String, MarketDataContract> exchanges = new ConcurrentHashMap<String, MarketDataContract>();
        for (MarketDataContract contract : AppContext.getInstance().getContracts().getContracts()) {
            if (contract.getExchange() != null) {
                exchanges.put(contract.getExchange(), contract);
            }
        }
        return exchanges;
    }

    public AdTracker getAdTracker() {
        return m_adTracker;
    }

    public OrderLookup getOrderLookup() {
        return OrderLookup.getInstance();
    }

    /** The window contents changed since the workspace stored them. */
    public ContentStore getContentStore() {
        return m_contentStore;
    }

    // ---- market data ------------------------------------------------------------------------

    /** The services of the historical data; this object holds them. */
    public ClientServices getDataServices() {
        return this;
    }

    /** Asks the historical data server for the price adjustments of contracts. */
    public AdjustmentService adjustmentService() {
        return m_adjustmentService;
    }

    /** The trading schedules of contracts. */
    public ScheduleMgr getScheduleMgr() {
        return m_scheduleMgr;
    }

    /** The manager of the gap-fill queries of the charts, created on first use. */
    public synchronized GapFillManager getGapFillManager() {
        if (m_gapFillManager == null) {
            m_gapFillManager = new GapFillManager();
        }
        return m_gapFillManager;
    }

    /** The changes of the title of the account or portfolio shown. */
    public TitleEvents titleEvents() {
        return m_titleEvents;
    }

    // ---- messages ---------------------------------------------------------------------------

    /** Shows a message to the user over the active window. */
    public void show(String message) {
        JOptionPane.showMessageDialog(AppContext.getActiveWindow(), message);
    }

    /** Writes a message of a feature to the log; the component names where it came from. */
    public void log(String source, String message, Component where) {
        ErrorLog.log(source + ": " + message + (where != null && where.getName() != null ? " [" + where.getName() + "]" : ""));
    }

    // ---- contracts --------------------------------------------------------------------------

    /** The indicative contracts of the session's contracts, looked up once and kept. */
    /** The event rules that are in force now. */
    public EventRuleSet getActiveRules() {
        return new EventRuleSet(m_eventRules);
    }

    /** The state that the valuations of combo legs share. */
    public ComboContext getCalcContext() {
        return m_valueConverter;
    }

    public ValueConverter getValueConverter() {
        return m_valueConverter;
    }

    /** The position figures of the contract, or null when none are known. */
    public Decimals get(int conid) {
        return m_positionData.get(Integer.valueOf(conid));
    }

    /** Where partitions book each contract's positions. */
    public SpecAdjuster specAdjuster() {
        return m_specAdjuster;
    }

    public BondFactors bondFactors() {
        return m_bondFactors;
    }

    /** Estimates the prices of instruments that are valued by rules, from prices of other sources. */
    public PriceEstimator getEstimator() {
        return m_estimator;
    }

    private final ContractServiceListeners m_contractListeners = new ContractServiceListeners();
    private final DescriptionListeners m_descriptionListeners = new DescriptionListeners();

    /** The order that the creator makes for the contract is created at once. */
    public void addContract(MarketDataContract contract, OrderCreator creator) {
        AppContext.getInstance().getOrderManager().createOrder(contract, creator, null);
    }

    /** The service that keeps the data of contracts: this one. */
    public ClientServices contractData() {
        return this;
    }

    public DescriptionListeners descriptionListeners() {
        return m_descriptionListeners;
    }

    /** The listeners told when the contracts of the service changed. */
    public ContractServiceListeners getListeners() {
        return m_contractListeners;
    }

    public IndicativeContractCache getContractResolver() {
        return m_contractResolver;
    }

    /**
     * Looks the contract up by its id on the exchange: a known complete contract at once, else the
     * server's definition. The callback gets the contract, or null when the server has none.
     */
    public void requestContract(int conid, String exchange, String title, final ValueCallback<MarketDataContract> callback) {
        AppContext context = AppContext.getInstance();
        final ContractDirectory contracts = context.getContracts();
        MarketDataContract known = contracts.find(conid);
        if (known != null && known.isComplete()) {
            callback.accept(known);
            return;
        }
        context.requestSecDefs(SecDefRequest.create(null, InstrumentDetails.DEFAULT, exchange, conid), title,
                event -> callback.accept(event.getSecDefs().isEmpty() ? null : contracts.create(event.getSecDefs().get(0))));
    }

    /** As requestContract, for the contract id and exchange of the pair. */
    public void requestContractDetails(ConidExchangePair pair, String title, ValueCallback<MarketDataContract> callback) {
        requestContract(pair.getConid(), pair.getExchange(), title, callback);
    }

    /** The service that loads contracts: this one. */
    public ClientServices getContractLoader() {
        return this;
    }

    /** Loads the contracts of the pairs; the callback hears of each one as it comes. */
    public void load(ArConidExchangePair pairs, ContractLoadCallback callback) {
        for (ConidExchangePair pair : pairs) {
            loadContract(pair, AppContext.getInstance(), "Contract details", callback);
        }
    }

    /**
     * Loads the contract of the pair for the session's window named by the title; the callback
     * gets the contract, or an error naming the id when the server has none.
     */
    public void loadContract(final ConidExchangePair pair, AppContext session, String title, final ContractLoadCallback callback) {
        requestContract(pair.getConid(), pair.getExchange(), title, contract -> {
            if (contract == null)
                callback.onLoadFailed("No contract for id " + pair.getConid());
            else
                callback.onContractLoaded(contract);
        });
    }

    /**
     * Asks the server for the definition of the contract with the id, of the kind given; the
     * listener gets the contract, or an error naming the id when the server has none.
     */
    public void requestDetails(final int conid, InstrumentDetails type, final trader.common.data.ContractListener listener) {
        final ContractDirectory contracts = AppContext.getInstance().getContracts();
        AppContext.getInstance().requestSecDefs(SecDefRequest.create(null, type, null, conid), "Contract details", event -> {
            if (event.getSecDefs().isEmpty()) {
                listener.onError(String.valueOf(conid));
            } else {
                listener.onContract(contracts.create(event.getSecDefs().get(0)));
            }
        });
    }

    /** The market data subscriptions of the session: its entitlements. */
    public Features getSubscriptions() {
        return AppContext.getInstance().getEntitlements();
    }

    /** True while the session's switches turn the portfolio enhancer on. */
    public boolean isEnhancerEnabled() {
        return AppContext.getInstance().getFeatureConfig().isEnabled(FeatureKey.PORTFOLIO_ENHANCER);
    }

    public OrderLookup orderLookup() {
        return getOrderLookup();
    }

    // ---- components -------------------------------------------------------------------------

    /** Makes the components of the wrappers; this object does. */
    public ClientServices getComponentFactory() {
        return this;
    }

    /** The panel that a wrapper shows: empty until the wrapper's owner fills it. */
    public JComponent createComponent(ComponentWrapper wrapper) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        return panel;
    }

    private static MarketDataContract[] known(MarketDataContract[] contracts) {
        List<MarketDataContract> result = new ArrayList<MarketDataContract>(contracts.length);
        for (MarketDataContract contract : contracts) {
            if (contract != null) {
                result.add(contract);
            }
        }
        return result.toArray(new MarketDataContract[result.size()]);
    }

    /**
     * Looks up the contracts of the pairs; once all answered, the handler gets those that the
     * server knows, in the order of the pairs.
     */
    public void requestContracts(ArConidExchangePair pairs, final BatchHandler handler) {
        final MarketDataContract[] contracts = new MarketDataContract[pairs.size()];
        final AtomicInteger left = new AtomicInteger(contracts.length);
        if (contracts.length == 0) {
            handler.onContracts(contracts);
            return;
        }
        for (int i = 0; i < contracts.length; i++) {
            final int index = i;
            ConidExchangePair pair = pairs.get(i);
            String exchange = ConidExchangePair.ANY_EXCHANGE.equals(pair.getExchange()) ? null : pair.getExchange();
            requestContract(pair.getConid(), exchange, "Contracts", contract -> {
                contracts[index] = contract;
                if (left.decrementAndGet() == 0) {
                    handler.onContracts(known(contracts));
                }
            });
        }
    }

    /** Asks for the months and strikes of the options of the request's underlying. */
    public void requestOptionChain(jfix.OptionChainRequest request, RequestContext requestor, ProcessListener listener) {
        AppContext.getInstance().requestSecDefs(request, "Option chain", listener);
    }

    private final CurrencyPositionService m_currencyPositions = new CurrencyPositionService();
    private final NlvService m_nlvService = new NlvService(this);

    /** Answers the net liquidation value of the accounts of a model. */
    public NlvService getNlvService() {
        return m_nlvService;
    }

    /**
     * The net liquidation value of each account of the model (a group of accounts, or one
     * account), as the server last sent it. The callback gets null while a value is not known.
     */
    public void queryAccountNlv(String modelName, AccountValuesCallback callback) {
        AccountModel accounts = AppContext.getInstance().getAccountModel();
        List<String> ids = accounts.isGroup(modelName) ? accounts.getAccounts(modelName) : Collections.singletonList(modelName);
        AccountValuesMap values = new AccountValuesMap();
        for (String id : ids) {
            AccountSpec spec = new AccountSpec(id);
            double nlv = accounts.get(spec).getBalance("NetLiquidation");
            if (nlv == Double.MAX_VALUE) {
                callback.execute(null);
                return;
            }
            values.put(spec, Double.valueOf(nlv));
        }
        callback.execute(values);
    }

    /** The positions of the accounts as the server last sent them, account by account. */
    public void requestPositions(Set<AccountSpec> accounts, PositionsListener listener) {
        AccountModel model = AppContext.getInstance().getAccountModel();
        ContractDirectory contracts = AppContext.getInstance().getContracts();
        AccountPositionsMap positions = new AccountPositionsMap();
        int done = 0;
        for (AccountSpec spec : accounts) {
            if (listener.isCancelled()) {
                return;
            }
            PositionCalculator calculator = model.forSpec(spec);
            AccountPositionMap held = new AccountPositionMap();
            for (Integer conid : calculator.getConids()) {
                held.addPosition(conid.intValue(), new AccountPosition(contracts.get(conid.intValue()), calculator.quantity(conid.intValue())));
            }
            positions.put(spec, held);
            listener.onProgress(++done, accounts.size());
        }
        listener.onPositions(positions);
    }

    /** Answers the cash balances of accounts by currency. */
    public CurrencyPositionService getCurrencyPositionService() {
        return m_currencyPositions;
    }

    private PdfService m_pdfService;

    /** The service of the implied distributions, made at its first use. */
    public synchronized PdfService getPdfService() {
        if (m_pdfService == null) {
            m_pdfService = new PdfService(AppContext.getInstance());
        }
        return m_pdfService;
    }

    /** Shows the description of the session's contract with the id; an unknown id shows nothing. */
    public void showContract(com.ib.jolt.ref.contract.ContractID id) {
        MarketDataContract contract = AppContext.getInstance().getContracts().getContract(id.getConid());
        if (contract != null) {
            AppContext.getInstance().getDescriptionManager().getViewer().show(contract.getDescriptionResult(), null);
        }
    }

    /** The fundamentals reports of the session's contracts, asked for from the server. */
    public synchronized feature.company.fundamentals.FundamentalsDataManager getDataManager() {
        if (m_fundamentalsData == null) {
            m_fundamentalsData = new feature.company.fundamentals.FundamentalsDataManager(AppContext.getInstance());
        }
        return m_fundamentalsData;
    }
}

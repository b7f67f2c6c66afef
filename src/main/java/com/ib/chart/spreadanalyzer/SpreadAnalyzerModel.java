package com.ib.chart.spreadanalyzer;

import com.ib.chart.spreadanalyzer.business.CollectorExpiryDayRatios;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerServiceImpl;

import elradex.RiskNavServices;

import feature.performance.portfolio.ContractModel;
import feature.performance.portfolio.ExpiryDayRatios;
import feature.performance.portfolio.MarketDataSource;
import feature.performance.portfolio.PortfolioData;
import feature.performance.portfolio.PortfolioEntry;
import feature.performance.portfolio.PortfolioProvider;
import feature.spreadanalyzer.ContractInfo;
import feature.spreadanalyzer.Spread;
import feature.spreadanalyzer.SpreadAnalyzerSettings;
import feature.spreadanalyzer.SpreadHierarchy;
import feature.spreadanalyzer.SpreadListener;
import feature.spreadanalyzer.SpreadModel;

import jalrotor.models.Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.ClientServices;
import jclient.MarketDataContract;
import jclient.ContractCache;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import jfix.InstrumentDetails;

import jutils.ChartLogWriter;
import jutils.ErrorLog;
import jutils.LogHelper;

/**
 * The contracts of one spread analysis with their market data. Calculating the model resolves the
 * hierarchy of the contracts, asks the price of each one and hands the model on once the prices
 * came or their time ran out. The shared instance serves the lookups that all analyses make: the
 * contracts that the client knows and the batch requests for those it does not.
 */
public class SpreadAnalyzerModel implements SpreadModel, PortfolioProvider, SpreadListener {
    /** How long a price request of one contract waits for its price, in milliseconds. */
    private static final int PRICE_TIMEOUT_MS = 5000;

    private static SpreadAnalyzerModel s_instance;

    private final Set<MarketDataContract> m_contracts = Collections.newSetFromMap(new ConcurrentHashMap<MarketDataContract, Boolean>());
    private final ExecutorService m_executor;
    private volatile MarketDataSource m_source = CollectorExpiryDayRatios.marketDataOf(ExpiryDayRatios.DEFAULT);
    private final SpreadContext m_hierarchy;
    private ContractCache m_contractCache;

    public SpreadAnalyzerModel(Set<MarketDataContract> contracts, ExecutorService executor) {
        m_executor = executor;
        m_contracts.addAll(contracts);
        m_hierarchy = new SpreadContext(byConid(contracts), this, this);
    }

    /** The model that the lookups of all analyses go through. */
    public static synchronized SpreadAnalyzerModel getInstance() {
        if (s_instance == null) {
            s_instance = new SpreadAnalyzerModel(Collections.<MarketDataContract>emptySet(), SpreadAnalyzerServiceImpl.getExecutor());
        }
        return s_instance;
    }

    /** The contracts that the client already knows. */
    public synchronized ContractCache getContractCache() {
        if (m_contractCache == null) {
            m_contractCache = new ContractCache(AppContext.getInstance().getContracts());
        }
        return m_contractCache;
    }

    /** Where contracts that the client does not know yet are asked for, in batches. */
    public ClientServices getBatchService() {
        return AppContext.getInstance().getServices();
    }

    /** The contracts that an analysis of the contract covers, by conid: the legs of a combo, else the contract. */
    public static Map<Long, MarketDataContract> contractsOf(MarketDataContract contract) {
        Map<Long, MarketDataContract> result = new HashMap<Long, MarketDataContract>();
        if (contract.isCombo() && contract.hasLegs()) {
            for (MarketDataContract leg : contract.getLegContracts()) {
                result.put((long) leg.getConid(), leg);
            }
        } else if (!MarketDataContract.isEmpty(contract)) {
            result.put((long) contract.getConid(), contract);
        }
        return result;
    }

    /** The contracts by conid; a later contract with the same conid replaces an earlier one. */
    public static Map<Long, MarketDataContract> contractMapOf(Set<MarketDataContract> contracts) {
        Map<Long, MarketDataContract> result = new HashMap<Long, MarketDataContract>();
        for (MarketDataContract contract : contracts) {
            result.put((long) contract.getConid(), contract);
        }
        return result;
    }

    private static Map<Integer, MarketDataContract> byConid(Set<MarketDataContract> contracts) {
        Map<Integer, MarketDataContract> result = new HashMap<Integer, MarketDataContract>();
        for (MarketDataContract contract : contracts) {
            result.put(contract.getConid(), contract);
        }
        return result;
    }

    /**
     * Prices the contracts with the market data that the ratios come with, on the executor: the
     * hierarchy of the contracts is resolved, each contract's price is asked, and the callback gets
     * the model once all prices came or their time ran out.
     */
    public void calculate(final Callback<SpreadModel> callback, ExpiryDayRatios expiryDayRatios, SpreadAnalyzerSettings settings) {
        m_source = CollectorExpiryDayRatios.marketDataOf(expiryDayRatios);
        log(this, m_source.id(), Level.FINEST, "calculating with settings:", new Object[] {settings, m_contracts});
        m_executor.execute(new Runnable() {
            @Override
            public void run() {
                m_source.onFetchingBegins();
                m_hierarchy.fetchHierarchy(new Callback<SpreadHierarchy>() {
                    @Override
                    public void execute(SpreadHierarchy hierarchy) {
                        requestPrices();
                        callback.execute(SpreadAnalyzerModel.this);
                    }
                });
            }
        });
    }

    private void requestPrices() {
        MarketDataSource source = m_source;
        PriceType priceType = source.getPriceType();
        CountDownLatch latch = new CountDownLatch(m_contracts.size());
        for (MarketDataContract contract : m_contracts) {
            PriceSnapshot snapshot = contract.getMarketData().forPreference(KeepAlivePreference.AS_IS);
            snapshot.requestPrice(priceType, PRICE_TIMEOUT_MS, new PriceRequestCallback(this, snapshot, contract, source, latch, priceType));
        }
        try {
            latch.await(PRICE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            ErrorLog.error("Waiting for the prices of the spread analysis interrupted", e);
            Thread.currentThread().interrupt();
        }
    }

    /** Takes the quote of the contract into the entry that the source keeps for it. */
    void updatePrice(MarketDataContract contract, QuoteRecord record, MarketDataSource source) {
        PortfolioEntry entry = source.getEntry(contract);
        if (entry instanceof MarketDataHolder) {
            ((MarketDataHolder) entry).applyRecord(record);
        }
    }

    static void log(SpreadAnalyzerModel owner, String sourceId, Level level, String message, Object[] parts) {
        Object[] all = new Object[parts.length + 2];
        all[0] = sourceId;
        all[1] = message;
        System.arraycopy(parts, 0, all, 2, parts.length);
        LogHelper.log(owner.getDebugArea(), level, owner, all);
    }

    /** The kind and description of the contract, for the log. */
    static String describeContract(SpreadAnalyzerModel owner, MarketDataContract contract) {
        return " (" + contract.getInstrumentDetails() + " " + contract.getDescription() + ", one of "
                + owner.m_contracts.size() + " contracts)";
    }

    @Override
    public void contractAdded(MarketDataContract contract) {
        m_contracts.add(contract);
    }

    @Override
    public void contractUpdated(MarketDataContract contract) {
        m_contracts.add(contract);
    }

    @Override
    public Set<MarketDataContract> getContracts() {
        return m_contracts;
    }

    @Override
    public ChartLogWriter.DebugArea getDebugArea() {
        return m_source.getDebugArea();
    }

    @Override
    public RiskNavServices.IaClientId getIaClientId() {
        return m_source.getClientId();
    }

    @Override
    public RiskNavServices.IaClientId getClientId() {
        return m_source.getClientId();
    }

    @Override
    public ContractModel modelFor(MarketDataContract contract) {
        PortfolioEntry entry = m_source.getEntry(contract);
        return entry instanceof ContractModel ? (ContractModel) entry : new MarketDataHolder(contract);
    }

    /** Brings the market data of the contracts up to what the shared collector has now. */
    @Override
    public void prepare() {
        m_source.onFetchingBegins();
    }

    @Override
    public PortfolioEntry getPortfolioFor(MarketDataContract contract) {
        return m_source.getEntry(contract);
    }

    @Override
    public PortfolioData getPortfolio(MarketDataContract contract) {
        PortfolioEntry entry = MarketDataContract.isNull(contract) ? null : m_source.getEntry(contract);
        return entry == null ? PortfolioData.NONE : entry;
    }

    @Override
    public MarketDataContract getContract(Integer conid) {
        return m_hierarchy.getEc(conid);
    }

    /** What the client knows of the conid; no details and an empty description when nothing. */
    @Override
    public ContractInfo getContractInfo(int conid) {
        final MarketDataContract contract = AppContext.getInstance().getContracts().get(conid);
        return new ContractInfo() {
            @Override
            public InstrumentDetails getDetails() {
                return MarketDataContract.isEmpty(contract) ? InstrumentDetails.NONE : contract.getInstrumentDetails();
            }

            @Override
            public String getDescription() {
                return MarketDataContract.isEmpty(contract) ? "" : contract.getDescription();
            }
        };
    }

    /** The definition of the contract, which the permissions are checked against. */
    @Override
    public Object getRiskInfo(Integer conid) {
        MarketDataContract contract = getContract(conid);
        return MarketDataContract.isEmpty(contract) ? null : contract.getSecDef();
    }

    @Override
    public double getSpreadValue(int conid, int direction) {
        return m_hierarchy.getSpreadValue(conid, direction);
    }

    @Override
    public void fetchHierarchy(Callback<SpreadHierarchy> callback) {
        m_hierarchy.fetchHierarchy(callback);
    }

    @Override
    public Spread getSpread(int conid, InstrumentDetails details, String symbol) {
        return m_hierarchy.getSpread(conid, details, symbol);
    }

    @Override
    public Spread findSpread(int conid) {
        return m_hierarchy.findSpread(conid);
    }

    @Override
    public Map<Integer, MarketDataContract> getDirectHierarchy() {
        return m_hierarchy.getDirectHierarchy();
    }

    @Override
    public String toString() {
        return "SpreadAnalyzerModel [contracts=" + m_contracts + "]";
    }
}

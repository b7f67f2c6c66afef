/*
 * Drives spread analyses. For a set of contracts it builds a SpreadAnalyzerModel, calculates it
 * through ResolvedChainCallback, and passes the SpreadModel to a request-specific callback. Those
 * callbacks come back through the package-level static helpers at the end to build positions,
 * fetch option models and create the aggregated price-scan request. A combo contract gets one full
 * scan request per leg; any other contract gets one request covering its contracts plus the
 * non-future underlying. Registered listeners decide when the shared market-data collector is
 * cleared, and a lazily created static thread pool backs model calculation when the server
 * registry has no executor.
 */
package com.ib.chart.spreadanalyzer.business;

import com.ib.chart.spreadanalyzer.SimplePosition;
import com.ib.chart.spreadanalyzer.SpreadAnalyzerContext;
import com.ib.chart.spreadanalyzer.SpreadAnalyzerModel;
import com.ib.chart.spreadanalyzer.SpreadUtils;
import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import feature.performance.GreeksType;
import feature.performance.RatioType;
import feature.performance.portfolio.ContractModel;
import feature.performance.portfolio.ExpiryDayRatios;
import feature.probabilitylab.model.LabDebugAreas;
import feature.probabilitylab.positions.PositionAllocation;
import feature.probabilitylab.positions.PositionsHost;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerSettings;
import feature.spreadanalyzer.SpreadModel;

import jalrotor.models.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import jclient.MarketDataContract;
import jclient.AppContext;
import jclient.record.KeepAlivePreference;

import jalrorio.OptionChain;
import jalrorio.OptionPrice;

import jfix.InstrumentDetails;

import jutils.AreaLogger;
import jutils.ChartLogWriter;
import jutils.NamedThreadFactory;
import jutils.ErrorLog;
import jutils.CollectionUtils;
import jutils.DesktopCancelToken;
import jutils.collection.CollectionChecks;
import jutils.pattern.PatternDecorator;
import jutils.thread.AsyncProcessor;
import jutils.thread.ParallelRunner;

import psagg.AggregatedPricescanRequestIf;
import psagg.AggregatedPricescanResponseIf;
import psagg.BasicPositionIf;
import psagg.ContractParameterIf;

import obtator.jutils.ConcurrentItemList;

/**
 * @see com.ib.chart.spreadanalyzer.business.SpreadAnalyzerService
 */
public class SpreadAnalyzerServiceImpl implements SpreadAnalyzerService {

    public static final double DEFAULT_FRACTION = 0.3;
    public static final double SCALE_FACTOR = 10.0;
    /**
     * Used for the underlying's last price and exposed to the callbacks through defaultPreference.
     */
    private static final KeepAlivePreference DEFAULT_PREFERENCE = KeepAlivePreference.AS_IS;

    private static final int MAX_THREADS = 100;
    /**
     * Created at most once, under the class lock, and only when the server registry has no
     * executor.
     */
    private static ExecutorService executor = null;
    /**
     * OptionModelProcessor has no fields, so one instance serves every fetchOptionModels call.
     */
    private static final AsyncProcessor<ContractModel, EcHolder> PROCESSOR = new OptionModelProcessor();

    /**
     * Returns the registry's executor when one exists; otherwise it creates the fallback pool on
     * first use. That pool keeps 1 core thread, grows to MAX_THREADS, and lets idle threads go
     * after 20 seconds. Its SynchronousQueue holds no tasks, so each submission needs a free or
     * new thread, and once all 100 are busy the default policy rejects further work with a
     * RejectedExecutionException.
     */
    public static ExecutorService getExecutor() {
        if (!iserver.ServerRegistry.getInstance().hasExecutor()) {
            synchronized (SpreadAnalyzerServiceImpl.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(1, MAX_THREADS,
                            20, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory("RiskNavInterfaceWorker", true));
                }
            }
            return executor;
        }
        return iserver.ServerRegistry.getInstance().getExecutor();
    }
    /** Where the price of an underlying of an analysis came from. */
    public enum UnderlyingSource {
        /** The price of the underlying's position in the portfolio. */
        PORTFOLIO
    }

    /**
     * The number of registered listeners drives hasPendingRequests and the purge in unregister.
     */
    private final ConcurrentItemList<Object> listeners = new ConcurrentItemList<Object>();
    /**
     * The same collector backs every CollectorExpiryDayRatios built here and is released by
     * AggregatedResponseHandler after each response.
     */
    private final SharedMarketDataCollector collector = new SharedMarketDataCollector();

    @Override
    public synchronized void register(Object listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
        // Clearing the collector when the last listener leaves drops shared market data nobody is
        // using.
        if (CollectionChecks.isEmpty(listeners)) {
            purge();
        }
    }

    @Override
    public synchronized boolean hasPendingRequests() {
        // True while any listener is registered; individual requests are not counted here.
        return listeners.getItems().size() > 0;
    }

    @Override
    public void purge() {
        SharedMarketDataCollector.clear(collector);
    }

    @Override
    public void requestAnalysis(final ResponseCallback callback, final RequestControl requestControl, final PositionsHost positionsHost, final ExpiryRef request) {
        // This area, taken from the positions host, is used only for this log line; the work below
        // logs to the context's debug area.
        ChartLogWriter.DebugArea area = LabDebugAreas.areaOf(positionsHost);
        AreaLogger.log(area, Level.FINEST, this, "SpreadAnalyzerRiskNav requesting price scans for request:", request);

        requestPriceScans(callback, requestControl, positionsHost, request, request.getContext(), request.getContext().getSettings());
    }

    private void requestPriceScans(final ResponseCallback callback, final RequestControl requestControl, final PositionsHost positionsHost,
                                   final ExpiryRef request, final SpreadAnalyzerContext context, final SpreadAnalyzerSettings settings) {

        final MarketDataContract contract = request.getDisplayContract();
        ChartLogWriter.DebugArea area = context.getDebugArea();

        // Each request gets its own AggregatedResponseHandler, which carries the callback until
        // the scan answers.
        requestPriceScansFor(positionsHost, context,
                new AggregatedResponseHandler(this,
                        area, request, context, contract, positionsHost, callback
                ), requestControl, request, settings);
    }


    /**
     * Decides whether option models are fetched before the price-scan request is built. If the
     * underlying has market data available under AS_IS, or the portfolio counts as empty, the
     * callback gets an empty map at once; otherwise option models are fetched for the request's
     * expiry. For example, one position of size 0 gives an empty portfolio, but two positions of
     * size 0 do not.
     */
    private static void handlePriceScanResponse(final SpreadModel calculator, final AggregatedPricescanResponseIf apri,
                                                final RequestControl requestControl, final List<BasicPositionIf> positions, final ExpiryRef request) {
        Callback<Map<MarketDataContract, EcHolder>> modelCallback = new PricescanRequestCallback(calculator, request, positions,
                apri, requestControl
        );

        // A single position of size zero counts as an empty portfolio
        boolean emptyPortfolio = positions.size() == 1 && positions.get(0).getSize().intValue() == 0;

        MarketDataContract contract = request.getUnderlying();
        boolean fut = false;
        if (!MarketDataContract.isEmpty(contract)) {
            fut = contract.getMarketData().forPreference(KeepAlivePreference.AS_IS).isAvailable();
        }
        if (fut || emptyPortfolio) {
            AreaLogger.log(calculator.getDebugArea(), Level.FINEST, SpreadAnalyzerServiceImpl.class, "Passing empty as Volatilities for parameters:", request);
            modelCallback.execute(Collections.<MarketDataContract, EcHolder>emptyMap());
        } else {
            AreaLogger.log(calculator.getDebugArea(), Level.FINEST, SpreadAnalyzerServiceImpl.class, "Querying volatilities for parameters:", request);
            fetchOptionModels(calculator, modelCallback, request.getExpiry());
        }
    }


    /**
     * Returns the first contract of the selection CollectionUtils.select makes with
     * MarketDataContract.DEFAULT_TYPE.
     */
    private static MarketDataContract firstOf(final Collection<MarketDataContract> contracts) {
        return CollectionUtils.select(contracts, MarketDataContract.DEFAULT_TYPE).first();
    }

    /**
     * Compares instrument details by reference and returns the first future in iteration order, or
     * null when the collection is null or has no future.
     */
    private static MarketDataContract firstFutureOrNull(final Collection<MarketDataContract> contracts) {
        if (contracts != null) {
            for (MarketDataContract contract : contracts) {
                if (contract.getInstrumentDetails() == InstrumentDetails.FUTURE) {
                    return contract;
                }
            }
        }
        return null;
    }

    /**
     * Prefers a future and only falls back to firstOf when there is none.
     */
    private static MarketDataContract chooseContract(final Collection<MarketDataContract> contracts) {
        MarketDataContract contract = firstFutureOrNull(contracts);
        if (contract != null) {
            return contract;
        }
        return firstOf(contracts);
    }

    private void requestPriceScansFor(final PositionsHost positionsHost, final SpreadAnalyzerContext context,
                                      final AggregatedPricescanResponseIf apri, final RequestControl requestControl, final ExpiryRef request, final SpreadAnalyzerSettings settings) {

        AreaLogger.log(context.getDebugArea(), Level.FINEST, this, "requestPriceScan for:", request);

        // Combo contracts take their own path and never reach the single-request code below.
        if (request.getContract().isCombo()) {
            AreaLogger.log(context.getDebugArea(), Level.FINEST, this, "Is combo");
            requestComboScans(positionsHost, context, apri, requestControl, request, settings);
            return;
        }
        AreaLogger.log(context.getDebugArea(), Level.FINEST, this, "Is non combo");

        List<BasicPositionIf> corePositions = request.getPositions();

        // A null list is only logged; the code goes on and treats it as size 0 further down.
        if (corePositions == null) {
            ErrorLog.error("position can not be null", true);
        }

        // A null host is allowed here and simply means no unrealized P&L.
        boolean unrealizedPnLAvailable = positionsHost != null && positionsHost.hasPortfolio();

        Callback<SpreadModel> modelCallback = new EcHierarchyCallback(this,
                context, request, apri, requestControl, corePositions
        );

        // Contracts keyed by conid, so an entry with the same conid replaces an earlier one.
        Map<Long, MarketDataContract> contractsMap = SpreadAnalyzerModel.contractsOf(request.getContract());
        if (unrealizedPnLAvailable) {
            // Without positions the size is 0, as for an empty portfolio.
            int position = corePositions == null || corePositions.isEmpty() ? 0 : corePositions.get(0).getSize().intValue();
            positionsHost.addContracts(request.getContract(), request.getUnderlyingNonFuture(), contractsMap, position);
        }
        MarketDataContract underlyingNonFutureContract = request.getUnderlyingNonFuture();
        if (!MarketDataContract.isEmpty(underlyingNonFutureContract)) {
            // The non-future underlying is put into the map after the host has seen it, so it is
            // part of the scanned set.
            contractsMap.put((long) request.getUnderlyingNonFuture().getConid(), request.getUnderlyingNonFuture());
        }
        // The set is copied from the map's values here, so later changes to the map do not affect
        // this scan.
        requestScans(modelCallback, context, new HashSet<MarketDataContract>(contractsMap.values()), settings, expiryDayRatiosFor(positionsHost));
    }


    private void requestComboScans(final PositionsHost positionsHost, final SpreadAnalyzerContext context,
                                   final AggregatedPricescanResponseIf apri, final RequestControl requestControl, final ExpiryRef request, final SpreadAnalyzerSettings settings) {
        MarketDataContract combo = request.getContract();
        int expiryIdentifier = request.getExpiryId();
        // Requires at least one position, since the first position's size is taken as the combo
        // quantity.
        int position = request.getPositions().get(0).getSize().intValue();
        Map<Long, MarketDataContract> contractsMap = SpreadAnalyzerModel.contractsOf(combo);
        if (positionsHost != null) {
            positionsHost.addContracts(combo, request.getUnderlyingNonFuture(), contractsMap, position);
        }
        // The context gets the contracts before any scan starts, so the per-leg callbacks can find
        // them there.
        context.setContracts(contractsMap);

        // One list is shared by all leg callbacks, so each leg's resolved positions are collected
        // together.
        final List<BasicPositionIf> legPositions = new ArrayList<>();

        OptionChain chain = combo.getOptionChain();
        // The host's sign wins over the chain's own sign whenever a host is present.
        int sign = positionsHost != null ? positionsHost.getSign(combo, position) : chain.getSign();
        PositionAllocation allocation = positionsHost == null ? null : positionsHost.getAllocation(combo, position);

        for (MarketDataContract contract : contractsMap.values()) {
            OptionPrice price = chain.getLeg(contract.getConid());
            // Leg quantity is the combo size times the leg ratio, rounded half up; for example,
            // position 3 and ratio 0.5 give 2, and a leg missing from the chain gets 0.
            int quantityPerUnit = price != null ? Math.round(position * price.getRatio()) : 0;
            Integer primary = allocation == null ? null : allocation.getPrimary().get(contract);
            Integer secondary = allocation == null ? null : allocation.getSecondary().get(contract);
            boolean isClosing = allocation != null && allocation.getClosing().contains(contract);

            Callback<SpreadModel> modelCallback =
                    new PositionResolveCallback(
                            this,
                            contract, isClosing, price, quantityPerUnit, expiryIdentifier, primary, secondary, legPositions,
                            sign, apri, requestControl, request
                    );
            // Every leg starts its own full calculation over all contracts of the combo, so a
            // combo of N legs runs N model calculations.
            requestScans(modelCallback, context, new HashSet<MarketDataContract>(contractsMap.values()), settings, expiryDayRatiosFor(positionsHost));
        }
    }


    /**
     * Each scan gets a new model, built on the shared executor from getExecutor.
     */
    private synchronized SpreadAnalyzerModel createModel(final Set<MarketDataContract> contracts) {
        return new SpreadAnalyzerModel(contracts, getExecutor());
    }

    private void requestScans(final Callback<SpreadModel> modelCallback,
                              SpreadAnalyzerContext context, final Set<MarketDataContract> contracts,
                              SpreadAnalyzerSettings settings,
                              ExpiryDayRatios expiryDayRatios) {

        // Any exception from building or calculating the model is logged here rather than passed
        // to the caller.
        try {
            createModel(contracts).calculate(
                    new ResolvedChainCallback(this, context, modelCallback), expiryDayRatios, settings
            );
        } catch (Exception ex) {
            ErrorLog.exception(ex);
        }
    }

    public void requestUnderlying(Set<MarketDataContract> contracts, final Callback<MarketDataContract> callback) {
        // Runs synchronously on the caller's thread.
        callback.execute(SpreadUtils.pickContract(SpreadAnalyzerModel.contractMapOf(contracts).values()));
    }

    public void requestModel(Set<MarketDataContract> contracts, Callback<SpreadModel> callback, SpreadAnalyzerSettings settings, ExpiryDayRatios expiryDayRatios) {
        SpreadAnalyzerContext context = new SpreadAnalyzerContext(
                SpreadAnalyzerModel.contractMapOf(contracts), settings, expiryDayRatios == ExpiryDayRatios.DEFAULT ? new CollectorExpiryDayRatios(collector) : expiryDayRatios);
        context.load(callback);
    }

    @Override // from SpreadAnalyzerService
    public void requestExpiryRef(final Callback<ExpiryRef> callback, final PositionsHost positionsHost, final MarketDataContract hintContract, final MarketDataContract contractToInvestigate, final Expiry expiry, final int position, final RatioType ratioType, final GreeksType greeksType, final double stdBasedWidth, final SpreadAnalyzerSettings specification) {
        ExpiryDayRatios expiryDayRatios = expiryDayRatiosFor(positionsHost);
        SpreadAnalyzerContext context = new SpreadAnalyzerContext(specification, expiryDayRatios);
        // A null ratio type counts as Regular.
        RatioType ratio = ratioType != null ? ratioType : RatioType.Regular;
        int size;
        // Only a Regular combo with a ratio chain scales the size, and then only when its ratio is
        // above 1. For example, position 4 with ratio 2.5 gives (int) 10.0 = 10, while a ratio of
        // 1 or less keeps 4.
        if (hintContract.isCombo()) {
            if (ratio == RatioType.Regular) {
                if (hintContract.getRatioChain() == null) {
                    size = position;
                } else {
                    double ratioValue = hintContract.getRatioChain().getRatio();
                    if (ratioValue > 1) {
                        size = (int) (position * hintContract.getRatioChain().getRatio());
                    } else {
                        size = position;
                    }
                }
            } else {
                size = position;
            }
        } else {
            size = position;
        }
        final int positionSize = size;
        final Map<Long, MarketDataContract> contractsMap = SpreadAnalyzerModel.contractsOf(hintContract);
        if (positionsHost != null) {
            positionsHost.addContracts(hintContract, contractToInvestigate, contractsMap, positionSize);
        }
        if (!MarketDataContract.isEmpty(contractToInvestigate)) {
            contractsMap.put((long) contractToInvestigate.getConid(), contractToInvestigate);
        }
        // The contract set is copied from the map at this point, after the contract to
        // investigate has been added.
        Set<MarketDataContract> contracts = new HashSet<MarketDataContract>(contractsMap.values());
        // The context holds the same map the contract set was just copied from.
        context.setContracts(contractsMap);


        // This callback carries everything needed to build the ExpiryRef once the model is
        // calculated.
        Callback<SpreadModel> modelCallback = new PortfolioRequestCallback(
                this,
                positionsHost, context, hintContract, positionSize, expiryDayRatios,
                contractToInvestigate, expiry, stdBasedWidth, greeksType, callback
        );
        requestScans(modelCallback, context, contracts, specification, expiryDayRatios);
    }

    /**
     * Accepts a null positions host, which counts as DEFAULT. DEFAULT ratios are replaced by
     * collector-backed ones.
     */
    private ExpiryDayRatios expiryDayRatiosFor(final PositionsHost positionsHost) {

        ExpiryDayRatios result = positionsHost == null ? ExpiryDayRatios.DEFAULT : positionsHost.getExpiryDayRatios();
        if (result == ExpiryDayRatios.DEFAULT) {
            result = new CollectorExpiryDayRatios(collector);
        }
        return result;
    }

    private List<BasicPositionIf> buildPositions(final ContractModel model, final int sign, final int positionSize, final int remainder) {
        final MarketDataContract contract = model.getContract();
        // Signed quantity plus remainder; for example, sign -1, size 5 and remainder 2 give -3.
        // The price is then looked up for that quantity.
        final int quantity = sign * positionSize + remainder;
        double price = SpreadUtils.priceOf(model, quantity);


        // The list always holds exactly one position, booked to the contract's account.
        List<BasicPositionIf> corePositions = new ArrayList<BasicPositionIf>();
        corePositions.add(new SimplePosition(
                contract, price, quantity,
                contract.getAccount()
        ));
        return corePositions;
    }


    public static boolean hasScan(final SpreadAnalyzerResponse response) {
        // Without content there is no scan; with content, the result depends on whether the PnL
        // scan has data.
        if (response.getContent() != null) {
            return feature.performance.scenario.model.ScenarioScans.hasData(SpreadAnalyzerContent.DataType.PnL.scan(response.getContent()));
        }
        return false;
    }

    public static Contract.AssetType assetTypeOf(InstrumentDetails details) {
        return ia.jalvatra.TypeConverter.toAssetType(details);
    }

    private static ContractParameterIf buildParameter(SpreadModel model, ContractID conid, InstrumentDetails details, String positionAccountName) {

        return new ContractParameter(model, conid, details, positionAccountName);
    }

    private static MarketDataContract resolveContract(ContractID conid) {

        // Looks the contract up by conid in the application-wide contract registry.
        return AppContext.instance().contracts().get(conid.getConid());
    }

    private static AggregatedPricescanRequestIf buildRequest(final SpreadModel model, final Map<MarketDataContract, EcHolder> models, final List<BasicPositionIf> basicPositions, final ExpiryRef p) {

        // The model is prepared before the request object is built from it.
        model.prepare();

        // Prices of the positions, keyed by conid
        Map conidMap = new HashMap();
        // Maps each position's conid to its price; with duplicate conids, the later position's
        // price wins.
        if (basicPositions != null) {
            for (BasicPositionIf position : basicPositions) {
                conidMap.put(
                        position.getConid().getConid(), position.getPrice()
                );
            }
        }

        int halfGrid;
        // Explicit price points win; otherwise the range is scaled by 100, truncated, and kept at
        // least 6. For example, range 0.15 gives 15 and range 0.04 gives 6.
        if (p.getPricePoints() > 0) {
            halfGrid = p.getPricePoints();
        } else {
            halfGrid = Math.max((int) (p.getRange() * 100.0), 6);
        }

        final int finalHalfGrid = halfGrid;

        return new PricescanRequestImpl(model, p, conidMap, basicPositions, models, finalHalfGrid);
    }

// <editor-fold defaultstate="collapsed" desc="Assistance">

    private static void fetchOptionModels(final SpreadModel model, final Callback<Map<MarketDataContract, EcHolder>> callback, Expiry expiry) {
        // The same map is handed to ParallelRunner and to CopyAndExecuteTask, which rekeys it by
        // contract before calling the callback.
        Map<ContractModel, EcHolder> modelMap = new ConcurrentHashMap<ContractModel, EcHolder>();
        List<ContractModel> models = new ArrayList<ContractModel>();
        for (MarketDataContract contract : model.getContracts()) {
            // With an expiry given, contracts whose own expiry it excludes are skipped; a null
            // expiry keeps all of them.
            if (expiry != null && SpreadUtils.excludes(expiry, SpreadUtils.expiryOf(contract))) {
                continue;
            }
            // Only contracts with options are submitted, so the processor's no-options branch is
            // not reached from here.
            boolean shouldProcess = contract.getInstrumentDetails().hasOptions();
            if (shouldProcess) {
                models.add(model.modelFor(contract));
            }
        }
        // The task destroys this token before it calls the callback.
        DesktopCancelToken cancelToken = new DesktopCancelToken();
        final CopyAndExecuteTask task = new CopyAndExecuteTask(modelMap, cancelToken, callback);
        ParallelRunner.run(
                PROCESSOR,
                models,
                modelMap,
                PatternDecorator.DEFAULT,
                task,
                cancelToken,
                TimeUnit.MILLISECONDS,
                100
        );
    }


    public static double underlyingPrice(final Set<ExpiryRef> expiryRefs) {

        MarketDataContract contract = SpreadUtils.underlyingOf(expiryRefs);
        // With no underlying found, the price is NaN.
        if (!MarketDataContract.isEmpty(contract)) {
            return SpreadUtils.lastPrice(contract, DEFAULT_PREFERENCE);
        }
        return Double.NaN;
    }

// </editor-fold>

    // Package-level access for the callbacks of this service

    static KeepAlivePreference defaultPreference() {
        return DEFAULT_PREFERENCE;
    }

    /**
     * Lets AggregatedResponseHandler release this service's collector after a response.
     */
    static SharedMarketDataCollector collectorOf(SpreadAnalyzerServiceImpl service) {
        return service.collector;
    }

    /**
     * These wrappers use raw types, so type checks on the maps and lists happen only inside the
     * private methods they delegate to.
     */
    static AggregatedPricescanRequestIf createRequest(SpreadModel model, Map models, List basicPositions, ExpiryRef request) {
        return buildRequest(model, models, basicPositions, request);
    }

    static void onPriceScanResponse(SpreadModel calculator, AggregatedPricescanResponseIf apri, RequestControl requestControl, List positions, ExpiryRef request) {
        handlePriceScanResponse(calculator, apri, requestControl, positions, request);
    }

    static List createPositions(SpreadAnalyzerServiceImpl service, ContractModel model, int sign, int positionSize, int remainder) {
        return service.buildPositions(model, sign, positionSize, remainder);
    }

    static MarketDataContract firstContractOf(Collection contracts) {
        return firstOf(contracts);
    }

    static MarketDataContract chooseContractOf(Collection contracts) {
        return chooseContract(contracts);
    }

    static ContractParameterIf createParameter(SpreadModel model, ContractID conid, InstrumentDetails details, String positionAccountName) {
        return buildParameter(model, conid, details, positionAccountName);
    }

    static MarketDataContract contractFor(ContractID conid) {
        return resolveContract(conid);
    }

}

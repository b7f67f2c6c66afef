package feature.probabilitylab.model;

import feature.probabilitylab.OptionChainCallback;
import feature.probabilitylab.OptionChainRequester;
import feature.probabilitylab.ProbLabController;
import feature.probabilitylab.ProbabilityLabChartContent;
import feature.probabilitylab.calc.CalcNode;
import feature.probabilitylab.calc.Calculation;
import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.PdfAdjustment;
import feature.probabilitylab.calc.PriceMarker;
import feature.probabilitylab.calc.PricePoint;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.ClassSubscriptionKey;
import jclient.Contract;
import jclient.MarketDataContract;
import jclient.ContractInfo;
import jclient.MarketUpdate;
import jclient.RequestContext;
import jclient.SubscriptionKey;
import jclient.record.RecordListener;

import jalrotor.models.Callback;

import elrelin.ProcessEvent;

import optionmodel.SmartExpiry;

import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

/**
 * The state of one probability lab: the underlying, the expiry chosen for it, the price the user
 * marked, the distribution calculation and the strategy built. Every change is told to the
 * listeners as a {@link ModelChangeEvent}. An active state fetches by itself the underlying's
 * expiries and the market's density at the chosen expiry, and tells each step to the listeners as a
 * {@link ProbabilityLabUpdate}.
 */
public class PdfSessionState implements ModelEventSource, RequestContext {

    /** The percentage that one step of the marker or of the calculation moves it by. */
    private static final double STEP_SIZE = 1.0;

    private static final SubscriptionKey PRICE_KEY = new ClassSubscriptionKey(PdfSessionState.class);

    private final ProbabilityLabChartContent m_content;
    private final List<WintabCallback> m_listeners = new CopyOnWriteArrayList<WintabCallback>();
    private final LabModel m_labModel = new LabModel(this);
    private final ProbabilityDataSet m_dataSet = new ProbabilityDataSet();
    private final StrategySet m_strategySet = new StrategySet();
    private MarketDataContract m_contract = MarketDataContract.EMPTY;
    private SmartExpiryMap m_expiryMap = SmartExpiryMap.of(Collections.<SmartExpiry>emptySet());
    private SmartExpiry m_expiry;
    private PriceMarker m_marker;
    private CalcState m_calcState;
    private PdfAdjustment m_adjustment;
    private Strategy m_strategy;
    private boolean m_active;
    private final ProbabilityLabData m_data = new ProbabilityLabData(this);
    private PdfObserver m_observer;
    private int m_pdfSessions;
    private MarketDataContract m_quoted;
    private OptionPdf m_pendingPdf;
    private SmartExpiry m_pendingExpiry;
    private final RecordListener m_priceListener = new RecordListener() {
        @Override
        public void onChange(MarketUpdate update) {
            OptionPdf pdf;
            SmartExpiry expiry;
            synchronized (PdfSessionState.this) {
                pdf = m_pendingPdf;
                expiry = m_pendingExpiry;
                m_pendingPdf = null;
            }
            if (pdf != null) {
                onPdf(getContract(), expiry, pdf);
            }
        }
    };

    public PdfSessionState(ProbabilityLabChartContent content) {
        m_content = content;
        m_expiry = content.getExpiry();
    }

    @Override
    public void addListener(WintabCallback callback) {
        m_listeners.add(callback);
    }

    @Override
    public void removeListener(WintabCallback callback) {
        m_listeners.remove(callback);
    }

    void fireChange(ModelChangeEvent.Type type) {
        ModelChangeEvent event = new ProbLabModelEvent(type, this);
        for (WintabCallback listener : m_listeners) {
            listener.onEvent(event);
        }
    }

    void fireUpdate(ProbabilityLabEvent$Type type) {
        ProbabilityLabUpdate event = new ProbabilityLabUpdate(type);
        for (WintabCallback listener : m_listeners) {
            listener.onEvent(event);
        }
    }

    /** What the active state fetched: the market's density and the strategy built from it. */
    public ProbabilityLabData getData() {
        return m_data;
    }

    public synchronized MarketDataContract getContract() {
        return m_contract;
    }

    /** The strategies that the chart shows. */
    public StrategySet getStrategySet() {
        return m_strategySet;
    }

    /** What the lab knows about the underlying's expiries and the row chosen among them. */
    public ProbabilityDataSet getDataSet() {
        return m_dataSet;
    }

    /**
     * Another underlying given as a contract of a table: its full contract is taken from the
     * session's contracts.
     */
    public void setContract(Contract contract) {
        setContract(contract instanceof MarketDataContract
            ? (MarketDataContract) contract
            : AppContext.getInstance().getContracts().lookup(String.valueOf(contract.getConid())));
    }

    /** Another underlying given by its descriptive data; one that is no contract is none. */
    public void setContract(ContractInfo contract) {
        setContract(contract instanceof MarketDataContract ? (MarketDataContract) contract : MarketDataContract.EMPTY);
    }

    public MarketDataContract getUnderlying() {
        return getContract();
    }

    /**
     * Another underlying: the expiry, marker and calculation chosen for the old one are dropped.
     */
    public void setContract(MarketDataContract contract) {
        synchronized (this) {
            if (MarketDataContract.sameContract(contract, m_contract)) {
                return;
            }
            m_contract = contract;
            m_expiryMap = SmartExpiryMap.of(Collections.<SmartExpiry>emptySet());
            m_expiry = null;
            m_marker = null;
            m_calcState = null;
            m_strategy = null;
        }
        observePdf(contract, null);
        fireChange(ModelChangeEvent.Type.Contract);
        if (isActive()) {
            requestExpiries(contract);
        }
    }

    private synchronized boolean isActive() {
        return m_active;
    }

    /**
     * Follows the quotes of the underlying, whose price the market's density is read at, and asks
     * for its option chain; its expiries by exchange become the state's.
     */
    private void requestExpiries(final MarketDataContract underlying) {
        followPrice(MarketDataContract.isEmpty(underlying) ? null : underlying);
        if (MarketDataContract.isEmpty(underlying)) {
            return;
        }
        OptionChainRequester.requestOptionChain(underlying, this, new OptionChainCallback() {
            @Override
            public void onChainReceived(ProcessEvent chain) {
                if (!MarketDataContract.sameContract(getUnderlying(), underlying)) {
                    return;
                }
                setExpiryMap(ProbLabController.expiriesOf(chain));
                fireUpdate(ProbabilityLabEvent$Type.EXPIRIES_ARRIVED);
            }
        });
    }

    private synchronized void followPrice(MarketDataContract underlying) {
        if (m_quoted != null) {
            m_quoted.getMarketData().removeListener(m_priceListener);
            m_quoted.unsubscribe(PRICE_KEY);
        }
        m_quoted = underlying;
        m_pendingPdf = null;
        if (m_quoted != null) {
            m_quoted.subscribe(PRICE_KEY);
            m_quoted.getMarketData().addListener(m_priceListener, 0);
        }
    }

    /**
     * Follows the market's density of the underlying at the expiry; the observation before it
     * ends. Each density that comes in is the state's strategy and its data's market density.
     */
    private void observePdf(final MarketDataContract underlying, final SmartExpiry expiry) {
        PdfObserver observer;
        synchronized (this) {
            if (m_observer != null) {
                m_observer.destroy();
                m_observer = null;
            }
            if (expiry == null || MarketDataContract.isEmpty(underlying)) {
                return;
            }
            observer = new PdfObserver(underlying, expiry, ++m_pdfSessions, new Callback<OptionPdf>() {
                @Override
                public void execute(OptionPdf pdf) {
                    onPdf(underlying, expiry, pdf);
                }
            });
            m_observer = observer;
        }
        observer.start();
    }

    private void onPdf(MarketDataContract underlying, SmartExpiry expiry, OptionPdf pdf) {
        if (!MarketDataContract.sameContract(getUnderlying(), underlying) || !expiry.equals(getSmartExpiry())) {
            return;
        }
        if (pdf.getErrorCode() == 0 && !hasPrice(underlying)) {
            // The density is read at the underlying's price: it waits for the first quote.
            synchronized (this) {
                m_pendingPdf = pdf;
                m_pendingExpiry = expiry;
            }
            return;
        }
        m_data.setMarketPdf(new MarketPdf(pdf, underlying.getPrice()));
        if (pdf.getErrorCode() != 0) {
            fireUpdate(ProbabilityLabEvent$Type.MARKET_PDF_ERROR);
            return;
        }
        setStrategy(ProbLabController.strategyOf(underlying, expiry, pdf));
        fireUpdate(ProbabilityLabEvent$Type.MARKET_PDF_ARRIVED);
    }

    /** The expiries of the underlying by exchange. */
    public synchronized SmartExpiryMap getExpiryMap() {
        return m_expiryMap;
    }

    public void setExpiryMap(SmartExpiryMap expiryMap) {
        synchronized (this) {
            m_expiryMap = expiryMap;
        }
        fireChange(ModelChangeEvent.Type.Expiries);
    }

    public SmartExpiryMap getExpiryModel() {
        return getExpiryMap();
    }

    public SmartExpiryMap getExpiryChain() {
        return getExpiryMap();
    }

    public synchronized SmartExpiry getSmartExpiry() {
        return m_expiry;
    }

    public void setExpiry(SmartExpiry expiry) {
        synchronized (this) {
            m_expiry = expiry;
            m_calcState = null;
        }
        m_content.setSelectedExpiry(expiry);
        fireChange(ModelChangeEvent.Type.Expiries);
        if (isActive()) {
            observePdf(getContract(), expiry);
        }
    }

    private static boolean hasPrice(MarketDataContract contract) {
        double price = contract.getPrice();
        return !Double.isNaN(price) && price > 0 && price != Double.MAX_VALUE;
    }

    /**
     * The chart's parameters, or null while the underlying has no price.
     */
    public synchronized ChartParams getChartParams() {
        double price = m_contract.getPrice();
        if (MarketDataContract.isEmpty(m_contract) || Double.isNaN(price) || price <= 0 || price == Double.MAX_VALUE) {
            return null;
        }
        return new ChartParams(new PricePoint(price), m_marker, STEP_SIZE);
    }

    public void setMarker(PriceMarker marker) {
        synchronized (this) {
            m_marker = marker;
        }
        fireChange(ModelChangeEvent.Type.IncrementLabParams);
    }

    /**
     * The calculation state, made from the underlying's price on first use; null while the
     * underlying has no price.
     */
    public synchronized CalcState getCalcState() {
        if (m_calcState == null) {
            ChartParams params = getChartParams();
            if (params != null) {
                m_calcState = new CalcState(new CalcNode(params.getPosition().getPrice()), STEP_SIZE);
            }
        }
        return m_calcState;
    }

    public void setCalculation(Calculation calculation) {
        CalcState state = getCalcState();
        if (state == null) {
            return;
        }
        state.setCalculation(calculation);
        fireChange(ModelChangeEvent.Type.IncrementLabParams);
    }

    /** The user's changes to the density; the lab shows the user's distribution from now on. */
    public void applyAdjustment(PdfAdjustment adjustment) {
        synchronized (this) {
            m_adjustment = adjustment;
        }
        fireChange(ModelChangeEvent.Type.IncrementLabParams);
        if (isActive()) {
            fireUpdate(ProbabilityLabEvent$Type.CLEAN_USER_PDF_CREATED);
        }
    }

    /** The user's changes to the density, or null while there are none. */
    public synchronized PdfAdjustment getAdjustment() {
        return m_adjustment;
    }

    /** The strategy built for the lab, or null while none is. */
    public synchronized Strategy getStrategy() {
        return m_strategy;
    }

    public void setStrategy(Strategy strategy) {
        synchronized (this) {
            m_strategy = strategy;
        }
        fireChange(ModelChangeEvent.Type.IncrementStrategyData);
    }

    public LabModel getLabModel() {
        return m_labModel;
    }

    /**
     * The exchange whose expiries the lab offers, SmartExpiryMap.ALL_KEY for all; it is saved in
     * the content, and the listeners offer its expiries.
     */
    public void setSelection(String exchange) {
        m_content.setSelection(exchange);
        fireChange(ModelChangeEvent.Type.Expiries);
    }

    /** The lab is shown; only an active lab asks for data. */
    public void setActive(boolean active) {
        synchronized (this) {
            m_active = active;
        }
        if (active) {
            refresh(this, true);
            requestExpiries(getContract());
            observePdf(getContract(), getSmartExpiry());
        } else {
            observePdf(getContract(), null);
            followPrice(null);
        }
    }

    /**
     * The data of an active lab is taken again: the calculation state is dropped and the listeners
     * hear of new data. While disconnected nothing is dropped.
     */
    public static void refresh(PdfSessionState state, boolean connected) {
        synchronized (state) {
            if (!state.m_active || !connected) {
                return;
            }
            state.m_calcState = null;
        }
        state.fireChange(ModelChangeEvent.Type.IncrementData);
    }

    public void destroy() {
        m_listeners.clear();
        synchronized (this) {
            m_active = false;
            if (m_observer != null) {
                m_observer.destroy();
                m_observer = null;
            }
        }
        followPrice(null);
        m_data.destroy();
    }

    @Override
    public String toString() {
        return "PdfSessionState " + m_contract + " " + m_expiry + " " + m_content.getExchange();
    }
}

package jclient;

import java.text.Format;
import java.text.NumberFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import generictick.GenericTick;
import generictick.TickType;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataRecord;
import jclient.record.QuoteRecord;
import jclient.record.RecordChangeEnum;

/**
 * The market data of one contract as seen with one keep-alive preference: the live quote, a
 * frozen copy of it, and the other fields of the contract (volume, volatility, shortable shares,
 * fee rates and the generic ticks by name).
 */
public class PriceSnapshot extends QuoteRecord implements MarketUpdate, DataSource {
    public static final Format PERCENT_FORMAT = percentFormat(2);
    public static final Format DETAIL_PERCENT_FORMAT = percentFormat(4);

    private static final ScheduledExecutorService s_timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "PriceSnapshot-Timeout");
        t.setDaemon(true);
        return t;
    });

    private final MarketDataContract m_contract;
    private final KeepAlivePreference m_preference;
    private final QuoteRecord m_frozen = new QuoteRecord();
    private final List<PriceRequest> m_requests = new CopyOnWriteArrayList<PriceRequest>();
    private final List<MarketDataListener> m_listeners = new CopyOnWriteArrayList<MarketDataListener>();
    private volatile boolean m_complete;
    private volatile boolean m_ignored;

    public PriceSnapshot(MarketDataContract contract, KeepAlivePreference preference) {
        m_contract = contract;
        m_preference = preference;
        m_frozen.setState(false, false, true);
    }

    private static Format percentFormat(int digits) {
        NumberFormat f = NumberFormat.getPercentInstance();
        f.setMinimumFractionDigits(digits);
        f.setMaximumFractionDigits(digits);
        return f;
    }

    public static boolean isValidPrice(double price) {
        return price != Double.MAX_VALUE && !Double.isNaN(price) && !Double.isInfinite(price);
    }

    public static boolean isValid(double value) {
        return isValidPrice(value);
    }

    public static boolean isValid(int value) {
        return value != Integer.MAX_VALUE;
    }

    public static boolean isEmpty(PriceSnapshot s) {
        return s == null || s.isEmptyRecord();
    }

    public static boolean isMissing(PriceSnapshot s) {
        return isEmpty(s) || s.isIgnored();
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public ContractInfo getContractInfo() {
        return m_contract.getInfo();
    }

    public KeepAlivePreference getPreference() {
        return m_preference;
    }

    // ---- updates ----------------------------------------------------------------------------

    /** Stores a field value and answers the price requests that can now be answered. */
    @Override
    public void update(String field, double value) {
        super.update(field, value);
        if (!isFrozen()) {
            m_frozen.copyFrom(this);
        }
        m_complete = true;
        answerRequests();
        if (!m_listeners.isEmpty()) {
            MarketDataEvent event = new MarketDataEvent(m_contract);
            for (MarketDataListener l : m_listeners) {
                l.onMarketData(event);
            }
        }
    }

    /** The listener is told of each update of the snapshot, and follows the contract's records. */
    public void addListener(MarketDataListener listener) {
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
            m_contract.getMarketData().follow(true);
        }
    }

    public void removeListener(MarketDataListener listener) {
        if (m_listeners.remove(listener)) {
            m_contract.getMarketData().follow(false);
        }
    }

    /** The server refused the contract's data: the snapshot is ignored and its price requests end without a price. */
    void refuse() {
        m_ignored = true;
        for (PriceRequest r : m_requests) {
            if (m_requests.remove(r)) {
                r.callback.onNoPrice(true);
            }
        }
    }

    /** True when the contract's data serves the pricing of its options: it is an underlying. */
    public boolean isForUnderlying() {
        return m_contract.hasOptions();
    }

    /** True when the server refused the data or the contract is restricted. */
    public boolean isRestricted() {
        return m_ignored || MarketDataContract.isRestricted(m_contract);
    }

    /** True once the snapshot holds data. */
    public boolean isAvailable() {
        return !isEmptyRecord();
    }

    /** True when the last update changed the net asset value's bid or ask. */
    public boolean isChanged(RecordChangeEnum change) {
        String field = change == RecordChangeEnum.NAV_BID ? "navBid" : "navAsk";
        return getValue(field) != getPrevious().getValue(field);
    }

    public void setIgnored(boolean ignored) {
        m_ignored = ignored;
    }

    public boolean isIgnored() {
        return m_ignored;
    }

    public boolean isComplete() {
        return m_complete;
    }

    public boolean isDelayedFrozen() {
        return isDelayed() && isFrozen();
    }

    /** Automatic instructions need a quote that is neither delayed nor frozen. */
    public boolean isAutoAllowed() {
        return hasQuote() && !isDelayed() && !isFrozen();
    }

    // ---- records ----------------------------------------------------------------------------

    /** The live quote, or the last quote frozen when the view is FROZEN. */
    public QuoteRecord getRecord(TopView view) {
        return view == TopView.FROZEN ? m_frozen : this;
    }

    public QuoteRecord getRecord() {
        return this;
    }

    public QuoteRecord getQuote(TopView view) {
        return getRecord(view);
    }

    public QuoteRecord getRecordFor(TopView view) {
        return getRecord(view);
    }

    /** The values of the snapshot as the view sees them, as a record of the contract's market data. */
    public MarketDataRecord recordFor(TopView view) {
        MarketDataRecord record = new MarketDataRecord(m_contract, null);
        record.copyFrom(getRecord(view));
        return record;
    }

    /** The view that the snapshot's own state calls for. */
    public TopView getDefaultSource() {
        return isFrozen() ? TopView.FROZEN : TopView.LIVE;
    }

    public QuoteRecord quote() {
        return this;
    }

    public QuoteRecord askQuote() {
        return this;
    }

    public boolean hasQuote() {
        return hasBid() && hasAsk();
    }

    // ---- prices -----------------------------------------------------------------------------

    public double bidPrice() {
        return getBidPrice();
    }

    public double askPrice() {
        return getAskPrice();
    }

    public double lastPrice() {
        return getLastPrice();
    }

    public double closePrice() {
        return getClosePrice();
    }

    public double getClose() {
        return getClosePrice();
    }

    public boolean hasClose() {
        return hasClosePrice();
    }

    /** The mark price of the contract. */
    public MarkPrice markPrice() {
        return new MarkPrice(getValue("markPrice"));
    }

    public double priorClose() {
        return getValue("priorClose");
    }

    /** The price to use: the last price, or the midpoint when midpoint is asked for. */
    public double getPrice(boolean preferLast) {
        if (preferLast && hasLast()) {
            return getLast();
        }
        return getPrice();
    }

    public double getSize() {
        return getLastSize();
    }

    public boolean hasTrade() {
        return hasLast() && hasValue("lastSize");
    }

    public boolean hasVolume() {
        return hasValue("volume");
    }

    public long getRtVolume() {
        double v = getValue("rtVolumeTime");
        return v == Double.MAX_VALUE ? 0L : (long) v;
    }

    public double getVolatility() {
        return getValue("volatility");
    }

    public double getFallbackVolatility() {
        return getValue(TickType.HISTORICAL_VOLATILITY.toString());
    }

    public int shortableLevel() {
        double v = getValue("shortable");
        return v == Double.MAX_VALUE ? 0 : (int) v;
    }

    public int shortableShares() {
        double v = getValue("shortableShares");
        return v == Double.MAX_VALUE ? Integer.MAX_VALUE : (int) v;
    }

    public double feeRate() {
        return getValue("feeRate");
    }

    public double rebateRate() {
        return getValue("rebateRate");
    }

    /** The value of a generic tick, by the tick's name. */
    public double getTickValue(GenericTick tick) {
        return getValue(tick.toString());
    }

    // ---- price requests ---------------------------------------------------------------------

    /**
     * Calls back with the price of the given type as soon as the snapshot has it, or with no
     * price after the timeout.
     */
    public void requestPrice(PriceType type, int timeoutMillis, PriceCallback callback) {
        final PriceRequest request = new PriceRequest(type, callback);
        if (request.tryAnswer()) {
            return;
        }
        m_requests.add(request);
        double price = priceOf(type);
        if (isValidPrice(price) && m_requests.remove(request)) {
            callback.onPrice(price, this);
            return;
        }
        m_contract.getMarketData().requestQuote(false);
        s_timer.schedule(new Runnable() {
            @Override
            public void run() {
                if (m_requests.remove(request)) {
                    request.callback.onNoPrice(false);
                }
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs the task once the snapshot has a price of the type; nothing runs without one. */
    public void requestPrice(PriceType type, int timeoutMillis, final Runnable task) {
        requestPrice(type, timeoutMillis, new PriceCallback(this) {
            @Override
            public void onPrice(double price, QuoteRecord record) {
                task.run();
            }

            @Override
            public void onNoPrice(boolean invalidPrice) {
            }
        });
    }

    /** Tells the listener the price of the type once the snapshot has it, or of its failure. */
    public void request(PriceType type, int timeoutMillis, final PriceListener listener) {
        requestPrice(type, timeoutMillis, new PriceCallback(this) {
            @Override
            public void onPrice(double price, QuoteRecord record) {
                listener.onPrice(price, record);
            }

            @Override
            public void onNoPrice(boolean invalidPrice) {
                listener.onError(invalidPrice);
            }
        });
    }

    private void answerRequests() {
        for (PriceRequest r : m_requests) {
            double p = priceOf(r.type);
            if (isValidPrice(p) && m_requests.remove(r)) {
                r.callback.onPrice(p, this);
            }
        }
    }

    /** The price of a type, or Double.MAX_VALUE when the snapshot does not have it. */
    public double priceOf(PriceType type) {
        switch (type) {
            case BID:
                return getBidPrice();
            case ASK:
                return getAskPrice();
            case BIDASK_MIDPOINT:
                return hasQuote() ? (getBid() + getAsk()) / 2 : Double.MAX_VALUE;
            case BIDASK_MIDPOINT_OR_CLOSE:
                return hasQuote() ? (getBid() + getAsk()) / 2 : getClosePrice();
            case DLV_PER_CONTRACT:
                return m_contract.getDlvPerContract();
            case NONE:
                return Double.MAX_VALUE;
            default:
                return getPrice();
        }
    }

    private final class PriceRequest {
        final PriceType type;
        final PriceCallback callback;

        PriceRequest(PriceType type, PriceCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        boolean tryAnswer() {
            double p = priceOf(type);
            if (!isValidPrice(p)) {
                return false;
            }
            callback.onPrice(p, PriceSnapshot.this);
            return true;
        }
    }

    /** The value as a whole-number volume; null when it has none. */
    public String formatVolume(VolumeFormatType type, CellValue value) {
        if (value == null || value == CellValue.EMPTY || !isValid(value.getValue())) {
            return null;
        }
        return NumberFormat.getIntegerInstance().format(value.getValue());
    }
}

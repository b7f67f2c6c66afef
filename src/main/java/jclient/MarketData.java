package jclient;

import elradex.Decimals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import generictick.GenericTick;
import generictick.TickType;
import jclient.record.KeepAlivePreference;
import jclient.record.MarketDataRecord;
import jclient.record.MarketDataUnit;
import jclient.record.RecordListener;
import jclient.record.SizeRecord;
import jfix.FixMessage;
import jmdclient.MarketDataRequest;
import jutils.ArString;

/**
 * The market data records of one contract: a snapshot for each keep-alive preference, the units
 * of data the contract carries and the listeners that follow the records. Updates from the
 * market data feed come in through {@link #update}.
 */
public class MarketData {
    /**
     * The fields of the quote's entries by their type, tag 269; "HV" is the historical volatility
     * and "IV" the implied volatility of the options of one expiry, given in tag 200.
     */
    private static final Map<String, String> FEED_FIELDS = Map.of("0", "bid", "1", "ask", "2", "last", "5", "close",
            "7", "high", "8", "low", "B", "volume", "HV", TickType.HISTORICAL_VOLATILITY.toString());
    private static final String IMPLIED_VOLATILITY = "IV";

    private final MarketDataContract m_contract;
    private final boolean m_supported;
    private final Map<KeepAlivePreference, PriceSnapshot> m_snapshots = new EnumMap<KeepAlivePreference, PriceSnapshot>(KeepAlivePreference.class);
    private final Set<MarketDataUnit> m_units = Collections.synchronizedSet(EnumSet.noneOf(MarketDataUnit.class));
    private final List<RecordListener> m_listeners = new CopyOnWriteArrayList<RecordListener>();
    private final Map<RecordListener, Integer> m_masks = new ConcurrentHashMap<RecordListener, Integer>();
    private final Map<GenericTick, List<GenericTickListener>> m_tickListeners = new ConcurrentHashMap<GenericTick, List<GenericTickListener>>();
    private final Map<GenericTick, List<MarketEventListener>> m_eventListeners = new ConcurrentHashMap<GenericTick, List<MarketEventListener>>();
    private final Map<String, List<RecordListener>> m_typeListeners = new ConcurrentHashMap<String, List<RecordListener>>();
    private final SizeRecord m_previous = new SizeRecord();
    private final Map<MarketDataUnit, MarketDataRecord> m_records = new ConcurrentHashMap<MarketDataUnit, MarketDataRecord>();
    private String m_subscription;
    private int m_followers;

    public MarketData(MarketDataContract contract, boolean supported) {
        m_contract = contract;
        m_supported = supported;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    /** False for contracts that carry no market data. */
    public boolean isSupported() {
        return m_supported;
    }

    public Set<MarketDataUnit> getUnits() {
        return m_units;
    }

    // ---- snapshots --------------------------------------------------------------------------

    /** The record of the contract's data for the preference: its snapshot. */
    public PriceSnapshot getRecord(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    /**
     * The snapshot for the preference, created on first use with the values received so far (a
     * quote that came before it was read went to the snapshots that existed then, and to the
     * cached one).
     */
    public PriceSnapshot getSnapshot(KeepAlivePreference preference) {
        synchronized (m_snapshots) {
            PriceSnapshot s = m_snapshots.get(preference);
            if (s == null) {
                s = new PriceSnapshot(m_contract, preference);
                PriceSnapshot cached = m_snapshots.get(KeepAlivePreference.CACHE_IS_OK);
                if (cached != null) {
                    s.copyFrom(cached);
                }
                m_snapshots.put(preference, s);
            }
            return s;
        }
    }

    /**
     * The snapshot that holds the values of the record: the record itself when it is one of the
     * contract's snapshots, else the live one that the contract's quote reads.
     */
    public PriceSnapshot snapshotFor(jclient.record.RecordEntry entry) {
        synchronized (m_snapshots) {
            if (entry instanceof PriceSnapshot && m_snapshots.containsValue(entry)) {
                return (PriceSnapshot) entry;
            }
        }
        return getSnapshot(KeepAlivePreference.AS_IS);
    }

    /** The data held for the preference: its snapshot, or none while it is not kept alive. */
    public PreferenceRecord preference(KeepAlivePreference preference) {
        synchronized (m_snapshots) {
            return new PreferenceRecord(m_snapshots.get(preference));
        }
    }

    /** True when a snapshot for the preference holds the contract's data. */
    public boolean isKeptAlive(KeepAlivePreference preference) {
        synchronized (m_snapshots) {
            return m_snapshots.containsKey(preference);
        }
    }

    public PriceSnapshot get(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    /** The records that trading decisions read: these. */
    public MarketData getTradingConfig() {
        return this;
    }

    public PriceSnapshot getPreference(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    public PriceSnapshot forPreference(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    /** How the contract's prices are shown in the view, read from the preference's snapshot. */
    public feature.market.DisplayMode forView(TopView view, KeepAlivePreference preference) {
        return new feature.market.NormalDisplay(m_contract, view, preference);
    }

    public PriceSnapshot requestSnapshot(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    public PriceSnapshot withKeepAlive(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    public PriceSnapshot create(KeepAlivePreference preference) {
        return getSnapshot(preference);
    }

    /** The mark price of the live snapshot. */
    public MarkPrice mark() {
        return getSnapshot(KeepAlivePreference.AS_IS).markPrice();
    }

    /** The values the contract had before the last update. */
    public SizeRecord getPreviousRecord() {
        return m_previous;
    }

    public double getLastPrice() {
        return getSnapshot(KeepAlivePreference.AS_IS).getLastPrice();
    }

    /** The latest quote of the live snapshot, with its mid price; null without a bid and an ask. */
    public Decimals getLatest() {
        PriceSnapshot s = getSnapshot(KeepAlivePreference.AS_IS);
        if (!s.hasBid() || !s.hasAsk()) {
            return null;
        }
        Decimals latest = new Decimals(m_contract.getSymbol(), null, null, Double.MAX_VALUE, Double.MAX_VALUE);
        latest.setMidPrice((s.getBid() + s.getAsk()) / 2);
        return latest;
    }

    public boolean hasQuote() {
        return getSnapshot(KeepAlivePreference.AS_IS).hasQuote();
    }

    /** True while the contract is in an auction: an indicative auction price is known. */
    public boolean hasAuction() {
        return getSnapshot(KeepAlivePreference.AS_IS).hasValue("auctionPrice");
    }

    public Auction getAuction() {
        return new Auction();
    }

    /** The indicative auction of the contract. */
    public class Auction {
        public double getPrice() {
            return getSnapshot(KeepAlivePreference.AS_IS).getValue("auctionPrice");
        }
    }

    /** The bid or ask price as text, "" when there is none. */
    public String getQuoteText(boolean bid) {
        PriceSnapshot s = getSnapshot(KeepAlivePreference.AS_IS);
        return bid ? s.getBidPriceText() : s.getAskPriceText();
    }

    // ---- updates ----------------------------------------------------------------------------

    /**
     * Stores a value from the feed in the snapshot of the preference, in the cached snapshot
     * too, and tells the listeners.
     */
    public void update(KeepAlivePreference preference, String field, double value, MarketDataUnit unit) {
        if (!isSupported()) {
            return;
        }
        PriceSnapshot s = getSnapshot(preference);
        m_previous.copyFrom(s);
        // the cached snapshot first: a snapshot read first by the listeners of s starts from it
        if (preference != KeepAlivePreference.CACHE_IS_OK) {
            getSnapshot(KeepAlivePreference.CACHE_IS_OK).update(field, value);
        }
        s.update(field, value);
        if (unit != null) {
            m_units.add(unit);
            getRecord(unit).update(field, value);
        }
        for (RecordListener l : m_listeners) {
            l.onChange(s);
        }
        List<RecordListener> typeListeners = m_typeListeners.get(typeKey(field));
        if (typeListeners != null) {
            for (RecordListener l : typeListeners) {
                l.onChange(s);
            }
        }
        List<GenericTickListener> tickListeners = m_tickListeners.get(new GenericTick(field));
        if (tickListeners != null) {
            for (GenericTickListener l : tickListeners) {
                l.onTick(new GenericTick(field), s);
            }
        }
    }

    /** The record of the values of the unit that the feed sent, empty until it sends one. */
    public MarketDataRecord getRecord(MarketDataUnit unit) {
        return m_records.computeIfAbsent(unit, u -> new MarketDataRecord(m_contract, u));
    }

    // ---- the server's feed --------------------------------------------------------------------

    /**
     * A listener starts (true) or stops (false) following the records: the first one subscribes
     * the contract's quote, the last one to stop cancels the subscription.
     */
    synchronized void follow(boolean follow) {
        m_followers += follow ? 1 : -1;
        if (follow && m_followers == 1) {
            requestQuote(true);
        } else if (!follow && m_followers == 0) {
            cancelQuote();
        }
    }

    /** True while a listener follows the records. */
    synchronized boolean isFollowed() {
        return m_followers > 0;
    }

    /**
     * Asks the server for the contract's quote: a subscription, or a single snapshot when none
     * is running. The answers come back through {@link #onQuote}.
     */
    synchronized void requestQuote(boolean subscribe) {
        if (!isSupported() || m_subscription != null) {
            return;
        }
        String id = MarketDataRequest.nextId();
        AppContext.getInstance().services().register(id, this);
        m_subscription = subscribe ? id : null;
        if (!AppContext.getInstance().send(new MarketDataRequest(id, subscribe ? MarketDataRequest.SUBSCRIBE : MarketDataRequest.SNAPSHOT, m_contract))) {
            AppContext.getInstance().services().unregister(id);
            m_subscription = null;
        }
    }

    /** Ends the subscription of the contract's quote. */
    private synchronized void cancelQuote() {
        if (m_subscription != null) {
            AppContext.getInstance().services().unregister(m_subscription);
            AppContext.getInstance().send(new MarketDataRequest(m_subscription, MarketDataRequest.CANCEL, m_contract));
            m_subscription = null;
        }
    }

    /**
     * The server's answer to a request of this contract: a quote (35=W, entries 269 with the
     * price or volatility in 270 or the volume in 271; an implied volatility's expiry in 200,
     * stored as the field "expiry=YYYYMMDD") updates the live snapshots; a refusal (35=Y) ignores them
     * and ends their price requests without a price.
     */
    public void onQuote(FixMessage message) {
        String id = message.getFirst("262");
        boolean refused = "Y".equals(message.getFirst("35"));
        synchronized (this) {
            if (refused || !id.equals(m_subscription)) {
                AppContext.getInstance().services().unregister(id);
                m_subscription = id.equals(m_subscription) ? null : m_subscription;
            }
        }
        List<KeepAlivePreference> preferences;
        synchronized (m_snapshots) {
            preferences = new ArrayList<KeepAlivePreference>(m_snapshots.keySet());
        }
        if (preferences.size() > 1) {
            preferences.remove(KeepAlivePreference.CACHE_IS_OK);
        }
        // A quote that comes before any snapshot of the contract was read goes to the live one.
        if (preferences.isEmpty()) {
            preferences.add(KeepAlivePreference.AS_IS);
        }
        for (KeepAlivePreference preference : preferences) {
            PriceSnapshot snapshot = getSnapshot(preference);
            if (refused) {
                snapshot.refuse();
                continue;
            }
            snapshot.setIgnored(false);
            snapshot.setState(true, false, false);
            ArString types = message.get("269");
            ArString prices = message.get("270");
            ArString sizes = message.get("271");
            ArString expiries = message.get("200");
            int price = 0;
            int size = 0;
            int expiry = 0;
            for (int i = 0; types != null && i < types.size(); i++) {
                boolean isSize = "B".equals(types.get(i));
                ArString values = isSize ? sizes : prices;
                int index = isSize ? size++ : price++;
                String field = FEED_FIELDS.get(types.get(i));
                if (IMPLIED_VOLATILITY.equals(types.get(i)) && expiries != null && expiry < expiries.size()) {
                    field = "expiry=" + expiries.get(expiry++);
                }
                if (field != null && values != null && index < values.size()) {
                    update(preference, field, Double.parseDouble(values.get(index)), null);
                }
            }
        }
    }

    // ---- listeners --------------------------------------------------------------------------

    /** Adds a record listener for the update kinds in the mask. */
    public void addListener(RecordListener listener, int mask) {
        m_masks.put(listener, mask);
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
            follow(true);
        }
    }

    public void removeListener(RecordListener listener) {
        if (m_listeners.remove(listener)) {
            follow(false);
        }
        m_masks.remove(listener);
    }

    /** A field and a tick type match when their names do, ignoring case and underscores. */
    private static String typeKey(Object name) {
        return String.valueOf(name).replace("_", "").toUpperCase();
    }

    /** The listener is told of the updates of the fields of the tick type. */
    public void addListener(TickType type, RecordListener listener) {
        m_typeListeners.computeIfAbsent(typeKey(type), k -> new CopyOnWriteArrayList<RecordListener>()).add(listener);
    }

    public void removeListener(TickType type, RecordListener listener) {
        List<RecordListener> list = m_typeListeners.get(typeKey(type));
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Subscribes a record listener that wants updates at most every interval milliseconds. */
    public void subscribe(RecordListener listener, int interval) {
        addListener(listener, interval);
    }

    public void unsubscribe(RecordListener listener) {
        removeListener(listener);
    }

    public void subscribe(GenericTick tick, GenericTickListener listener) {
        List<GenericTickListener> list = m_tickListeners.get(tick);
        if (list == null) {
            m_tickListeners.putIfAbsent(tick, new CopyOnWriteArrayList<GenericTickListener>());
            list = m_tickListeners.get(tick);
        }
        list.add(listener);
    }

    public void unsubscribe(GenericTick tick, GenericTickListener listener) {
        List<GenericTickListener> list = m_tickListeners.get(tick);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void addEventListener(GenericTick tick, MarketEventListener listener) {
        List<MarketEventListener> list = m_eventListeners.get(tick);
        if (list == null) {
            m_eventListeners.putIfAbsent(tick, new CopyOnWriteArrayList<MarketEventListener>());
            list = m_eventListeners.get(tick);
        }
        list.add(listener);
    }

    public void removeEventListener(GenericTick tick, MarketEventListener listener) {
        List<MarketEventListener> list = m_eventListeners.get(tick);
        if (list != null) {
            list.remove(listener);
        }
    }
}

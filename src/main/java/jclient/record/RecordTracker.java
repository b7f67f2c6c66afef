package jclient.record;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import generictick.GenericTick;
import jclient.MarketDataContract;
import jclient.TickSubscriber;
import jmdclient.AbstractGenTickInfo;

/**
 * Follows which generic ticks and record fields of a contract are wanted, and by whom. The
 * first subscriber of a tick starts its subscription; later ones change nothing.
 */
public class RecordTracker {
    private final MarketDataContract m_contract;
    private final Map<GenericTick, List<TickSubscriber>> m_subscribers = new ConcurrentHashMap<GenericTick, List<TickSubscriber>>();
    private final List<RecordField> m_fields = new CopyOnWriteArrayList<RecordField>();
    private volatile RecordHandler m_handler;

    public RecordTracker(MarketDataContract contract) {
        m_contract = contract;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    protected RecordHandler createHandler() {
        return new RecordHandler(this);
    }

    /** The handler of the record updates, created on first use. */
    public synchronized RecordHandler getHandler() {
        if (m_handler == null) {
            m_handler = createHandler();
        }
        return m_handler;
    }

    /** True while any tick is subscribed. */
    public boolean needsSubscription() {
        return !m_subscribers.isEmpty();
    }

    public synchronized AbstractGenTickInfo.SubscriberAction subscribe(GenericTick tick, TickSubscriber subscriber) {
        List<TickSubscriber> list = m_subscribers.get(tick);
        boolean first = list == null;
        if (first) {
            m_subscribers.putIfAbsent(tick, new CopyOnWriteArrayList<TickSubscriber>());
            list = m_subscribers.get(tick);
        }
        if (list.contains(subscriber)) {
            return AbstractGenTickInfo.SubscriberAction.NO_CHANGE;
        }
        list.add(subscriber);
        return first ? AbstractGenTickInfo.SubscriberAction.SUBSCRIBE : AbstractGenTickInfo.SubscriberAction.NO_CHANGE;
    }

    public synchronized void unsubscribe(GenericTick tick, TickSubscriber subscriber) {
        List<TickSubscriber> list = m_subscribers.get(tick);
        if (list != null) {
            list.remove(subscriber);
            if (list.isEmpty()) {
                m_subscribers.remove(tick);
            }
        }
    }

    public void unsubscribeAll(TickSubscriber subscriber) {
        for (GenericTick tick : new ArrayList<GenericTick>(m_subscribers.keySet())) {
            unsubscribe(tick, subscriber);
        }
    }

    /** Adds the field at the index; false when it is tracked already. */
    public boolean addField(RecordField field, int index) {
        if (m_fields.contains(field)) {
            return false;
        }
        m_fields.add(Math.max(0, Math.min(index, m_fields.size())), field);
        return true;
    }

    public void removeField(RecordField field) {
        m_fields.remove(field);
    }
}

package jclient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import feature.activitymonitor.RefreshListener;
import jalrotor.def.AccountSpec;
import talrenex.Execution;
import talrenex.ExecutionListener;
import talrenex.FixExecRecord;
import talrenex.TradeSource;
import talrenex.TradeUpdateListener;

/** The executions of the session, in arrival order, with the listeners that follow them. */
public class Trades implements TradeSource {
    private final List<Execution> m_records = new CopyOnWriteArrayList<Execution>();
    private final CopyOnWriteArrayList<RefreshListener> m_listeners = new CopyOnWriteArrayList<RefreshListener>();
    private final CopyOnWriteArrayList<ExecutionListener> m_executionListeners = new CopyOnWriteArrayList<ExecutionListener>();

    /** The trade records are held by this object. */
    public Trades getRecords() {
        return this;
    }

    public Trades getTradeIndex() {
        return this;
    }

    public List<Execution> getAll() {
        return new ArrayList<Execution>(m_records);
    }

    /** The executions of the session's own feed. */
    @Override
    public String getId() {
        return "session";
    }

    @Override
    public List<Execution> getExecutions() {
        return getAll();
    }

    public int getCount() {
        return m_records.size();
    }

    /**
     * The executed quantity of the account in the contract, bought less sold; null when the
     * account has no execution in it.
     */
    public FixExecRecord findExecution(AccountSpec account, int conid) {
        double quantity = 0;
        boolean found = false;
        for (Execution execution : m_records) {
            if (execution.getConid() == conid && account.getAccountId().equals(execution.getAccountCode())) {
                quantity += execution.getSide() == '2' ? -execution.getQuantity() : execution.getQuantity();
                found = true;
            }
        }
        return found ? new FixExecRecord(account.getAccountId(), conid, quantity) : null;
    }

    /** The executions with the given execution id. */
    public List<Execution> findByExecId(String execId) {
        List<Execution> found = new ArrayList<Execution>();
        for (Execution e : m_records) {
            if (execId != null && execId.equals(e.getExecId())) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * Keeps the execution, reports it to the registered trade update listeners and tells the views
     * that follow the trades to refresh.
     */
    public void add(Execution execution) {
        m_records.add(execution);
        for (ExecutionListener l : m_executionListeners) {
            if (l instanceof TradeUpdateListener) {
                ((TradeUpdateListener) l).onTradeUpdate(execution, false);
            }
        }
        for (RefreshListener l : m_listeners) {
            l.scheduleRefresh();
        }
    }

    public void register(ExecutionListener listener) {
        m_executionListeners.addIfAbsent(listener);
    }

    public void unregister(ExecutionListener listener) {
        m_executionListeners.remove(listener);
    }

    public void addListener(RefreshListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(RefreshListener listener) {
        m_listeners.remove(listener);
    }
}
